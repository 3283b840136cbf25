/*
 * Lets values render themselves as JavaScript source text. The companion supplies an empty-object
 * literal and a wrapper that returns a given string unchanged.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge

interface JavaScriptSerializable {
    fun toJavaScript(): String

    companion object {
        fun empty() = object : JavaScriptSerializable {
            override fun toJavaScript() = "{}"
        }

        fun fromString(value: String) = object : JavaScriptSerializable {
            override fun toJavaScript() = value
        }
    }
}
