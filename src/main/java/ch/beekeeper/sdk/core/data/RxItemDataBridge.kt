/*
 * Wraps an Rx Observable as a SingleItemData whose item is the latest value emitted, delivered on
 * the Android main thread. Each subscription is handed to this bridge's Destroyer through ownedBy,
 * and destroy forwards to that Destroyer.
 */
package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class RxItemDataBridge<T>: Destroyable
{
    private val destroyer = Destroyer()

    fun get(observable: Observable<T>): SingleItemData<T>
    {
        var itemRef: T? = null
        val data = object : SingleItemData<T>()
        {
            override val item: T?
                get() = itemRef
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The value is stored before notifying so that listeners reading item see it;
                    // before the first emission item stays null.
                    itemRef = it
                    data.notifyChangeListeners()
                }, {
                    // An error ends the stream; the last emitted value is kept.
                })
                .ownedBy(destroyer)
        return data
    }

    override fun destroy() = destroyer.destroy()
}
