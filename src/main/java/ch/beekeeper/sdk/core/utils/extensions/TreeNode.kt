package ch.beekeeper.sdk.core.utils.extensions

/**
 * A tree whose leaves carry string values and whose inner nodes carry ordered children.
 */
sealed interface TreeNode {
    val name: String

    data class Leaf(override val name: String, val value: String) : TreeNode
    data class InnerNode(override val name: String, val children: List<TreeNode>) : TreeNode
}
