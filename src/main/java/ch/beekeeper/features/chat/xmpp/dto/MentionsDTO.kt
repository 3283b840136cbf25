/*
 * Holds the set of mentioned users, each with an optional JID.
 */
package ch.beekeeper.features.chat.xmpp.dto

import ch.beekeeper.features.chat.xmpp.JIDTranslator

data class MentionsDTO(
    val users: Set<User>,
) {
    data class User(
        val id: String,
        val JID: JID?
    ) {
        /**
         * The id "all" skips the translator and gets a null JID; other ids are looked up.
         */
        constructor(id: String, jidTranslator: JIDTranslator) : this(
            id = id,
            JID = if (id != "all") jidTranslator.getJIDForUserId(id) else null
        )
    }
}
