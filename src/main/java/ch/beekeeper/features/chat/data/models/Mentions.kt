package ch.beekeeper.features.chat.data.models

/**
 * The users mentioned in a message; [ALL] stands for every member of the chat.
 */
data class Mentions(
    val userIds: Set<String>,
) {
    val containsAllMention: Boolean
        get() = ALL in userIds

    val containsIndividualMention: Boolean
        get() = userIds.any { it != ALL }

    fun containsChatNonMemberMention(chatMemberIds: Collection<String>): Boolean =
        userIds.any { it != ALL && it !in chatMemberIds }

    companion object {
        const val ALL = "all"
    }
}
