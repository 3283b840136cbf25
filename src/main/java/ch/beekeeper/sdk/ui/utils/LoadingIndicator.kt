/*
 * Tracks whether any work is running by keeping a set of job ids, adding one when work starts and
 * removing it when the work ends. Coroutine jobs, flows and RxJava streams all feed the same set.
 * After each add or remove, onChange recomputes isInProgress from whether the set is empty.
 * onChanged replays the latest flag to new subscribers and emits only when the flag actually
 * flips.
 */
package ch.beekeeper.sdk.ui.utils

import ch.beekeeper.sdk.core.utils.UUIDUtils
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.CompletableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.SingleTransformer
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class LoadingIndicator {

    /**
     * Starts at false, so a subscriber that arrives before any job sees a value at once.
     */
    private val onChangedSubject = BehaviorSubject.createDefault(false)

    /**
     * Setting the flag to the value it already holds emits nothing: jobs A and B overlapping give
     * true when A starts, no emission for B or A ending, then false when B ends.
     */
    var isInProgress: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            onChangedSubject.onNext(newValue)
        }
    }

    /**
     * As a set, removing an absent id changes nothing, which lets several paths finish the same
     * job without harm.
     */
    private val inProgress = mutableSetOf<String>()

    val onChanged: Observable<Boolean>
        get() = onChangedSubject

    fun onJobStarted(uuid: String) {
        inProgress.add(uuid)
        onChange()
    }

    fun onJobFinished(uuid: String) {
        inProgress.remove(uuid)
        onChange()
    }

    fun bindJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch {
            val uuid = UUIDUtils.createUUID()
            onJobStarted(uuid)
            try {
                block()
            } finally {
                onJobFinished(uuid)
            }
        }
    }

    suspend fun <T> bindFlow(waitOnlyForFirstItem: Boolean = false, block: suspend () -> Flow<T>): Flow<T> {
        // The job counts as started when bindFlow is called, before the returned flow is
        // collected.
        val uuid = UUIDUtils.createUUID()
        onJobStarted(uuid)
        try {
            // Each emitted item also marks the job as finished when only the first item is awaited
            return block().onEach {
                if (waitOnlyForFirstItem) {
                    onJobFinished(uuid)
                }
            }.onCompletion {
                // onCompletion fires on normal end, error or cancellation of collection; with
                // waitOnlyForFirstItem the id is usually already gone here.
                onJobFinished(uuid)
            }
        } catch (e: Throwable) {
            onJobFinished(uuid)
            throw e
        }
    }

    fun transformer(): CompletableTransformer {
        return CompletableTransformer { observable ->
            val uuid = UUIDUtils.createUUID()
            observable
                .doOnSubscribe {
                    inProgress.add(uuid)
                    onChange()
                }
                .doFinally {
                    inProgress.remove(uuid)
                    onChange()
                }
        }
    }

    fun <T> singleTransformer(): SingleTransformer<T, T> {
        return SingleTransformer { observable ->
            val uuid = UUIDUtils.createUUID()
            observable
                .doOnSubscribe {
                    inProgress.add(uuid)
                    onChange()
                }
                .doFinally {
                    inProgress.remove(uuid)
                    onChange()
                }
        }
    }

    fun <T> maybeTransformer(): MaybeTransformer<T, T> {
        return MaybeTransformer { observable ->
            val uuid = UUIDUtils.createUUID()
            observable
                .doOnSubscribe {
                    inProgress.add(uuid)
                    onChange()
                }
                .doFinally {
                    inProgress.remove(uuid)
                    onChange()
                }
        }
    }

    fun <T> observableTransformer(waitOnlyForFirstItem: Boolean): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            val uuid = UUIDUtils.createUUID()
            (if (waitOnlyForFirstItem) {
                observable.doOnNext {
                    inProgress.remove(uuid)
                    onChange()
                }
            } else {
                observable
            })
                .doOnSubscribe {
                    inProgress.add(uuid)
                    onChange()
                }
                .doFinally {
                    inProgress.remove(uuid)
                    onChange()
                }
        }
    }

    private fun onChange() {
        isInProgress = inProgress.isNotEmpty()
    }
}
