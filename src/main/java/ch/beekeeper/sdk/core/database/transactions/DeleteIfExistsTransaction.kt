package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * Deletes every object [query] finds; nothing happens when it finds none.
 */
class DeleteIfExistsTransaction<T : RealmObject>(
    private val query: (Realm) -> RealmQuery<T>,
) : Realm.Transaction {

    /**
     * Deletes the objects of [clazz] whose [fieldName] equals [value].
     */
    constructor(clazz: Class<T>, fieldName: String, value: Any) :
        this({ realm -> realm.where(clazz).equalTo(fieldName, value) })

    override fun execute(realm: Realm) {
        query(realm).findAll().deleteAllFromRealm()
    }
}
