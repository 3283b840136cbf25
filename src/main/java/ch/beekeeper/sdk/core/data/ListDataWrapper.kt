/*
 * Presents a replaceable inner ListData as one list: count, get and the updaters all go to the
 * current inner list, and its change notifications are passed on to this wrapper's listeners.
 */
package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.utils.ProcessedResult
import io.reactivex.Single
import io.realm.OrderedCollectionChangeSet

@Deprecated("Use MVI pattern instead")
class ListDataWrapper<T>(data: ListData<T>? = null): ListData<T>() {

    private val changeListener: (OrderedCollectionChangeSet) -> Unit = {
        notifyChangeListeners(it)
    }

    var data: ListData<T>? = data
        set(value) {
            // Assigning the same instance does nothing; otherwise the listener moves from the old
            // list to the new one, and listeners are told once to reread.
            if (field != value) {
                field?.removeChangeListener(changeListener)
                field = value
                value?.addChangeListener(changeListener)
                notifyChangeListeners()
            }
        }

    init {
        data?.addChangeListener(changeListener)
    }

    /**
     * With no inner list the wrapper reads as empty.
     */
    override val count: Int
        get() = data?.count ?: 0

    override var initialUpdater: (() -> Single<ProcessedResult>)?
        get() = data?.initialUpdater
        set(value) { data?.initialUpdater = value }

    override var prevUpdater: (() -> Single<ProcessedResult>)?
        get() = data?.prevUpdater
        set(value) { data?.prevUpdater = value }

    override var nextUpdater: (() -> Single<ProcessedResult>)?
        get() = data?.nextUpdater
        set(value) { data?.nextUpdater = value }

    override fun get(position: Int): T {
        // Position must be below count; this throws when no inner list is set.
        return data!![position]
    }

}
