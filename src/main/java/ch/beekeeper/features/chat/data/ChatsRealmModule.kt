/*
 * Declares a Realm library module covering the wider chat schema: messages and translations, group
 * chats and members, inbox items and their sync info, drafts, outgoing messages, attachments, red
 * dots and unread markers. Four of its classes also appear in ChatMessagesRealmModule:
 * attachments, attachment versions, chat messages and message hints.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel
import ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxSyncInfoRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.RedDotRealmModel
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel
import io.realm.annotations.RealmModule

/**
 * Because allClasses is false, a model class left out of this list is not part of the schema of a
 * Realm opened with only this module. Any new chat model must be added here explicitly.
 */
@RealmModule(
    allClasses = false,
    library = true,
    classes = [
        ChatMessageRealmModel::class,
        ChatMessageTranslationRealmModel::class,
        ChatStateAddonsRealmModel::class,
        GroupChatMemberRealmModel::class,
        GroupChatRealmModel::class,
        InboxItemRealmModel::class,
        InboxItemAttachmentInfoRealmModel::class,
        MessageDraftRealmModel::class,
        MessageHintsRealmModel::class,
        OutgoingChatMessageRealmModel::class,
        AttachmentRealmModel::class,
        AttachmentVersionRealmModel::class,
        RedDotRealmModel::class,
        UnreadMarkerRealmModel::class,
        InboxSyncInfoRealmModel::class,
    ],
)
class ChatsRealmModule
