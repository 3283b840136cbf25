package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.xmpp.dto.JID

/**
 * Translates between user / group chat ids and JIDs using the patterns of the client config, e.g.
 * "{user_id}@example.com" and "{group_chat_id}@muclight.example.com".
 */
class JIDTranslator(private val jidPattern: String, private val mucLightJidPattern: String) {

    private val userIdRegex = jidPattern.toRegex()
    private val groupChatIdRegex = mucLightJidPattern.toRegex()

    fun getJIDForUserId(userId: String): JID = JID(jidPattern.replace(PLACEHOLDER, userId))

    fun getJIDForGroupChat(groupChatId: String): JID = JID(mucLightJidPattern.replace(PLACEHOLDER, groupChatId))

    fun getUserIdFromJID(jid: JID): String = getIdFromJID(userIdRegex, jid)

    fun getGroupChatIdFromJID(jid: JID): String = getIdFromJID(groupChatIdRegex, jid)

    fun isGroupChatJID(jid: JID): Boolean = groupChatIdRegex.matches(jid.jidString)

    private fun getIdFromJID(regex: Regex, jid: JID): String =
        regex.matchEntire(jid.jidString)?.groupValues?.get(1)
            ?: throw IllegalArgumentException("JID $jid does not match the expected pattern")

    private fun String.toRegex(): Regex {
        val placeholder = PLACEHOLDER.find(this) ?: throw IllegalArgumentException("Invalid JID pattern: $this")
        return Regex(Regex.escape(substring(0, placeholder.range.first)) + "([^@/]+)" + Regex.escape(substring(placeholder.range.last + 1)))
    }

    companion object {
        private val PLACEHOLDER = Regex("\\{[^}]+\\}")
    }
}
