package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.model.Updatable
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * A RealmTransaction that allows to replace the set of one of the relations of a RealmObject.
 *
 * Use this transaction if you want to replace the entire set of relations of a RealmObject.
 * So this transaction will remove elements that isn't passed through the [objects] param.
 *
 * Warning, if you want the [oldObjectsFilter] works correctly, you must include your RealmObject's
 * ID field in your RealmQuery.
 *
 * @param objects The list of RealmObjects to set
 * @param oldObjectsQuery A constructor to build a RealmQueryBuilder. You will always need to
 * include the ID in your query. So using this lambda's RealmQueryBuilder, you will be able
 * to define your query to retrieve all previous elements of your RealmObject's relation.
 * @param oldObjectsFilter An optional lambda to filter the previous retrieved element of the realm
 * query by using the [oldObjectsQuery]. You will be able to prevent removal of some elements by
 * looking into their different fields.
 */
class ReplaceTransaction<T>(
    private val objects: Collection<T>,
    private val oldObjectsQuery: (Realm) -> RealmQuery<T>,
    private val oldObjectsFilter: ((T) -> Boolean)? = null,
) : Realm.Transaction where T : RealmObject, T : Updatable {

    /**
     * Used for List arguments; no filter, so every old object found is deleted.
     */
    constructor(
        objects: List<T>,
        oldObjectsQuery: (Realm) -> RealmQuery<T>,
    ) : this(
        objects = objects,
        oldObjectsQuery = oldObjectsQuery,
        oldObjectsFilter = null,
    )

    override fun execute(realm: Realm) {
        // The returned timestamp identifies this write: stored objects whose cacheTimestamp
        // differs from it are treated as old below.
        val timestamp: Long = RealmUtils.updateTimestamps(objects)
        RealmUtils.transform(objects)
        // Must run before the query so the written objects carry the new timestamp and are not
        // deleted with the old ones.
        realm.copyToRealmOrUpdate(objects)
        oldObjectsQuery(realm)
            .notEqualTo(Updatable.FIELD_CACHE_TIMESTAMP, timestamp)
            .findAll()
            .run {
                // With a filter, only old objects it accepts are deleted; otherwise all old
                // objects are.
                if (oldObjectsFilter != null) {
                    this.filter(oldObjectsFilter).forEach { it.deleteFromRealm() }
                } else {
                    this.deleteAllFromRealm()
                }
            }
    }
}
