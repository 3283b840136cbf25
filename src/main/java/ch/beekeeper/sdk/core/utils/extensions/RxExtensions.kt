/*
 * Wraps RxJava 2 operators for Kotlin: Duration-based overloads of timing operators, subscribe
 * helpers that ignore or log errors, error recovery limited to one exception class, timing hooks,
 * and builders that link emitters to a Destroyer or a polling loop. Each function returns a new
 * stream or subscription built from the receiver, so nothing runs until subscribed, and the
 * functions share no state with each other.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.os.SystemClock
import android.util.Log
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

fun <T> Single<T>.delay(time: Duration): Single<T> =
    delay(time.inWholeNanoseconds, TimeUnit.NANOSECONDS)

/**
 * A null scheduler selects the operator's own default scheduler, and the Duration is passed in
 * whole nanoseconds; the same pattern repeats in the next three functions.
 */
fun Completable.delay(time: Duration, scheduler: Scheduler? = null): Completable =
    scheduler?.let { s ->
        delay(time.inWholeNanoseconds, TimeUnit.NANOSECONDS, s)
    } ?: delay(time.inWholeNanoseconds, TimeUnit.NANOSECONDS)

fun Completable.timeout(time: Duration, scheduler: Scheduler? = null): Completable =
    scheduler?.let { s ->
        timeout(time.inWholeNanoseconds, TimeUnit.NANOSECONDS, s)
    } ?: timeout(time.inWholeNanoseconds, TimeUnit.NANOSECONDS)

fun <T> Observable<T>.debounce(time: Duration, scheduler: Scheduler? = null): Observable<T> =
    scheduler?.let { s ->
        debounce(time.inWholeNanoseconds, TimeUnit.NANOSECONDS, s)
    } ?: debounce(time.inWholeNanoseconds, TimeUnit.NANOSECONDS)

fun <T> Observable<T>.throttleLatest(time: Duration, scheduler: Scheduler? = null): Observable<T> =
    scheduler?.let { s ->
        throttleLatest(time.inWholeNanoseconds, TimeUnit.NANOSECONDS, s)
    } ?: throttleLatest(time.inWholeNanoseconds, TimeUnit.NANOSECONDS)

fun Single<Boolean>.onTrue(action: () -> Completable): Completable =
    flatMapCompletable { onTrue ->
        if (onTrue) action() else Completable.complete()
    }

/**
 * Any upstream error, not only a failing mapping, becomes Optional.empty(), so the result never
 * signals an error.
 */
fun <T> Single<T>.nullableToOptional(): Single<Optional<T>> =
    map { Optional<T>(it) }
        .onErrorReturnItem(Optional.empty())

fun <T> Single<T>.toOptional(): Single<Optional<T>> =
    map { Optional(it) as Optional<T> }
        .onErrorReturnItem(Optional.empty())

fun Completable.emptySubscribe() =
    subscribe({}) {}

/**
 * Both callbacks are empty except that an error is logged with its full stack trace; the returned
 * Disposable is the only way to cancel.
 */
fun Completable.subscribeWithErrorLogging() =
    subscribe({}) {
        this.logError(Log.getStackTraceString(it))
    }

fun Completable.subscribeWithExceptionLogging() =
    subscribe({}) {
        this.logException(it)
    }

/**
 * A one-argument call resolves here rather than to the scheduler overload, since Kotlin prefers
 * the candidate that needs no defaulted parameters; the Duration is cut to whole milliseconds, so
 * 1.5 ms becomes 1 ms.
 */
fun Completable.timeout(duration: Duration): Completable =
    timeout(duration.inWholeMilliseconds, TimeUnit.MILLISECONDS)

fun <T> Observable<T>.subscribeWithErrorLogging(
    errorPrefix: String? = null,
    onNext: Consumer<T>,
): Disposable =
    subscribe(onNext) {
        // With a null prefix the message starts with a single space.
        this.logError(errorPrefix.orEmpty() + " " + Log.getStackTraceString(it))
    }

fun <T> Observable<T>.subscribeWithExceptionLogging(onNext: Consumer<T>): Disposable =
    subscribe(onNext) {
        this.logException(it)
    }

/**
 * The Disposable is dropped, so the caller cannot cancel this subscription.
 */
fun <T> Observable<T>.subscribeForever(onNext: Consumer<T>, onError: (Throwable) -> Unit) {
    subscribe(onNext, Consumer { it: Throwable -> onError(it) })
}

