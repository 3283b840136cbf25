/*
 * Draws a post's action row: a reaction button that anchors a reactions popup, and a comment
 * button showing the comment count. When both are visible, they share the row width equally
 * through equal weights. Pointer movement on the reaction button is converted to window
 * coordinates and passed to a remembered PopupPointerEventProcessor. The popup receives that same
 * processor together with its own window position, so it can handle a drag that starts on the
 * button. Popup visibility lives in popupState, and the popup's dismiss request sets it to false.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.core.utils.NumberFormatter
import ch.beekeeper.sdk.ui.customviews.composable.modern.popup.AnchoredPopup
import ch.beekeeper.sdk.ui.customviews.composable.modern.popup.AnchoredPopupState
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionCollection
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.modifiers.trackPointerMovement

import ch.beekeeper.sdk.ui.R

/**
 * Every parameter has a default: callbacks are null, reactions are empty, and popupState is
 * remembered locally unless the caller passes one to control the popup from outside.
 */
@Composable
internal fun PostInteractionsBar(
    modifier: Modifier = Modifier,
    commentCount: Int = 0,
    isReactionsButtonVisible: Boolean = true,
    isCommentsButtonVisible: Boolean = true,
    hasCurrentUserCommented: Boolean = false,
    currentUserPostReaction: String? = null,
    currentUserPostReactionName: String? = null,
    reactions: ReactionCollection = ReactionCollection(emptyList()),
    popupState: AnchoredPopupState = remember { AnchoredPopupState() },
    popupWindowMarginsProvider: () -> IntRect = { IntRect.Zero },
    onReactionButtonClick: (() -> Unit)? = null,
    onReactionButtonLongClick: (() -> Unit)? = null,
    onCommentClick: (() -> Unit)? = null,
    onReactionSelected: ((String) -> Unit)? = null,
    canAnimate: Boolean = true,
) {
    Row(
        modifier = modifier
            .padding(horizontal = MaterialDimensions.standard16, vertical = MaterialDimensions.standard4)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When this is false, the popup, processor and position state are never created, and a
        // visible comment button fills the whole row.
        if (isReactionsButtonVisible) {
            val haptic = LocalHapticFeedback.current

            // The processor is remembered so that the button's pointer tracking and the popup
            // share one instance across recompositions.
            val processor = remember { PopupPointerEventProcessor() }
            // The MutableState object itself is passed to the popup, not its value, so the popup
            // reads the position reported by onPopupPositionFound after layout.
            val popupPositionInWindow = remember { mutableStateOf(IntOffset.Zero) }
            // This holds the button's top-left corner in window coordinates, refreshed on each
            // layout. For example, a button at (100, 500) with the pointer at (20, 10) inside it
            // yields a window position of (120, 510) for the processor.
            var likeButtonPositionInWindow by remember {
                mutableStateOf(Offset.Zero)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // The fixed offset of -16dp horizontally and -14dp vertically shifts the popup up
                // and left from its anchor, and popupWindowMarginsProvider supplies margins as an
                // IntRect.
                AnchoredPopup(
                    popupState = popupState,
                    onDismissRequest = {
                        popupState.isVisible = false
                    },
                    offset = DpOffset((-16).dp, (-14).dp),
                    windowMarginsProvider = popupWindowMarginsProvider,
                    onPopupPositionFound = { popupPositionInWindow.value = it }
                ) {
                    PostReactionsPopup(
                        reactions = reactions,
                        positionInWindow = popupPositionInWindow,
                        onReactionSelected = onReactionSelected,
                        pointerEventProcessor = processor,
                    )
                }

                // The label falls back to the localized like string when there is no reaction
                // name. The active icon shows the user's emoji, or a thumbs-up when none is set.
                // isActive depends only on currentUserPostReaction being non-null, so a name
                // without an emoji still counts as inactive.
                PostInteractionButton(
                    label = currentUserPostReactionName ?: stringResource(R.string.btn_like),
                    activeIcon = ButtonIcon(IconContent.Emoji(currentUserPostReaction ?: "👍")),
                    inactiveIcon = ButtonIcon(IconContent.ImageResource(R.drawable.ic_thumb_up_not_filled)),
                    modifier = Modifier
                        .onGloballyPositioned {
                            // This is captured before pointer events are translated, so a position
                            // of Offset.Zero is used until the first layout pass.
                            likeButtonPositionInWindow = it.positionInWindow()
                        }
                        .trackPointerMovement { eventType, positionInButton ->
                            // Pointer positions are forwarded to the popup in window coordinates
                            processor.onPointerEvent(
                                PopupPointerEventProcessor.PointerEvent(
                                    eventType,
                                    likeButtonPositionInWindow + positionInButton
                                )
                            )
                        }
                        .testTag("PostInteractionsBarLike"),
                    isActive = currentUserPostReaction != null,
                    canAnimate = canAnimate,
                    onClick = onReactionButtonClick,
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onReactionButtonLongClick?.invoke()
                    }
                )
            }
        }
        if (isCommentsButtonVisible) {
            // Both states use the same comment icon, so hasCurrentUserCommented only sets
            // isActive. The label is the compact-formatted count, while labelNumericValue passes
            // the raw count alongside it.
            PostInteractionButton(
                label = NumberFormatter.compact(commentCount),
                activeIcon = ButtonIcon(IconContent.ImageResource(R.drawable.ic_comment_not_filled)),
                inactiveIcon = ButtonIcon(IconContent.ImageResource(R.drawable.ic_comment_not_filled)),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTag("PostInteractionsBarComment"),
                isActive = hasCurrentUserCommented,
                labelNumericValue = commentCount,
                canAnimate = canAnimate,
                onClick = onCommentClick,
            )
        }
    }
}

/**
 * The preview shows a user who has already reacted with a thumbs-up and a count of two comments,
 * with all callbacks null.
 */
@Composable
private fun PostInteractionsBarPreview() {
    ModernBeekeeperComposePreview {
        PostInteractionsBar(
            currentUserPostReactionName = "Like",
            currentUserPostReaction = "👍",
            reactions = ReactionCollection(emptyList()),
            commentCount = 2,
            hasCurrentUserCommented = false,
            popupState = remember { AnchoredPopupState() },
            popupWindowMarginsProvider = { IntRect.Zero },
            onReactionButtonClick = null,
            onReactionButtonLongClick = null,
            onCommentClick = null,
            canAnimate = true,
            onReactionSelected = null,
            isReactionsButtonVisible = true,
            isCommentsButtonVisible = true
        )
    }
}
