/*
 * Holds per-emoji reaction counts for one post and gives their total and the five leading entries.
 * setNewData clears the map, loads server summaries, then shifts counts for the user's current and
 * pending reactions through the increase and decrease methods.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions

import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.sdk.core.domains.streams.models.TemporaryPostReaction
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.toUIModel

class ReactionsSummary {
    private val reactionsStats = mutableMapOf<String, ReactionUIModel>()

    val reactionSum: Int
        get() = reactionsStats.values.sumOf { it.count }

    val topItems: List<ReactionUIModel>
        get() = reactionsStats.values.toList()
            .sortedWith(compareBy({ -it.count }, { it.emoji }))
            .take(MAX_TOP_REACTIONS_COUNT)

    fun increaseEmojiCounter(emoji: String) {
        // An unseen emoji gets a blank-named entry at zero, which the increment raises to 1.
        val data = reactionsStats[emoji] ?: ReactionUIModel(
            name = "",
            emoji = emoji,
            cldrShortName = ""
        ).also {
            reactionsStats[emoji] = it
        }

        val afterIncrement = data.count + 1
        reactionsStats[emoji] = data.copy(count = maxOf(0, afterIncrement))
    }

    fun decreaseEmojiCounter(emoji: String) {
        // A missing emoji is a no-op.
        val data = reactionsStats[emoji] ?: return

        // A last reaction drops the entry, so it leaves topItems.
        if (data.count == 1) reactionsStats.remove(emoji)
        else reactionsStats[emoji] = data.copy(count = maxOf(0, data.count - 1))
    }

    fun setNewData(
        reactionsSummary: List<ReactionSummary>,
        currentPostReactionEmoji: String?,
        temporaryPostReaction: TemporaryPostReaction?,
    ) {
        reactionsStats.clear()

        reactionsSummary.forEach {
            // Summaries without an emoji are skipped.
            val emoji = it.reaction?.emoji ?: return@forEach
            reactionsStats[emoji] = it.toUIModel()
        }

        when {
            // Pending emoji with a current one moves a vote; pending without emoji only removes;
            // pending alone adds.
            currentPostReactionEmoji != null && temporaryPostReaction?.emoji != null -> {
                decreaseEmojiCounter(currentPostReactionEmoji)
                increaseEmojiCounter(temporaryPostReaction.emoji!!)
            }
            currentPostReactionEmoji != null && temporaryPostReaction != null -> {
                decreaseEmojiCounter(currentPostReactionEmoji)
            }
            temporaryPostReaction?.emoji != null -> {
                increaseEmojiCounter(temporaryPostReaction.emoji!!)
            }
        }
    }

    companion object {
        private const val MAX_TOP_REACTIONS_COUNT = 5
    }
}
