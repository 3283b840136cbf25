/*
 * Realm model storing operation names as a string list; Realm needs the class open.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import io.realm.RealmList
import io.realm.RealmObject

open class HATEOASOperationsRealmModel : RealmObject() {
    var operations: RealmList<String> = RealmList()
}
