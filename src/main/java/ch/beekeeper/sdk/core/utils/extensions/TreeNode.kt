package ch.beekeeper.sdk.core.utils.extensions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * A tree whose leaves carry string values and whose inner nodes carry ordered children.
 */
@JsonAdapter(TreeNode.GsonAdapter::class)
sealed interface TreeNode {
    val name: String

    data class Leaf(override val name: String, val value: String) : TreeNode
    data class InnerNode(override val name: String, val children: List<TreeNode>) : TreeNode

    /**
     * Gson writes a node as its own kind and reads it back as the kind its fields tell: a leaf has a value, an
     * inner node children.
     */
    class GsonAdapter : JsonSerializer<TreeNode>, JsonDeserializer<TreeNode> {
        override fun serialize(src: TreeNode, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            context.serialize(src, src.javaClass)

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TreeNode =
            context.deserialize(json, if (json.asJsonObject.has("value")) Leaf::class.java else InnerNode::class.java)
    }
}
