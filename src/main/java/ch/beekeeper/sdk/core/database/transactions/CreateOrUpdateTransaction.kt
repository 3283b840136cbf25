package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.RealmUtils
import io.realm.Realm
import io.realm.RealmObject

/**
 * Writes [objects], inserting new ones and overwriting stored ones with the same primary key, after
 * stamping and transforming them.
 */
class CreateOrUpdateTransaction<T : RealmObject>(
    private val objects: Collection<T>,
) : Realm.Transaction {

    constructor(realmObject: T) : this(listOf(realmObject))

    override fun execute(realm: Realm) {
        RealmUtils.updateTimestamps(objects)
        RealmUtils.transform(objects)
        realm.copyToRealmOrUpdate(objects)
    }
}
