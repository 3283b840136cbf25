/*
 * Persists one chat's inbox entry in Realm, keyed by the chat id's string form, with a snippet of
 * the last message, unread, mute and archive state, and cache metadata. Values Realm cannot store
 * directly are kept in private string or date columns, which public properties convert on each
 * access: ChatId.fromString for the chat id, Gson JSON for the event message, and a timestamp for
 * the last mention. The init block fills these columns from the constructor arguments.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.models.LastCurrentUserMention
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil

import com.google.gson.reflect.TypeToken

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import kotlin.time.Duration

@Suppress("PropertyName")
open class InboxItemRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    var updated: Date = Date(),
    var snippetBody: String? = null,
    var snippetAttachment: InboxItemAttachmentInfoRealmModel? = null,
    snippetEventMessage: EventMessageWrapper? = null,
    var snippetSenderUserId: String? = null,
    var snippetStanzaId: String? = null,
    var snippetIsDeleted: Boolean = false,
    var lastMessageStanzaId: String? = null,
    var unreadMessageCount: Int = 0,
    var isArchived: Boolean = false,
    var mutedUntil: Date? = null,
    var unreadMarker: UnreadMarkerRealmModel? = null,
    lastCurrentUserMention: LastCurrentUserMention? = null,
    var hasDirtyMetadata: Boolean = false,
    override var cacheTimestamp: Long = 0,
) : RealmObject(), Updatable {

    /**
     * The primary key is the serialized chat id, so a chat id maps to at most one inbox row.
     */
    @PrimaryKey
    private var serializedChatId: String

    private var serializedSnippetEventMessage: String? = null

    var chatId: ChatId
        get() = ChatId.fromString(serializedChatId)
        set(value) {
            serializedChatId = value.toString()
        }

    private var lastCurrentUserMentionDate: Date? = null

    /**
     * Each read parses serializedChatId again; this is non-null only for user chats, and
     * groupChatId below only for group chats.
     */
    val userId: String?
        get() = (chatId as? ChatId.UserChatId)?.userId

    val groupChatId: String?
        get() = (chatId as? ChatId.GroupChatId)?.groupChatId

    fun isGroupChat(): Boolean {
        return groupChatId != null
    }

    init {
        this.serializedChatId = ""
        this.serializedChatId = chatId.toString()
        this.serializedSnippetEventMessage = snippetEventMessage?.toJson()
        this.lastCurrentUserMentionDate = lastCurrentUserMention?.timestamp
    }

    var snippetEventMessage: EventMessageWrapper?
        get() = serializedSnippetEventMessage?.let {
            val type = object : TypeToken<EventMessageWrapper>() {}.type
            GsonUtil.gson.fromJson<EventMessageWrapper>(it, type)
        }
        set(value) {
            serializedSnippetEventMessage = value?.toJson()
        }

    /**
     * Reading always yields a LastCurrentUserMention object, even with no stored date, so that
     * case comes back as a wrapper around a null timestamp rather than as null.
     */
    var lastCurrentUserMention: LastCurrentUserMention?
        get() = LastCurrentUserMention(lastCurrentUserMentionDate)
        set(value) {
            lastCurrentUserMentionDate = value?.timestamp
        }

    override val maxCacheAge: Duration
        get() = InboxItem.MAX_CACHE_AGE
}
