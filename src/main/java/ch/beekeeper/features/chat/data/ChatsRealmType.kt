package ch.beekeeper.features.chat.data

import ch.beekeeper.sdk.core.database.RealmType

/**
 * The chat databases: the main one, an in-memory one for messages shown around a jumped-to message
 * and an in-memory one for messages looked up outside of the loaded chat (replies, message info).
 */
enum class ChatsRealmType(val realmType: RealmType) {
    MAIN(RealmType("chats.realm", ChatsRealmModule())),
    TEMPORARY_MESSAGES(RealmType("chats_temporary_messages.realm", ChatMessagesRealmModule(), inMemory = true)),
    DETACHED_MESSAGES(RealmType("chats_detached_messages.realm", ChatMessagesRealmModule(), inMemory = true)),
}
