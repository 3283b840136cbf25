/*
 * Builds a codepoint trie in which each child follows one more codepoint and a node with a
 * non-null resource ends an emoji.
 */
package ch.beekeeper.sdk.ui.utils.emoji

class EmojiNode(resource: Int?) {

    var resource: Int? = resource
        private set

    private val children = mutableMapOf<Int, EmojiNode>()

    val isEmoji: Boolean
        get() = resource != null

    fun getChild(codepoint: Int): EmojiNode? = children[codepoint]

    /**
     * Reuses an existing child and overwrites its resource only when non-null, so adding a passing
     * prefix never clears a stored emoji.
     */
    fun addChild(codepoint: Int, resource: Int?): EmojiNode {
        return getChild(codepoint)?.also { node ->
            if (resource != null) {
                node.resource = resource
            }
        } ?: EmojiNode(resource).also { node ->
            children[codepoint] = node
        }
    }
}
