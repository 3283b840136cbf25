package ch.beekeeper.sdk.core.data

import io.reactivex.Completable
import io.realm.OrderedCollectionChangeSet

/**
 * Wrapper for a single item.
 *
 * It allows displaying an item or changing the provided SingleItemData without having to change the item
 * holder.
 */
@Deprecated("Use MVI pattern instead")
class SingleItemWrapper<T>(data: SingleItemData<T>? = null)
    : SingleItemData<T>()
{
    override val item: T?
        get() = data?.item

    override var updater
        get() = data?.updater
        set(value) { data?.updater = value }

    private var data: SingleItemData<T>? = null

    /**
     * Kept in a field so the same instance can later be removed from the old data.
     */
    private val changedListener: (OrderedCollectionChangeSet) -> Unit = { notifyChangeListeners(it) }

    init
    {
        setData(data)
    }

    /**
     * Replace the data that was initially set. Listeners attached to the previous data will be transferred to the new
     * data.
     */
    fun setData(data: SingleItemData<T>?)
    {
        // The listener is removed from the old data first, so changes from the old source never
        // reach this wrapper.
        this.data?.removeChangeListener(changedListener)
        this.data = data
        data?.addChangeListener(changedListener)
        // Notifies even when the data is set to null, so holders drop the previous item.
        notifyChangeListeners()
    }
}
