/*
 * Draws a one-row bar with a close icon at the start, a single-line centred title, and a
 * caller-chosen action icon at the end, placed by a ConstraintLayout. The caller supplies the
 * title, the action icon and both click handlers. isDoneEnabled both disables the action button
 * and drives an animated tint that fades its icon toward the disabled alpha. A preview renders the
 * bar inside the themed preview wrapper.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

@Composable
fun NavigationBar(
    title: String,
    @DrawableRes buttonIcon: Int,
    modifier: Modifier = Modifier,
    buttonContentDescription: String? = null,
    isDoneEnabled: Boolean = true,
    onCloseClick: () -> Unit = {},
    onDoneClick: () -> Unit = {},
) {
    // The tint is derived from the theme's icon colour. When isDoneEnabled flips, the colour moves
    // linearly over 300 ms instead of jumping, and the `by` delegate recomposes the action icon on
    // each animation frame.
    val doneTintColor: Color by animateColorAsState(
        targetValue = if (isDoneEnabled) {
            LocalAppColors.current.icon
        } else {
            LocalAppColors.current.icon.copy(alpha = ContentAlpha.disabled)
        },
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing,
        ),
        label = "DoneTintColorAnimation",
    )
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(MaterialDimensions.standard56)
            .padding(horizontal = MaterialDimensions.standard8),
    ) {
        // The three references tie each child to its constraint block below, so each name must
        // match the child it is used on.
        val (closeButton, titleText, doneButton) = createRefs()

        // Both icon buttons are sized to standard24 with horizontal padding. Linking top and
        // bottom to the parent centres them vertically in the 56-high bar, and the test tags let
        // UI tests find each part.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .padding(horizontal = MaterialDimensions.standard8)
                .size(MaterialDimensions.standard24)
                .constrainAs(closeButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .testTag(tag = "NavigationBar_CloseIcon"),
        ) {
            // contentDescription is null, so the close button has no accessibility label of its
            // own.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                tint = LocalAppColors.current.icon,
            )
        }

        // Linking both start and end to the parent centres the title. Capping it at 60% of the
        // bar's width keeps it clear of the side buttons, and a long title is cut with an ellipsis
        // on one line.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalBeekeeperTypes.current.headline3,
            modifier = Modifier
                .constrainAs(titleText) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth(0.6f)
                .testTag(tag = "NavigationBar_Title"),
        )

        // enabled stops clicks while disabled. The faded look comes from doneTintColor, because
        // the tint is set explicitly rather than taken from the button.
        IconButton(
            enabled = isDoneEnabled,
            onClick = onDoneClick,
            modifier = Modifier
                .padding(horizontal = MaterialDimensions.standard8)
                .size(MaterialDimensions.standard24)
                .constrainAs(doneButton) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .testTag(tag = "NavigationBar_Button"),
        ) {
            Icon(
                painter = painterResource(buttonIcon),
                contentDescription = buttonContentDescription,
                tint = doneTintColor,
            )
        }
    }
}

@Preview
@Composable
private fun NavigationBarWithIconButtonPreview() {
    // Only the two required arguments are passed, so the preview shows the enabled state with
    // no-op handlers and no content description.
    ModernBeekeeperComposePreview {
        NavigationBar(
            title = "Title",
            buttonIcon = android.R.drawable.ic_menu_send,
        )
    }
}
