/*
 * Declares a Realm library module whose schema is exactly the four message-related models:
 * messages, their attachments, attachment versions and message hints.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel
import ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel
import io.realm.annotations.RealmModule

/**
 * With allClasses = false, only the listed classes make up the schema. library = true lets the
 * module be declared outside the app module.
 */
@RealmModule(
    allClasses = false,
    library = true,
    classes = [
        AttachmentRealmModel::class,
        AttachmentVersionRealmModel::class,
        ChatMessageRealmModel::class,
        MessageHintsRealmModel::class,
    ],
)
class ChatMessagesRealmModule
