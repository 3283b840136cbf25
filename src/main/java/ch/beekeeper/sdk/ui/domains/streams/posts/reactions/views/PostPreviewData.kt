/*
 * Supplies a fixed sample collection of five reactions, of which only like and love carry counts.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionCollection
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionUIModel

object PostPreviewData {
    /**
     * Like has a count of 3 and love has 2; laugh, wow and sad omit count and so take whatever
     * default ReactionUIModel declares for it.
     */
    val allReactions = ReactionCollection(
        items = listOf(
            ReactionUIModel(emoji = "👍", name = "like", cldrShortName = "thumbs up", count = 3),
            ReactionUIModel(emoji = "❤️", name = "love", cldrShortName = "red heart", count = 2),
            ReactionUIModel(emoji = "😂", name = "laugh", cldrShortName = "face with tears of joy"),
            ReactionUIModel(emoji = "😮", name = "wow", cldrShortName = "face with open mouth"),
            ReactionUIModel(emoji = "😢", name = "sad", cldrShortName = "crying face"),
        )
    )
}
