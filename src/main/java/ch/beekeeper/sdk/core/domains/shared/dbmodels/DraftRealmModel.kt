/*
 * Realm row holding a message text under a key that is the primary key, so each key has at most
 * one row.
 */
package ch.beekeeper.sdk.core.domains.shared.dbmodels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DraftRealmModel : RealmObject() {

    @PrimaryKey
    var key: String = ""

    var message: String = ""
}
