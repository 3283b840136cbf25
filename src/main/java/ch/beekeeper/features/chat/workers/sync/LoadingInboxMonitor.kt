/*
 * Reports whether any Completable wrapped by loadingTransformer is still running, as a
 * deduplicated Boolean stream that starts at false.
 */
package ch.beekeeper.features.chat.workers.sync

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.sdk.core.utils.UUIDUtils
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ChatScope
class LoadingInboxMonitor @Inject constructor() {

    private val onChangedSubject = BehaviorSubject.createDefault(false)
    val inboxLoadingState: Observable<Boolean> get() = onChangedSubject.distinctUntilChanged()

    private val inProgress = mutableSetOf<String>()

    fun loadingTransformer(): CompletableTransformer {
        // A fresh id is made each time the transformer is applied, so overlapping loads count
        // separately. The state stays true until the last one finishes or is disposed.
        return CompletableTransformer { upstream ->
            val requestId = UUIDUtils.createUUID()
            upstream
                .doOnSubscribe {
                    inProgress.add(requestId)
                    onChange()
                }
                .doFinally {
                    inProgress.remove(requestId)
                    onChange()
                }
        }
    }

    private fun onChange() {
        onChangedSubject.onNext(inProgress.isNotEmpty())
    }
}
