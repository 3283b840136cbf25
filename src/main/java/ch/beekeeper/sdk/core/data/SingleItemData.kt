package ch.beekeeper.sdk.core.data

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.OrderedCollectionChangeSet

@Deprecated("Use MVI pattern instead")
abstract class SingleItemData<T> : ChangeNotifier() {

    abstract val item: T?

    open val isLoaded: Boolean
        get() = true

    /**
     * The updater's commit changes the item: once it completes, the listeners hear of it on the main thread.
     */
    open var updater: (() -> Completable)? = null
        get() = field?.let { update -> { update().observeOn(AndroidSchedulers.mainThread()).doOnComplete { notifyChangeListeners() } } }

    /**
     * A listener added to loaded data hears of the item as it stands, and then of each change.
     */
    override fun addChangeListener(listener: (OrderedCollectionChangeSet) -> Unit) =
        super.addChangeListener(listener).also { if (isLoaded) it(UpdateChangeSet) }

    fun hasItem(): Boolean = item != null
}
