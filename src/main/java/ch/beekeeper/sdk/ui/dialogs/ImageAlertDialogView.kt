/*
 * Draws a dialog card with an icon, a centred title and a lighter subtitle, a full-width confirm
 * button and a reverse-styled dismiss button, with a close icon laid over the card's top-right
 * corner. The card column and the close button share one Box, so the button is placed on its own
 * and does not scroll with the content. Callers supply all text, the icon painter and three click
 * lambdas. Beyond the remembered scroll position, the composable keeps no state.
 */
package ch.beekeeper.sdk.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.ThemedTextButton
import ch.beekeeper.sdk.ui.customviews.composable.ThemedTextButtonReverse
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

/**
 * Each callback defaults to a no-op and goes straight to its button. Nothing here hides the
 * dialog, so the caller must dismiss it after a click.
 */
@Composable
fun ImageAlertDialogView(
    icon: Painter,
    title: String,
    subtitle: String,
    confirmButtonTitle: String,
    dismissButtonTitle: String,
    modifier: Modifier = Modifier,
    onConfirmClicked: () -> Unit = {},
    onDismissClicked: () -> Unit = {},
    onCloseClicked: () -> Unit = {}
) {
    // A Box stacks its children, so the IconButton declared after the Column draws on top of it
    // and can be aligned to the Box's corner. The Box itself takes a bare Modifier, while the
    // caller's modifier styles the Column.
    Box(
        modifier = Modifier
    ) {

        // The background is set before verticalScroll, so the rounded surface stays in place while
        // the content scrolls inside it. The padding comes last and only insets the content on the
        // sides. Top spacing comes from the Spacer and bottom spacing from the buttons' own
        // paddings.
        Column(
            modifier = modifier
                .background(
                    color = LocalAppColors.current.surfaceColor,
                    shape = RoundedCornerShape(MaterialDimensions.standard8)
                )
                .verticalScroll(rememberScrollState())
                .padding(start = MaterialDimensions.standard16, end = MaterialDimensions.standard16),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This Spacer uses the same dimension as the close button's size, so the icon starts
            // below the area the close button covers.
            Spacer(modifier = Modifier.size(MaterialDimensions.standard24))
            Image(
                painter = icon,
                contentDescription = "Dialog icon",
                modifier = Modifier
                    .padding(top = MaterialDimensions.standard12)
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = MaterialDimensions.standard8),
                style = LocalBeekeeperTypes.current.headline2,
                textAlign = TextAlign.Center
            )
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = MaterialDimensions.standard8),
                color = LocalAppColors.current.textLight,
                style = LocalBeekeeperTypes.current.paragraph1,
                textAlign = TextAlign.Center
            )
            // The confirm button has only top padding and the dismiss button only bottom padding.
            // The two buttons therefore sit directly one above the other, and the dismiss button's
            // padding forms the card's bottom margin.
            ThemedTextButton(
                text = confirmButtonTitle,
                modifier = Modifier
                    .padding(top = MaterialDimensions.standard16)
                    .fillMaxWidth(),
                onClick = onConfirmClicked
            )
            ThemedTextButtonReverse(
                text = dismissButtonTitle,
                modifier = Modifier
                    .padding(bottom = MaterialDimensions.standard16)
                    .fillMaxWidth(),
                onClick = onDismissClicked
            )
        }

        // The button is aligned to the top end of the Box and inset by standard16 from that
        // corner. Because size is applied after padding, the button is standard24 square inside
        // that inset.
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(MaterialDimensions.standard16)
                .size(MaterialDimensions.standard24),
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier
                        .padding(top = MaterialDimensions.standard16),
                    tint = LocalAppColors.current.textLight,
                )
            }
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun PushNotificationAvailabilityPreview() {
    ModernBeekeeperComposePreview {
    }
}
