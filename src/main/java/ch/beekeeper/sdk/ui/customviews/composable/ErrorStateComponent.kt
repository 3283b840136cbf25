package ch.beekeeper.sdk.ui.customviews.composable

import androidx.annotation.DrawableRes
import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

/**
 * Holds the title, description and illustration for one error screen.
 */
private data class ErrorState(
    val title: Localizable,
    val description: Localizable,
    @DrawableRes val iconRes: Int,
    val numberOfColoredElements: Int,
)

private object ErrorStateComponent {

    /**
     * Both states are built once and shared, so callers must not expect a fresh instance per
     * error.
     */
    private val NO_INTERNET = ErrorState(
        title = StringResLocalizable(R.string.error_title_no_internet_connection_error),
        description = StringResLocalizable(R.string.error_message_no_internet_connection_error),
        iconRes = R.drawable.illustration_no_internet,
        numberOfColoredElements = 6,
    )
    private val DEFAULT_ERROR = ErrorState(
        title = StringResLocalizable(R.string.error_title_generic_error),
        description = StringResLocalizable(R.string.error_message_generic_error),
        iconRes = R.drawable.illustration_oops,
        numberOfColoredElements = 1,
    )

    /**
     * Only NoInternetException gets its own state; every other throwable, including subclasses of
     * unrelated types, falls back to DEFAULT_ERROR, so a new error screen needs its own branch
     * here.
     */
    fun buildState(error: Throwable) =
        when (error) {
            is NoInternetException -> NO_INTERNET
            else -> DEFAULT_ERROR
        }
}
