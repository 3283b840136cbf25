/*
 * Turns a Properties object's map into a Jackson object node with one field per entry, choosing
 * the node type from each value's runtime type. Null input gives null, and null values become JSON
 * null. Nested maps go through ObjectMapper, and primitive and object arrays become JSON arrays.
 * Any other type is reported on stderr and its key is left out. For example, a = 1, b = null, c =
 * listOf(1) gives {"a":1,"b":null} plus one stderr line for c.
 */
package ly.iterative.itly

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

class JacksonProperties {
    companion object {
        @JvmStatic
        fun toJackson(properties: Properties?): JsonNode? {
            if (properties == null) {
                return null
            }

            val node: ObjectNode = JsonNodeFactory.instance.objectNode()
            val mapper = ObjectMapper()
            val props: Properties? = properties

            for ((key, value) in props!!.properties) {
                if (value != null) {
                    // The checks run on the boxed runtime class, so Short or Byte values match
                    // none of these branches and reach the error branch.
                    if (value is Int) node.put(key, value)
                    else if (value is Long) node.put(key, value)
                    else if (value is Float) node.put(key, value)
                    else if (value is Double) node.put(key, value)
                    else if (value is Boolean) node.put(key, value)
                    else if (value is String) node.put(key, value)
                    else if (value is Map<*, *>)
                        // valueToTree converts the whole nested map with Jackson's default
                        // mapping, so its contents are not limited to the types checked here.
                        node.set<JsonNode>(key, mapper.valueToTree(value))
                    else if (value is IntArray) {
                        // Primitive arrays keep element order, and an empty array still yields an
                        // empty JSON array.
                        val arrayNode: ArrayNode = node.putArray(key)
                        value.forEach {
                            arrayNode.add(
                                it
                            )
                        }
                    } else if (value is LongArray) {
                        val arrayNode: ArrayNode = node.putArray(key)
                        value.forEach {
                            arrayNode.add(
                                it
                            )
                        }
                    } else if (value is FloatArray) {
                        val arrayNode: ArrayNode = node.putArray(key)
                        value.forEach {
                            arrayNode.add(
                                it
                            )
                        }
                    } else if (value is DoubleArray) {
                        val arrayNode: ArrayNode = node.putArray(key)
                        value.forEach { arrayNode.add(it) }
                    } else if (value is BooleanArray) {
                        val arrayNode: ArrayNode = node.putArray(key)
                        value.forEach {
                            arrayNode.add(
                                it
                            )
                        }
                    } else if (value is Array<*>) {
                        val arrayNode: ArrayNode = node.putArray(key)
                        value.forEach {
                            // Elements are checked one by one. A null or unsupported element, such
                            // as a List, is skipped silently, so arrayOf(1, null, "x") gives
                            // [1,"x"].
                            if (it is Int) arrayNode.add(it)
                            else if (it is Long) arrayNode.add(it)
                            else if (it is Float) arrayNode.add(it)
                            else if (it is Double) arrayNode.add(it)
                            else if (it is Boolean) arrayNode.add(it)
                            else if (it is String) arrayNode.add(it)
                            else if (it is Map<*, *>) {
                                arrayNode.add(mapper.valueToTree(it))
                            }
                        }
                    } else {
                        // Processing continues with the next entry after this message.
                        System.err.println(
                            "Error converting properties to JSONObject: invalid data type encountered (${value})"
                        )
                    }
                } else {
                    // Null values are written as explicit null rather than dropped.
                    Companion.run { node.putNull(key) }
                }
            }
            return node
        }
    }
}
