/*
 * Renders a full-screen, centred error view made of an illustration, a title, a description and a
 * reload button that calls onRetryClick. The state-based overload passes the wrapped Throwable
 * through a private lookup that maps NoInternetException to the no-internet texts and
 * illustration, and every other error to a generic set. It then forwards those fields to the
 * explicit overload, which does the layout. Two previews render the explicit overload with fixed
 * German texts inside ModernBeekeeperComposePreview.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.modern.ThemedButtonTertiary
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.illustration
import ch.beekeeper.sdk.ui.utils.compose.localizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlin.NotImplementedError

/**
 * Holds what one error case shows; numberOfColoredElements is handed unchanged to illustration
 * together with iconRes.
 */
private data class ErrorState(
    val title: Localizable,
    val description: Localizable,
    @DrawableRes val iconRes: Int,
    val numberOfColoredElements: Int,
)

/**
 * Private lookup table whose name matches the public composables; the call
 * ErrorStateComponent.buildState resolves to this object, not to a function.
 */
private object ErrorStateComponent {

    /**
     * Used when the error is a NoInternetException; it asks illustration for six coloured
     * elements, while the generic case asks for one.
     */
    private val NO_INTERNET = ErrorState(
        title = StringResLocalizable(R.string.error_title_no_internet_connection_error),
        description = StringResLocalizable(R.string.error_message_no_internet_connection_error),
        iconRes = R.drawable.illustration_no_internet,
        numberOfColoredElements = 6,
    )
    /**
     * Fallback for every other Throwable; it uses the same illustration as the explicit overload's
     * default iconRes.
     */
    private val DEFAULT_ERROR = ErrorState(
        title = StringResLocalizable(R.string.error_title_generic_error),
        description = StringResLocalizable(R.string.error_message_generic_error),
        iconRes = R.drawable.illustration_oops,
        numberOfColoredElements = 1,
    )

    /**
     * Matches on runtime type, so subclasses of NoInternetException also get NO_INTERNET, while
     * for example an IllegalStateException falls to DEFAULT_ERROR.
     */
    fun buildState(error: Throwable) =
        when (error) {
            is NoInternetException -> NO_INTERNET
            else -> DEFAULT_ERROR
        }
}

/**
 * Entry point for callers holding an ErrorComposeState. With no state argument, the default wraps
 * a NotImplementedError, which is not a NoInternetException and so shows the generic error.
 * onRetryClick defaults to a no-op.
 */
@Composable
fun ErrorStateComponent(
    modifier: Modifier = Modifier,
    state: ErrorComposeState = ErrorComposeState(NotImplementedError()),
    onRetryClick: () -> Unit = {},
) {
    // Map the error to the title, description and illustration to show
    val state = ErrorStateComponent.buildState(state.error)

    // The local state shadows the parameter from the line above, so these fields come from the
    // mapped ErrorState rather than from ErrorComposeState.
    ErrorStateComponent(
        modifier = modifier,
        title = state.title,
        description = state.description,
        iconRes = state.iconRes,
        numberOfColoredElements = state.numberOfColoredElements,
        onRetryClick = onRetryClick
    )
}

/**
 * Layout overload that takes the texts and illustration directly. Its defaults are the generic
 * illustration with one coloured element and Localizable.EMPTY for both texts.
 */
@Composable
fun ErrorStateComponent(
    modifier: Modifier = Modifier,
    title: Localizable = Localizable.EMPTY,
    description: Localizable = Localizable.EMPTY,
    @DrawableRes iconRes: Int = R.drawable.illustration_oops,
    numberOfColoredElements: Int = 1,
    onRetryClick: () -> Unit = {},
) {
    // Fills the space left by the caller's modifier, inset by MaterialDimensions.standard24 on
    // each side. Children are centred both ways, so the whole block sits in the middle of that
    // space.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = MaterialDimensions.standard24),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Display the image in the center
        val image = illustration(
            iconRes,
            LocalModernSemanticColors.current.backgroundAction,
            numberOfColoredElements
        )

        // Full width but a fixed height of 159.dp, whatever the drawable's own size. The painter
        // wraps the drawable that illustration built with the backgroundAction colour.
        Image(
            painter = rememberDrawablePainter(image),
            contentDescription = "Image illustration for error state",
            modifier = Modifier
                .fillMaxWidth()
                .height(159.dp)
        )

        // Display the title
        Text(
            text = localizable(title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MaterialDimensions.standard24),
            style = LocalModernBeekeeperTypography.current.heading3(),
            color = LocalModernSemanticColors.current.textBody,
            textAlign = TextAlign.Center
        )

        // Display the description
        Text(
            text = localizable(description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MaterialDimensions.standard8),
            style = LocalModernBeekeeperTypography.current.body(),
            color = LocalModernSemanticColors.current.textSecondary,
            textAlign = TextAlign.Center
        )

        // Display the reload button
        ThemedButtonTertiary(
            text = stringResource(R.string.btn_reload),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = MaterialDimensions.standard24),
            icon = R.drawable.ic_modern_refresh,
            iconTint = LocalModernSemanticColors.current.iconSecondary,
            onClick = onRetryClick
        )
    }
}

/// Composable PREVIEW
@Composable
@Preview(
    name = "Error State - No Internet",
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0xFFEAECEE,
    widthDp = 360,
)
/**
 * Previews the no-internet look. The texts are inline Localizable objects that ignore context.
 * numberOfColoredElements is left at the default 1, not the 6 that NO_INTERNET uses.
 */
private fun ErrorStateComponentNoInternetPreview() {
    ModernBeekeeperComposePreview {
        ErrorStateComponent(
            title = object : Localizable {
                override fun localize(context: Context) = "Keine Internetverbindung"
            },
            description = object : Localizable {
                override fun localize(context: Context) =
                    "Vergewissere dich, dass dein Wi-Fi oder mobiles Netzwerk funktioniert und lade die Seite neu."
            },
            iconRes = ch.beekeeper.sdk.ui.R.drawable.illustration_no_internet
        )
    }
}

@Composable
@Preview(
    name = "Error State - Default",
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0xFFEAECEE,
    widthDp = 360,
)
/**
 * Previews the generic error look, built the same way as the no-internet preview with its own
 * texts and the oops illustration.
 */
private fun ErrorStateComponentDefaultPreview() {
    ModernBeekeeperComposePreview {
        ErrorStateComponent(
            title = object : Localizable {
                override fun localize(context: Context) = "Etwas ist schiefgelaufen"
            },
            description = object : Localizable {
                override fun localize(context: Context) =
                    "Für diesen Bereich ist ein Fehler aufgetreten.  Lade die Seite neu um wieder arbeiten.zu können"
            },
            iconRes = ch.beekeeper.sdk.ui.R.drawable.illustration_oops
        )
    }
}
