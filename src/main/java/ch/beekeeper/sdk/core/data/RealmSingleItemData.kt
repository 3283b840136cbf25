package ch.beekeeper.sdk.core.data

import android.os.Handler

import ch.beekeeper.sdk.core.utils.extensions.cancelAllTransactions

import io.realm.RealmChangeListener
import io.realm.RealmObject

/**
 * Data provider handled by a [RealmChangeListener].
 *
 * Listeners are notified of any change to the data object and if it (or the RealmResult containing it) is marked as
 * invalid, then null will be returned instead of the item.
 */
@Deprecated("Use MVI pattern instead")
class RealmSingleItemData<T : RealmObject>(item: T? = null) : SingleItemData<T>()
{
    private var internalItem: T? = item

    private val listener = RealmChangeListener<T> { notifyChangeListeners() }

    override var item
        get() = internalItem?.takeIf { it.isValid && it.isLoaded }
        set(value) = updateItem(value)

    init
    {
        updateItem(item)
    }

    private fun updateItem(item: T?)
    {
        val previousItem = internalItem
        // Identity check: passing the same instance again rebinds the listener but sends no change
        // notification.
        val shouldNotifyChange = previousItem !== item

        // The old listener is removed only when the previous item can still take it; an invalid
        // item would throw.
        if (previousItem != null && previousItem.isValid && previousItem.isManaged)
        {
            previousItem.removeChangeListener(listener)
        }

        internalItem = item

        if (item != null && canAddChangeListener(item))
        {
            fun attachListener()
            {
                // The item may have been deleted or replaced before the posted call runs, so the
                // check is repeated.
                if (!canAddChangeListener(item)) return

                // Clears any open transaction on that realm so the listener can be added.
                item.realm?.cancelAllTransactions()
                item.addChangeListener(listener)
            }

            // Listeners cannot be added while the realm is in a transaction, so defer it
            if (item.realm?.isInTransaction == true)
            {
                Handler().post { attachListener() }
            }
            else
            {
                item.addChangeListener(listener)
            }
        }

        if (shouldNotifyChange)
        {
            notifyChangeListeners()
        }
    }

    /**
     * Before the item is loaded, isValid is not required; after loading, a deleted item is
     * rejected.
     */
    private fun canAddChangeListener(item: T) = (!isLoaded || item.isValid) && item.isManaged

    /**
     * A null item counts as not loaded.
     */
    override val isLoaded: Boolean
        get() = internalItem?.isLoaded ?: false
}
