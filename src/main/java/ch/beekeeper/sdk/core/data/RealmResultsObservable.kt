package ch.beekeeper.sdk.core.data

import android.os.HandlerThread
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

class RealmResultsObservable<T : RealmObject>(
    private val realmFactory: RealmFactory,
    private val realmType: RealmType = RealmType.DEFAULT,
    private val query: (Realm) -> RealmQuery<T>,
) : BaseObservable<List<T>>() {

    private var data: RealmResults<T>? = null
    private var handlerThread: HandlerThread? = null
    private var realm: Realm? = null

    private var currentScheduler: Scheduler? = null

    // Realm change listeners need a looper thread, so a dedicated handler thread is created on
    // demand, and anew for a subscription that comes after the previous thread was quit
    private val scheduler: Scheduler
        get() = synchronized(this) {
            currentScheduler ?: run {
                // A UUID suffix gives each observable's thread a distinct name.
                val thread = HandlerThread("RealmObserverThread-" + UUIDUtils.createUUID())
                handlerThread = thread
                thread.start()
                AndroidSchedulers.from(thread.looper)
            }.also { currentScheduler = it }
        }

    private val changeListener = OrderedRealmCollectionChangeListener<RealmResults<T>> { results, changeSet ->
        setValue(getRealmDetachedListFromChangeSet(results!!, changeSet!!))
    }

    override fun onSubscribe() {
        // Realm instances are tied to the thread that opened them, so opening, querying and
        // listening all run on the handler thread.
        scheduler.scheduleDirect {
            realm = realmFactory.createInstance(realmType)
            data = query(realm!!).findAllAsync()
            initializeFromData()
            data!!.addChangeListener(changeListener)
        }
    }

    override fun onDispose() {
        // Runs on the same thread, because the Realm has to be closed on the thread that opened
        // it.
        scheduler.scheduleDirect {
            data?.removeChangeListener(changeListener)
            data = null
            realm?.close()
            realm = null
            // An observer that subscribed meanwhile has its work queued on this thread, so the
            // thread is kept for it; otherwise it is quit and the next subscription starts a new
            // one.
            synchronized(this) {
                if (observer == null) {
                    handlerThread?.quit()
                    handlerThread?.interrupt()
                    handlerThread = null
                    currentScheduler = null
                }
            }
        }
    }

    // Applies the change set to the previously detached list; falls back to detaching all results
    private fun getRealmDetachedListFromChangeSet(
        newData: RealmResults<T>,
        changeSet: OrderedCollectionChangeSet,
    ): List<T> {
        // An initial change set or an empty cached list triggers a full detach instead of an
        // incremental update.
        val list = getValue()
            ?.takeUnless { changeSet.state == OrderedCollectionChangeSet.State.INITIAL || it.isEmpty() }
            ?.toMutableList()
            ?: return newData.detachFromRealm()

        // Deletions are removed from the highest index down, so earlier removals do not shift
        // later indices; for example, deleting 2 and 5 removes 5 first.
        changeSet.deletions.sortedDescending().forEach { list.removeAt(it) }
        changeSet.insertions.forEach { list.add(it, newData[it]!!.detachFromRealm()) }
        changeSet.changes.forEach {
            // A changed index past the end of the cached list is appended instead of replaced, to
            // avoid an out-of-bounds error.
            if (it >= list.size) {
                list.add(it, newData[it]!!.detachFromRealm())
            } else {
                list[it] = newData[it]!!.detachFromRealm()
            }
        }
        return list
    }

    private fun initializeFromData() {
        // Emits null until the results are valid and loaded.
        setValue(data?.takeIf { it.isValid && it.isLoaded }?.detachFromRealm())
    }
}
