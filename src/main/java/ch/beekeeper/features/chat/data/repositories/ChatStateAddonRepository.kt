package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO
import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ChatStateAddonRepository @Inject internal constructor(
    private val chatStateAddonDAO: ChatStateAddonDAO,
) {
    internal fun getObservableChatStateAddons(chatId: ChatId): Observable<ChatStateAddonsRealmModel> =
        chatStateAddonDAO.getObservableChatStateAddons(chatId)

    fun getChatStateAddons(chatId: ChatId): Single<ChatStateAddonsRealmModel> =
        chatStateAddonDAO.getObservableChatStateAddons(chatId).firstOrError()

    fun updateChatStateAddons(chatId: ChatId, chatStateAddons: List<ChatStateAddon>): Completable =
        chatStateAddonDAO.storeChatStateAddons(chatId, chatStateAddons)
}
