/*
 * Realm row for one dropdown option, made of an optional numeric key and its text; toString
 * returns only that text.
 */
package ch.beekeeper.sdk.core.domains.profiles.dbmodels

import io.realm.RealmObject

open class DropdownOptionRealmModel(
    var key: Int? = null,
    var value: String = "",
) : RealmObject() {

    override fun toString(): String = value
}
