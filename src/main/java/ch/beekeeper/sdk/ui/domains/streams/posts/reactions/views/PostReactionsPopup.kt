/*
 * Renders a rounded bar of reaction emojis; the user picks one by moving a pointer across it and
 * releasing. Touches reach one shared handler, processMotionEvent, either straight from the
 * surface's interop filter or forwarded by an optional PopupPointerEventProcessor, whose events
 * are first screened by shouldAcceptEvent using the popup's window position and padding. Both
 * paths write the same selectedEmojiIndex state, which drives each emoji's scale animation. A
 * release over an emoji clears the highlight and reports the emoji string through
 * onReactionSelected after a short delay.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionCollection
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.modifiers.spreadShadow
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PostReactionsPopup(
    reactions: ReactionCollection,
    modifier: Modifier = Modifier,
    positionInWindow: State<IntOffset> = remember { mutableStateOf(IntOffset.Zero) },
    onReactionSelected: ((String) -> Unit)? = null,
    pointerEventProcessor: PopupPointerEventProcessor? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    // Index of the highlighted emoji, with -1 meaning none; shared by both input paths and read by
    // every emoji's scale target.
    val selectedEmojiIndex = remember { mutableStateOf(-1) }
    // Filled by onSizeChanged after layout; until then width and height are zero, so the bounds
    // checks in processMotionEvent fail and no emoji can be selected.
    var surfaceSize by remember { mutableStateOf(IntSize.Zero) }

    val hapticFeedback = LocalHapticFeedback.current
    val popupPadding = MaterialDimensions.standard16
    // Converted to pixels because shouldAcceptEvent works in window pixel coordinates rather than
    // dp.
    val popupPaddingInPx = with(LocalDensity.current) { popupPadding.toPx() }

    LaunchedEffect(Unit) {
        pointerEventProcessor?.apply {
            // The processor's state is reset before the listener is installed, so the forwarded
            // path starts fresh for this popup.
            resetState()
            onPointerEvent = { pointerEvent ->
                shouldAcceptEvent(pointerEvent, positionInWindow.value, popupPaddingInPx)?.let { event ->
                    processMotionEvent(
                        motionEvent = event,
                        surfaceSize = surfaceSize,
                        reactions = reactions,
                        selectedEmojiIndex = selectedEmojiIndex,
                        scope = coroutineScope,
                        onReactionSelected = onReactionSelected,
                        hapticFeedback = hapticFeedback,
                    )

                    // The accepted event is recycled right after processing; processMotionEvent
                    // only reads its action and coordinates synchronously and keeps no reference
                    // to it.
                    event.recycle()
                }
            }
        }
    }

    Surface(
        modifier = modifier
            .padding(popupPadding)
            .spreadShadow(
                shadow = LocalModernSemanticColors.current.shadow,
                cornerRadius = MaterialDimensions.standard100,
                blurRadius = 10.dp,
                offsetY = -(2).dp,
            )
            .pointerInteropFilter { motionEvent ->
                processMotionEvent(
                    motionEvent = motionEvent,
                    surfaceSize = surfaceSize,
                    reactions = reactions,
                    selectedEmojiIndex = selectedEmojiIndex,
                    scope = coroutineScope,
                    onReactionSelected = onReactionSelected,
                    hapticFeedback = hapticFeedback,
                )
            }
            .onSizeChanged { surfaceSize = it },
        shape = RoundedCornerShape(MaterialDimensions.standard100),
        color = LocalModernSemanticColors.current.surface,
    ) {
        // The width is capped at 54dp per emoji, so six reactions give at most 324dp.
        Row(
            modifier = Modifier
                .height(height = 58.dp)
                .widthIn(max = 54.dp * reactions.items.size)
                .padding(horizontal = MaterialDimensions.standard16, vertical = MaterialDimensions.standard12)
                .testTag("PostReactionsPopupEmojisBar"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            reactions.items.forEachIndexed { index, item ->
                val itemWeight = 1f / reactions.items.size

                // Starts at zero so every emoji is invisible until its entry animation raises the
                // target to 1.
                var sizeTargetValue by remember { mutableFloatStateOf(0.0f) }
                val sizeMultiplayer by animateFloatAsState(sizeTargetValue, label = "SizeMultiplayer")
                var playedInitialAnimation by remember { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    if (playedInitialAnimation.not()) {
                        // Entry animations are staggered by index: with the 75ms step, the emoji
                        // at index 3 starts growing after 225ms.
                        delay(EMOJI_APPEAR_ANIMATION_DELAY.inWholeMilliseconds * index)
                    }
                    sizeTargetValue = 1f
                    playedInitialAnimation = true
                }
                if (playedInitialAnimation) {
                    // Once the entry animation has run, the target follows the shared selection,
                    // scaling the highlighted emoji to 1.5 and all others back to 1.
                    sizeTargetValue = if (selectedEmojiIndex.value == index) PRESSED_STATE_SIZE_MULTIPLIER else 1f
                }

                // The emoji takes 63% of its slot, the following spacer the remaining 37%
                AutoSizeText(
                    modifier = Modifier
                        .weight(itemWeight * 0.63f)
                        .scale(sizeMultiplayer)
                        .fillMaxHeight()
                        .testTag("PostReactionsPopupEmoji"),
                    text = item.emoji,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false,
                        ),
                    ),
                )

                // The last emoji gets no trailing spacer, so the gaps sit only between emojis.
                if (index != reactions.items.lastIndex) {
                    Spacer(Modifier.weight(itemWeight * 0.37f))
                }
            }
        }
    }
}

private fun processMotionEvent(
    motionEvent: MotionEvent,
    surfaceSize: IntSize,
    reactions: ReactionCollection,
    selectedEmojiIndex: MutableState<Int>,
    scope: CoroutineScope,
    onReactionSelected: ((String) -> Unit)?,
    hapticFeedback: HapticFeedback
): Boolean {
    // Each emoji is treated as an equal horizontal slice of the measured surface; for width 540px
    // and 6 reactions, each slice is 90px and x = 200 gives index 2.
    val emojiWidth = surfaceSize.width.toFloat() / reactions.items.size
    val selectedIndex = (motionEvent.x / emojiWidth).toInt()

    val xInPopupBounds = motionEvent.x > 0f && motionEvent.x < surfaceSize.width
    val yInPopupBounds = motionEvent.y > 0f && motionEvent.y < surfaceSize.height
    val isWithinPopup = xInPopupBounds && yInPopupBounds

    // The pointer may leave the bar vertically by 80% of its height and still select: for height
    // 100px, y must lie between -80 and 180.
    val yInVerticalTolerance =
        motionEvent.y > -(surfaceSize.height * POINTER_MOVEMENT_VERTICAL_TOLERANCE) &&
                motionEvent.y < surfaceSize.height + surfaceSize.height * POINTER_MOVEMENT_VERTICAL_TOLERANCE
    // Leaving the bar horizontally always drops the selection, unlike the vertical tolerance.
    val selectedItem = reactions.items.getOrNull(selectedIndex)
        .takeIf { xInPopupBounds && yInVerticalTolerance }

    // A down event outside the bar is not consumed, so touches that start elsewhere pass through
    // to other handlers.
    if (motionEvent.action == ACTION_DOWN && isWithinPopup.not()) {
        return false
    }

    when {
        // Moving beyond the tolerance area clears the highlight; a release there therefore selects
        // nothing.
        selectedItem == null -> {
            selectedEmojiIndex.value = -1
        }

        // On release over an emoji, the highlight stays visible for REACTION_CLICK_DELAY before it
        // is cleared and the emoji is reported.
        motionEvent.action == ACTION_UP -> {
            scope.launch {
                delay(REACTION_CLICK_DELAY)
                selectedEmojiIndex.value = -1
                onReactionSelected?.invoke(selectedItem.emoji)
            }
        }

        // Haptic feedback fires only when the pointer crosses into a different emoji, not on every
        // move within the same slice.
        selectedEmojiIndex.value != selectedIndex -> {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            selectedEmojiIndex.value = selectedIndex
        }
    }
    // Every event that reaches this point is consumed, including those that only clear the
    // selection.
    return true
}

@ModernPreviewsFlat
@Composable
private fun PostReactionsPopupPreview() {
    ModernBeekeeperComposePreview {
        PostReactionsPopup(reactions = PostPreviewData.allReactions)
    }
}

/**
 * Fraction of the bar height allowed above and below it while a pointer keeps an emoji selected.
 */
private const val POINTER_MOVEMENT_VERTICAL_TOLERANCE = 0.8f
private val REACTION_CLICK_DELAY = 150.milliseconds
/**
 * Per-index delay between emoji entry animations; internal rather than private, so other code in
 * the module can use the same timing.
 */
internal val EMOJI_APPEAR_ANIMATION_DELAY = 75.milliseconds
/**
 * Scale applied to the emoji under the pointer.
 */
private const val PRESSED_STATE_SIZE_MULTIPLIER = 1.5f
