/*
 * Builds a lazy Realm query for the chat-state addon rows of one chat by comparing the stored
 * serializedChatId with the chat id's toString form.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.Realm
import io.realm.RealmQuery

object ChatStateAddonQueries {

    fun getChatStateAddons(realm: Realm, chatId: ChatId): RealmQuery<ChatStateAddonsRealmModel> {
        return realm
            .where(ChatStateAddonsRealmModel::class.java)
            .equalTo("serializedChatId", chatId.toString())
    }
}
