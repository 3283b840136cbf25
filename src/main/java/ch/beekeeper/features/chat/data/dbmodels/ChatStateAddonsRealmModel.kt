/*
 * Stores a chat's state addons in Realm as two strings: the chat id, used as the primary key, and
 * the addon list serialized to JSON. The constructor writes both strings. The chatId and addons
 * getters parse them back on every read, so nothing else is cached.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.reflect.TypeToken

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ChatStateAddonsRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    addons: List<ChatStateAddon>? = null
) : RealmObject() {

    @PrimaryKey
    var serializedChatId: String

    var serializedAddons: String? = null

    init {
        serializedChatId = ""
        serializedChatId = chatId.toString()
        addons?.also {
            serializedAddons = it.toJson()
        }
    }

    val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    val addons: List<ChatStateAddon>
        get() = try {
            // A null serializedAddons means no addon list was ever stored, and it reads as an
            // empty list.
            deserializeAddons().orEmpty()
        } catch (error: Throwable) {
            // Any parse failure, such as malformed JSON, is logged and read as an empty list
            // instead of being thrown to the caller.
            Logging.exception(this::class.java.name, error)
            emptyList()
        }

    private fun deserializeAddons(): List<ChatStateAddon>? {
        // The anonymous TypeToken subclass keeps the generic List element type, which Gson needs
        // in order to build ChatStateAddon objects.
        val type = object : TypeToken<List<ChatStateAddon>?>() {}.type
        return serializedAddons?.let { GsonUtil.gson.fromJson(it, type) }
    }

    companion object {
        //region Fields for queries
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
        //endregion
    }

}
