/*
 * A Realm step that can be called as a function of the Realm. It removes stored objects of one
 * class whose key field holds any given value, so it must run inside a write transaction.
 */
package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm
import io.realm.RealmObject

internal class DeleteIfExistsTransactionAction(
    private val clazz: Class<RealmObject>,
    private val key: String,
    private val value: List<String>,
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        // Deletes every object whose key matches a listed value.
        realm.where(clazz)
            .`in`(key, value.toTypedArray())
            .findAll()
            .deleteAllFromRealm()
    }
}
