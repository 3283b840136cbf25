/*
 * Wraps listeners and subscriptions as Restartable objects whose start registers them and whose
 * stop unregisters them, so a Restarter can switch them on and off together. Each attach overload
 * builds a fresh anonymous Restartable over its arguments, and the extension forms forward to the
 * matching overload.
 */
package ch.beekeeper.sdk.ui.utils.restarter

import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.utils.extensions.logException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.OrderedCollectionChangeSet

object RestarterUtil {

    /**
     * The same listener instance is passed to both the add and the remove call.
     */
    fun attach(data: ListData<*>, listener: (OrderedCollectionChangeSet) -> Unit): Restartable = object : Restartable {

        override fun start() {
            data.addChangeListener(listener)
        }

        override fun stop() {
            data.removeChangeListener(listener)
        }
    }

    fun attach(data: SingleItemData<*>, listener: () -> Unit): Restartable {
        // Same instance is needed to register and unregister the listener
        val listenerLambda: (Any?) -> Unit = { listener() }
        // Every call creates its own wrapper lambda, so two Restartables built from one listener
        // register separate instances.
        return object : Restartable {

            override fun start() {
                data.addChangeListener(listenerLambda)
            }

            override fun stop() {
                data.removeChangeListener(listenerLambda)
            }
        }
    }

    @Deprecated("This pattern should no longer be used. Instead use androidx's lifecycle observers")
    fun attach(list: RecyclerView, scrollListener: RecyclerView.OnScrollListener): Restartable = object : Restartable {

        override fun start() {
            list.addOnScrollListener(scrollListener)
        }

        override fun stop() {
            list.removeOnScrollListener(scrollListener)
        }
    }

    @Deprecated("This pattern should no longer be used. Instead use androidx's lifecycle observers or EditText.bindTextChangeListener")
    fun attach(editText: EditText, textWatcher: TextWatcher): Restartable = object : Restartable {

        override fun start() {
            editText.addTextChangedListener(textWatcher)
        }

        override fun stop() {
            editText.removeTextChangedListener(textWatcher)
        }
    }

    @Deprecated("This pattern should no longer be used. Instead use androidx's lifecycle observers or the Observable.observe extension")
    fun <T> attach(eventSource: Observable<T>, subscriber: (T) -> Unit): Restartable = object : Restartable {

        // Null while not subscribed; start checks it, so repeated starts keep a single
        // subscription.
        private var subscription: Disposable? = null

        override fun start() {
            if (this.subscription == null) {
                // Values are delivered on the Android main thread, and stream errors are logged
                // rather than thrown.
                this.subscription = eventSource.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber) { e -> logException(e) }
            }
        }

        override fun stop() {
            this.subscription?.dispose()
            // Clearing it lets a later start subscribe again.
            this.subscription = null
        }
    }

    /**
     * The JVM name avoids a signature clash with the member attach that takes the same parameter
     * types.
     */
    @JvmName("attachToListData")
    fun ListData<*>.attach(listener: (OrderedCollectionChangeSet) -> Unit): Restartable = attach(this, listener)

    /**
     * Same clash avoidance for the Observable overload.
     */
    @JvmName("attachToObservable")
    fun <T> Observable<T>.attach(subscriber: (T) -> Unit): Restartable = attach(this, subscriber)
}
