package ch.beekeeper.features.chat.ui.chat.views.helpers

import android.content.Context
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.max

/**
 * Helper class to decide whether to use smooth scrolling when jumping to the bottom of a RecyclerView.
 * The decision is based on the total height of the messages that need to be scrolled over.
 */
class JumpToBottomScrollHelper @Inject constructor(
    private val context: Context,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * Determines if smooth scrolling should be used when jumping to the bottom.
     *
     * @param newestVisibleMessageIndex The index of the newest message that is currently visible in the RecyclerView.
     * @param messageListItems The list of all message items in the RecyclerView.
     * @return A Single that emits true if smooth scrolling should be used, false otherwise.
     */
    fun shouldForceSmoothScroll(
        newestVisibleMessageIndex: Int,
        messageListItems: List<MessageListItem>
    ): Single<Boolean> {
        return Single.fromCallable {
            var messagesHeight = 0
            // Sums the estimated heights from the newest visible index down to 0; a negative index
            // adds nothing.
            for (i in newestVisibleMessageIndex downTo 0) {
                messagesHeight += getMessageHeightInUnits(
                    messageListItem = messageListItems.getOrNull(i)
                )
            }
            // With 100 as the limit, for example 40 plain short messages (40 units) stay smooth,
            // while 60 image messages (3 units each, 180) do not.
            messagesHeight <= MAX_MESSAGES_HEIGHT_FOR_SMOOTH_SCROLL
        }
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.mainThread())
    }

    /**
     * Calculates the height of a message item in "units".
     * This is a heuristic to estimate the height without the need for a view.
     * It considers different types of message items and their content.
     *
     * @param messageListItem The message item to calculate the height for.
     * @return An integer representing the calculated height in units.
     */
    private fun getMessageHeightInUnits(messageListItem: MessageListItem?): Int {
        return when (messageListItem) {
            is MessageListItem.RegularMessage -> {
                // A text of 250 characters gives max(1, 250 / 120) = 2, plus 2 for an image, so 4
                // units.
                val contentHeight =
                    // message text
                    max(
                        REGULAR_MESSAGE_HEIGHT,
                        messageListItem.body.localize(context).length / REGULAR_MESSAGE_CHARACTERS_PER_HEIGHT_UNIT
                    ) +
                            // additional height for image or voice message
                            when {
                                messageListItem.medium?.isImage == true -> IMAGE_MESSAGE_EXTRA_HEIGHT
                                messageListItem.medium?.isVoiceRecording == true -> VOICE_MESSAGE_EXTRA_HEIGHT
                                else -> 0
                            }
                contentHeight
            }

            is MessageListItem.EventMessage -> {
                max(
                    1, // minimum height
                    messageListItem.body.localize(context).length / EVENT_MESSAGE_CHARACTERS_PER_HEIGHT_UNIT
                )
            }

            // An index past the end of the list adds no height.
            null -> 0 // unknown item height

            else -> 1 // other items - minimal height
        }
    }

    /**
     * All heights are in abstract units, not pixels.
     */
    private companion object {
        private const val MAX_MESSAGES_HEIGHT_FOR_SMOOTH_SCROLL = 100

        private const val REGULAR_MESSAGE_HEIGHT = 1
        private const val IMAGE_MESSAGE_EXTRA_HEIGHT = 2
        private const val VOICE_MESSAGE_EXTRA_HEIGHT = 1

        private const val REGULAR_MESSAGE_CHARACTERS_PER_HEIGHT_UNIT = 120
        private const val EVENT_MESSAGE_CHARACTERS_PER_HEIGHT_UNIT = 200
    }
}
