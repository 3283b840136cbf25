/*
 * Queries message translations, optionally narrowed to one chat and one stanza id. If both are
 * null, the query covers every stored translation.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.Realm
import io.realm.RealmQuery

object MessageTranslationQueries {

    fun getMessageTranslations(
        realm: Realm,
        chatId: ChatId? = null,
        stanzaId: String? = null
    ): RealmQuery<ChatMessageTranslationRealmModel> {
        var query = realm.where(ChatMessageTranslationRealmModel::class.java)
        if (chatId != null) {
            query = query.equalTo("serializedChatId", chatId.toString())
        }
        // When both filters are set, they must both match, which narrows the result to
        // translations of that stanza within that chat.
        if (stanzaId != null) {
            query = query.equalTo("stanzaId", stanzaId)
        }
        return query
    }
}
