package ch.beekeeper.sdk.core.data

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Stores the latest value emitted by the given Observable so that bindings can be bound to it.
 *
 * Binding an Observable to e.g. a TextView would otherwise require to:
 *   - subscribe
 *   - set the value to the TextView
 *   - unsubscribe when we're finished
 *
 * [onSubscribe] subscribes to the observable and stores each emitted value; [onDispose] disposes the
 * subscription so that it can be subscribed again later.
 */
class ObservableWithValue<T : Any>(private val observable: Observable<T>) : BaseObservable<T>() {

  private var disposable: Disposable? = null

  @Suppress("UNUSED")
  override fun getValue(): T? {
    return super.getValue()
  }

  override fun setValue(value: T?) {
    super.setValue(value)
  }

  override fun onSubscribe() {
    // Each subscription must be disposed through onDispose before subscribing again.
    if (disposable != null) {
      throw IllegalStateException("Must not subscribe multiple times to the same observable.")
    }

    // The observer is read when an error arrives, not when subscribing, so errors go to whoever is
    // attached at that time.
    disposable = observable.subscribe(
      { value: T ->
        setValue(value)
      },
      { e: Throwable ->
        // Forward the error to the current observer, if any
        observer?.onError(e)
      }
    )
  }

  override fun onDispose() {
    disposable?.dispose()
    disposable = null
  }
}
