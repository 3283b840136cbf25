/*
 * Defines the custom tag names and the list tag types. Each list tag holds mutable state for its
 * own list: the item count, where the current item's span starts, and its prefix text.
 */
package ch.beekeeper.sdk.core.utils.html.tags

internal sealed class CustomTags(
    val value: String,
) {
    abstract class ListTag(
        value: String,
        var position: Int = 0,
        var spanStartsAt: Int = 0,
        var currentPrefix: String = "",
    ) : CustomTags(value) {

        fun incrementPosition() {
            position += 1
        }
    }

    class UnorderedList : ListTag("unorderedList")

    /**
     * "ol" keeps its standard name because prepareTags does not rewrite ordered lists.
     */
    class OrderedList : ListTag("ol")

    companion object {
        // there are custom names for list tags
        const val UNORDERED_LIST_TAG = "unorderedList"
        const val ORDERED_LIST_TAG = "ol"
        const val LIST_ITEM_TAG = "listItem"

        const val STRIKE_TROUGH_TAG = "strikeThrough"

        const val MENTION_TAG = "mention"
    }
}
