package ch.beekeeper.sdk.ui.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Delivers the events of [observable] on the main thread while the lifecycle is started; it stops
 * at stop and for good once the lifecycle is destroyed or [unsubscribe] is called.
 */
class RxLifecycleObserver<T : Any>(
    private val observable: Observable<T>,
    private val onEvent: Consumer<T>,
) : DefaultLifecycleObserver {

    private var disposable: Disposable? = null
    private var unsubscribed = false

    override fun onStart(owner: LifecycleOwner) {
        if (unsubscribed || disposable != null) return
        disposable = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent)
    }

    override fun onStop(owner: LifecycleOwner) {
        disposable?.dispose()
        disposable = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        unsubscribe()
    }

    fun unsubscribe() {
        unsubscribed = true
        disposable?.dispose()
        disposable = null
    }
}
