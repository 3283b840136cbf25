/*
 * Wraps an asynchronous Realm query as ListData and, when observeChanges is set, passes each
 * change set to the listeners.
 */
package ch.beekeeper.sdk.core.data

import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

@Deprecated("Use MVI pattern instead")
class RealmResultsData<T: RealmObject>(query: RealmQuery<T>, observeChanges: Boolean = true): ListData<T>() {

    private val results: RealmResults<T> = query.findAllAsync()

    init {
        if (observeChanges) {
            results.addChangeListener { _, set ->
                notifyChangeListeners(set)
            }
        }
    }

    override val count: Int
        get() = if (results.isValid && results.isLoaded) results.size else 0

    override fun get(position: Int): T {
        return results[position]!!
    }

    override val isLoaded: Boolean
        get() = results.isLoaded
}
