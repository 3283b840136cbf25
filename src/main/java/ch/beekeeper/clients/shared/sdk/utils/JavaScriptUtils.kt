/*
 * Turns a value or JSON text into JSON text whose string values are escaped one extra time. Both
 * entry points build a JsonElement. escapeJsonForJavaScript walks it recursively and passes each
 * string to escapeJsonValueForJavaScript, which uses the private helpers below. toString then
 * escapes those already escaped strings again.
 */
package ch.beekeeper.clients.shared.sdk.utils

import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

/**
 * Encodes the object to a JSON string and escapes the string for use in JavaScript. If the object
 * is [String], consider using [String.encodeForJavaScript].
 */
inline fun <reified T> T.encodeForJavaScript(): String {
    val json = JsonConverter.JSON
    // The serializer comes from the reified T through the module, so contextual serializers
    // registered there are used.
    val element = json.encodeToJsonElement(json.serializersModule.serializer(), this)
    return element.escapeJsonForJavaScript().toString()
}

/** Escapes the JSON string for use in JavaScript. */
fun String.encodeForJavaScript(): String {
    // Malformed JSON text makes parsing throw.
    val element = JsonConverter.JSON.parseToJsonElement(this)
    return element.escapeJsonForJavaScript().toString()
}

fun JsonElement.escapeJsonForJavaScript(): JsonElement =
    when {
        this is JsonObject ->
            JsonObject(mapValues { it.value.escapeJsonForJavaScript() })
        this is JsonArray -> JsonArray(map { it.escapeJsonForJavaScript() })
        // Only string primitives change; numbers, booleans and JSON null fall through to else
        // unchanged.
        this is JsonPrimitive && isString -> {
            JsonPrimitive(content.escapeJsonValueForJavaScript())
        }
        else -> this
    }

fun String.escapeJsonValueForJavaScript(): String {
    // JSON-encodes the string and strips the quotes, then turns each backslash-quote pair back
    // into a bare quote. The loop re-escapes it. For example, a"b becomes a\"b, and after the
    // caller's toString the text holds "a\\\"b".
    val escapedValue = JsonConverter.JSON.encodeToString(String.serializer(), this).removeSurrounding("\"").replace("\\\"", "\"")
    val result = StringBuilder()
    var i = 0

    while (i < escapedValue.length) {
        val char = escapedValue[i]
        // A backslash run is handed off whole, so the quote after it can be judged by the run's
        // length.
        if (char == '\\') {
            i = result.appendDoubleBackslashes(escapedValue, i)
        } else {
            // A quote with no backslash before it is escaped.
            if (char == '"') {
                result.append("\\\"")
            } else {
                result.append(char)
            }
            i++
        }
    }

    return result.toString()
}

private fun StringBuilder.appendDoubleBackslashes(doubleEscapedString: String, i: Int): Int {
    // Returns the index past the run; when the run ends the string, nothing follows it.
    val (numBackslashes, nextIndex) = countConsecutiveBackslashes(doubleEscapedString, i)
    append("\\".repeat(numBackslashes))

    if (nextIndex < doubleEscapedString.length) {
        val nextChar = doubleEscapedString[nextIndex]
        // The character after the run is consumed here, so the caller resumes after it.
        append(handleDoubleQuotesAfterBackslashes(nextChar, numBackslashes))
        return nextIndex + 1
    }

    return nextIndex
}

private fun countConsecutiveBackslashes(s: String, startIndex: Int): Pair<Int, Int> {
    var count = 0
    var index = startIndex
    while (index < s.length && s[index] == '\\') {
        count++
        index++
    }
    return count to index
}

private fun handleDoubleQuotesAfterBackslashes(c: Char, backslashCount: Int): String {
    // An even count, including zero, means the backslashes only escape each other, so the quote
    // gets its own backslash. With an odd count, the last backslash already escapes it.
    return if (c == '"' && backslashCount % 2 == 0) {
        "\\\""
    } else {
        c.toString()
    }
}