fun Completable.subscribeForever(onComplete: Action, onError: (Throwable) -> Unit) {
    subscribe(onComplete, Consumer { it: Throwable -> onError(it) })
}

/**
 * The inner subscription is registered on the emitter, so disposing the outer Single also disposes
 * this one.
 */
fun <T : Any> Single<T>.subscribeTo(emitter: SingleEmitter<T>) {
    subscribe(emitter::onSuccess, emitter::onError)
        .also(emitter::setDisposable)
}

fun <T : Any> Observable<T>.toObservableWithValue() = this.to { ObservableWithValue(it) }

fun Completable.measureDuration(
    onTimeMeasured: (duration: Duration) -> Unit
): Completable {
    // Set on each subscribe and read on completion; an error never reports a duration.
    var startTime = 0L

    return doOnSubscribe {
        startTime = SystemClock.elapsedRealtime()
    }
        .doOnComplete {
            onTimeMeasured(startTime.getElapsedRealtimeSince())
        }
}

fun <T> Single<T>.measureDuration(
    onTimeMeasured: (result: T, duration: Duration) -> Unit
): Single<T> {
    var startTime = 0L

    return doOnSubscribe {
        startTime = SystemClock.elapsedRealtime()
    }
        .doOnSuccess {
            onTimeMeasured(it, startTime.getElapsedRealtimeSince())
        }
}

fun Completable.onErrorResumeNextAndRethrowError(
    action: (error: Throwable) -> Completable
): Completable =
    onErrorResumeNext {
        // The original error is re-emitted only after action completes; if action fails, its error
        // is emitted instead.
        action(it).andThen(Completable.error(it))
    }

fun Completable.onSpecificErrorResumeNext(
    errorClass: Class<*>,
    action: (error: Throwable) -> Completable
): Completable =
    onErrorResumeNext {
        // isInstance also matches subclasses, so a handler for IOException catches its subtypes
        // too.
        if (errorClass.isInstance(it)) {
            action(it)
        } else {
            Completable.error(it)
        }
    }

fun <T> Single<T>.onSpecificErrorResumeNext(
    errorClass: Class<*>,
    action: (error: Throwable) -> Single<T>
): Single<T> =
    onErrorResumeNext {
        if (errorClass.isInstance(it)) {
            action(it)
        } else {
            Single.error(it)
        }
    }

fun <T> Maybe<T>.onSpecificErrorResumeNext(
    errorClass: Class<*>,
    action: (error: Throwable) -> Maybe<T>
): Maybe<T> =
    onErrorResumeNext { error: Throwable ->
        if (errorClass.isInstance(error)) {
            action(error)
        } else {
            Maybe.error(error)
        }
    }

fun <T> Observable<T>.onSpecificErrorResumeNext(
    errorClass: Class<*>,
    action: (error: Throwable) -> Observable<T>
): Observable<T> =
    onErrorResumeNext { error: Throwable ->
        if (errorClass.isInstance(error)) {
            action(error)
        } else {
            Observable.error(error)
        }
    }

fun <T> observableWithDestroyer(action: (ObservableEmitter<T>, Destroyer) -> Unit): Observable<T> =
    Observable.create { emitter ->
        val destroyer = Destroyer()
        // Disposing downstream destroys the Destroyer, while isDisposed reports the emitter's own
        // state.
        emitter.setDisposable(
            object : Disposable {
                override fun dispose() {
                    destroyer.destroy()
                }

                override fun isDisposed(): Boolean = emitter.isDisposed
            },
        )
        // Runs after the disposable is set, so anything action registers with the Destroyer is
        // released on dispose.
        action(emitter, destroyer)
    }

// Polls the predicate every checkInterval (at most timeout / checkInterval times), then emits the upstream value.
fun <T> Single<T>.waitUntil(
    checkInterval: Duration,
    timeout: Duration,
    predicate: () -> Boolean,
): Single<T> {
    val singleValue = this

    // The value is emitted whether or not the predicate turned true; for example, a 100 ms
    // interval and a 1 s timeout take 10 ticks at 0, 100 … 900 ms and stop at the first tick where
    // the predicate is true, and a timeout shorter than the interval gives take(0), so the value
    // is emitted immediately without a check.
    return singleValue.flatMap { value ->
        Observable
            .interval(0, checkInterval.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .take((timeout / checkInterval).toLong())
            .takeUntil { predicate() }
            .ignoreElements()
            .toSingleDefault(value)
    }
}
