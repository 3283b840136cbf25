package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm

/**
 * Deletes every object in the realm.
 */
class ClearRealmTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.deleteAll()
    }
}
