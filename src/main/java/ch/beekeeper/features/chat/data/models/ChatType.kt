/*
 * Maps chat kinds to string codes; parse gives null for a null or unrecognized code.
 */
package ch.beekeeper.features.chat.data.models

enum class ChatType(val type: String) {
    GROUP("group"),
    ONE_ON_ONE("one-on-one"),
    CAMPAIGN("campaign"),
    SURVEY("survey");

    companion object {
        fun parse(type: String?): ChatType? = enumValues<ChatType>().firstOrNull { it.type == type }
    }
}
