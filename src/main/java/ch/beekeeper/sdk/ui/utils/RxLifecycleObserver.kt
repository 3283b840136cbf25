package ch.beekeeper.sdk.ui.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Delivers the events of [observable] on the main thread from when it is observed (the screens observe their view
 * models in onCreate, where the first events are sent) until the lifecycle is destroyed or [unsubscribe] is called.
 */
class RxLifecycleObserver<T : Any>(
    observable: Observable<T>,
    onEvent: Consumer<T>,
) : DefaultLifecycleObserver {

    private var disposable: Disposable? = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent)

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        unsubscribe()
    }

    fun unsubscribe() {
        disposable?.dispose()
        disposable = null
    }
}
