package ch.beekeeper.features.chat.data.dbmodels

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Sender hints of a message, e.g. that its read receipts are not to be shown.
 */
@RealmClass(embedded = true)
open class MessageHintsRealmModel(
    var hideReceipts: Boolean = false,
) : RealmObject()
