package ch.beekeeper.features.chat.data.dbmodels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The number of unread messages shown as the red dot of the chats tab; a single row.
 */
open class RedDotRealmModel(
    var unreadCount: Long = 0,
) : RealmObject() {

    @PrimaryKey
    var id: String = ID

    companion object {
        const val ID = "RedDot"
    }
}
