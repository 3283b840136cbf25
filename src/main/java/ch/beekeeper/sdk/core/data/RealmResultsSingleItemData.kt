package ch.beekeeper.sdk.core.data

import android.os.Handler

import ch.beekeeper.sdk.core.utils.extensions.cancelAllTransactions

import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

/**
 * Data provider fetching the first item in a [RealmResults]. Listeners are notified of content changes and if the
 * RealmResults are marked as invalid, then null will be returned instead of the first item.
 *
 * @param query Results whose first value will provide the data.
 */
@Deprecated("Use MVI pattern instead")
class RealmResultsSingleItemData<T : RealmObject>(private val query: RealmResults<T>)
    : SingleItemData<T>()
{
    private val listener = RealmChangeListener<RealmResults<T>> { notifyChangeListeners() }

    init
    {
        // Attaching the listener is deferred to the next loop pass, so it never runs inside the
        // constructor while the results may still be in a transaction.
        Handler().post()
        {
            // Results that became invalid or are unmanaged cannot take a listener, so they are
            // skipped and no change is ever reported.
            if (query.isValid && query.isManaged)
            {
                query.realm?.cancelAllTransactions()
                query.addChangeListener(listener)
            }
        }
    }

    /**
     * Async query: isLoaded stays false and item stays null until the first results arrive.
     */
    constructor(query: RealmQuery<T>): this(query.findAllAsync())

    override val item
        get() = if (query.isValid) query.firstOrNull() else null

    override val isLoaded
        get() = query.isLoaded
}
