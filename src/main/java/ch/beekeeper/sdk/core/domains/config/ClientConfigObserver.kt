/*
 * Keeps an in-memory copy of the client config and republishes changes from ConfigRepository. On
 * each repository emission, clientConfig is updated first, then every preliminary operation runs
 * on the io scheduler. The value is pushed to a BehaviorSubject on the main thread only after all
 * of them complete. When the account database file changes, subscribers first get an empty
 * Optional, and then the repository subscription is rebuilt.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.subscribeForever
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

@CoreScope
class ClientConfigObserver @Inject constructor(
    realmFileManager: AccountRealmFileManager,
    private val configRepository: ConfigRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Callbacks that receive each new config before it is published; entries are only ever added,
     * never removed.
     */
    private val preliminaryConfigUpdateOperations = mutableListOf<((ClientConfig?) -> Unit)>()

    /**
     * Replays the latest value to each new subscriber.
     */
    private val configUpdatesSubject = BehaviorSubject.create<Optional<ClientConfig?>>()
    private var configObserverDisposable: Disposable? = null
    /**
     * Set before the preliminary operations run, so it can hold a config that subscribers have not
     * received yet.
     */
    var clientConfig: ClientConfig? = null
        private set

    init {
        reInitConfigObserver()
        realmFileManager.databaseFileChangeEvents.subscribeForever(
            onNext = {
                configUpdatesSubject.onNext(Optional(null))
                logDebug("Database file changed, reinitializing config observer")
                reInitConfigObserver()
            },
            onError = { logException(it) }
        )
    }

    fun getConfigUpdates(): Observable<Optional<ClientConfig?>> =
        configUpdatesSubject.distinctUntilChanged()

    fun addPreliminaryConfigUpdateOperation(operation: (ClientConfig?) -> Unit) {
        preliminaryConfigUpdateOperations.add(operation)
        reInitConfigObserver()
    }

    private fun reInitConfigObserver() {
        // Disposes the previous subscription so that only one repository stream feeds the subject.
        configObserverDisposable?.dispose()
        configObserverDisposable = configRepository.observeClientConfig()
            .distinctUntilChanged()
            .doOnNext { clientConfig = it.value }
            .observeOn(schedulerProvider.io())
            .flatMap { executeOnConfigUpdateOperations(it).andThen(Observable.just(it)) }
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    logDebug("Client config changed, exists? ${it.value != null}")
                    configUpdatesSubject.onNext(it)
                },
                { logException(it) }
            )
    }

    private fun executeOnConfigUpdateOperations(configOptional: Optional<ClientConfig?>): Completable {
        // With no operations, the merge completes at once. If any operation throws, the error ends
        // this subscription and is only logged until the next reinit.
        return Completable.merge(preliminaryConfigUpdateOperations.map { Completable.fromCallable { it(configOptional.value) } })
    }
}
