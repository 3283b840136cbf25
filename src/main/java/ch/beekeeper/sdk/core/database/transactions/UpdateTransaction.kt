package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.RealmUtils
import io.realm.Realm
import io.realm.RealmObject

/**
 * Default update transaction
 *
 * @param objects [RealmObject] to update
 * @param update Lambda with objects to update
 *
 */
class UpdateTransaction<T : RealmObject>(
    private val objects: Collection<T>,
    private val update: (T) -> Unit,
) : Realm.Transaction {

    /**
     * Default update transaction with one object
     *
     * @param realmObject The [RealmObject] to update
     * @param update Lambda to modify the [RealmObject]
     *
     */
    constructor(
        realmObject: T,
        update: (T) -> Unit,
    ) : this(
        objects = setOf(realmObject),
        update = update,
    )

    /**
     * Executes the update transaction on the specified Realm.
     *
     * @param realm The Realm on which the transaction is executed.
     */
    override fun execute(realm: Realm) {
        RealmUtils.updateTimestamps(objects)
        RealmUtils.transform(objects)
        // The update lambda runs after timestamps and transform, so its changes are the last
        // applied before the write.
        objects.forEach { update(it) }
        // Inserts objects not yet in the realm and overwrites existing ones with the same primary
        // key.
        realm.copyToRealmOrUpdate(objects)
    }
}
