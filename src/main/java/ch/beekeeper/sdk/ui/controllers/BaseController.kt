package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import androidx.annotation.VisibleForTesting
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.APIResponse
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.isOutdated
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import javax.inject.Inject
import kotlin.time.Duration
import retrofit2.Call

@Deprecated("Use MVI pattern instead and create a Repository / DAO for your domain")
abstract class BaseController(protected val context: Context): Destroyable {

    @Inject
    lateinit var client: BeekeeperClient

    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var accountRealmTransactionHandler: AccountRealmTransactionHandler

    @Inject
    lateinit var realmFactory: RealmFactory

    @Inject
    lateinit var apiManager: APIManager

    /**
     * Do not use directly since it has to be closed explicitly. Use [getPersistedRealm].
     */
    private var persistedRealmInstance: Realm? = null

    /**
     * Do not use directly since it has to be closed explicitly. Use [getTemporaryRealm].
     */
    private var temporaryRealmInstance: Realm? = null

    init {
        // Injection runs in the constructor, so the injected fields are set before any subclass
        // code uses them.
        context.provideUIComponent().inject(this)
    }

    fun <T> shouldUpdate(data: SingleItemData<T>, maxAge: Duration? = null, predicate: ((item: T) -> Boolean)? = null): Single<Boolean> =
        if (data.updater == null) {
            Single.just(false)
        } else if (!data.isLoaded) {
            // Not loaded yet: the answer waits for the first change notification after which data
            // reports loaded; until then the Single stays pending and never emits.
            Single.create<Boolean> { emitter ->
                var listener: ((changeSet: OrderedCollectionChangeSet) -> Unit)? = null
                listener = data.addChangeListener {
                    if (data.isLoaded) {
                        // The listener removes itself so later changes do not emit again on an
                        // already completed Single; it is assigned before any notification can
                        // run, so the non-null assertion holds.
                        data.removeChangeListener(listener!!)
                        emitter.onSuccess(shouldUpdateLoaded(data, maxAge, predicate))
                    }
                }
                emitter.setCancellable { listener?.let { data.removeChangeListener(it) } }
            }
        } else Single.just(shouldUpdateLoaded(data, maxAge, predicate))

    private fun <T> shouldUpdateLoaded(data: SingleItemData<T>, maxAge: Duration?, predicate: ((item: T) -> Boolean)?): Boolean =
        when {
            // Offline never triggers an update, even for a missing item, because the request could
            // not succeed.
            !connectivityService.isConnected() -> false
            // Loaded but with no item means nothing is stored yet, so an update is needed.
            data.item == null -> true
            else -> {
                val loadedItem = data.item!!
                // Items that are not Updatable carry no age, so they always count as outdated and
                // are refreshed whenever the device is online.
                val isOutdated = if (loadedItem is Updatable) loadedItem.isOutdated(maxAge) else true
                // A missing predicate adds nothing; the result then depends only on age.
                val predicateResult = predicate?.invoke(loadedItem) ?: false
                isOutdated || predicateResult
            }
        }

    fun <T> shouldUpdate(data: ListData<T>): Single<Boolean> =
        if (data.initialUpdater == null) {
            Single.just(false)
        } else if (!data.isLoaded) {
            // Waits for the first change after which the list is loaded, then removes its listener
            // and emits once.
            Single.create<Boolean> { emitter ->
                var listener: ((changeSet: OrderedCollectionChangeSet) -> Unit)? = null
                listener = data.addChangeListener {
                    if (data.isLoaded) {
                        data.removeChangeListener(listener!!)
                        emitter.onSuccess(shouldUpdateLoaded(data))
                    }
                }
                emitter.setCancellable { listener?.let { data.removeChangeListener(it) } }
            }
        } else Single.just(shouldUpdateLoaded(data))

    /**
     * Only Updatable entries are checked for age; a non-empty list whose entries are none of them
     * is judged by isOutdated on an empty list.
     */
    @VisibleForTesting
    internal fun <T> shouldUpdateLoaded(data: ListData<T>): Boolean {
        if (!connectivityService.isConnected()) return false
        return when {
            // An empty list always asks for an update while online, since there is nothing to
            // judge by age.
            data.isEmpty() -> true
            else -> data.filterIsInstance<Updatable>().isOutdated()
        }
    }

    /**
     * With no initial updater this reports a result with both flags false instead of failing.
     */
    fun <T> update(data: ListData<T>): Single<ProcessedResult> =
        data.initialUpdater?.invoke() ?: Single.just(ProcessedResult(false, false))

    fun <T> fetchNext(data: ListData<T>): Single<ProcessedResult> =
        data.nextUpdater?.invoke() ?: Single.just(ProcessedResult(false))

    fun <T> fetchPrev(data: ListData<T>): Single<ProcessedResult> =
        data.prevUpdater?.invoke() ?: Single.just(ProcessedResult(hasPrev = false))

    /**
     * Unlike the list variants, a missing updater throws at once rather than returning a default.
     */
    fun <T>update(data: SingleItemData<T>): Completable =
        data.updater?.invoke() ?: throw NotImplementedError("This data object does not implement an updater")

    /**
     * Calls the API asynchronously and performs operations on the retrieved object using Rx.
     *
     * @param call
     * Call object containing the actual API call.
     * @param handleAuthErrors
     * Indicates whether authorization errors should be handled internally.
     * @return Single object.
     */
    @Deprecated("Use a ServiceProvider class instead")
    protected fun <T> call (call: Call<T>,
                            handleAuthErrors: Boolean = true): Single<T> =
        apiManager.call(call, handleAuthErrors = handleAuthErrors)

    /**
     * Calls the API asynchronously and performs operations on the retrieved object using Rx.
     *
     * @param call
     * Call object containing the actual API call.
     * @param handleAuthErrors
     * Indicates whether authorization errors should be handled internally.
     * @return Single object.
     */
    @Deprecated("Use a ServiceProvider class instead")
    protected fun <T> callWithResponse (call: Call<T>,
                            handleAuthErrors: Boolean = true): Single<APIResponse<T>> =
        apiManager.callWithResponse(call, handleAuthErrors = handleAuthErrors)

    /**
     * Handles the modification of an object immediately and returns an appropriate Completable
     * based on the success of the API request. In the event of request failure, the original
     * state of the object is restored.
     *
     * @param apiCall
     * API request to perform.
     * @param handleResponse
     * Lambda expression to handle the API response. Should perform all additional
     * calculations, data processing, and partial object updates using the returned data.
     * In addition, should return Completable.
     * @param getNewState
     * Lambda expression to obtain the new state of the object. Should return the new state to be
     * applied to the object.
     * @param getOldState
     * Lambda expression to get the current state of the object.
     * @param setState
     * Lambda expression to change the object's state. Should execute all necessary modifications
     * to mutate object's state.
     * @return Completable object that holds state modification.
     */
    protected fun <T, U> changeStateImmediatelyOrRevert(apiCall: Call<T>, handleResponse: (T) -> Completable,
                                              getNewState: (U?) -> U, getOldState: () -> U?,
                                              setState: (U) -> Completable): Completable =
        RepositoryUtil.changeStateImmediatelyOrRevert(
            call(apiCall).flatMapCompletable(handleResponse),
            getNewState,
            getOldState,
            setState
        )

    /**
     * Created lazily on first use and reused afterwards; it stays open until destroy closes it.
     */
    protected fun getPersistedRealm(): Realm {
        if (persistedRealmInstance == null) persistedRealmInstance = realmFactory.createInstance()
        return persistedRealmInstance!!
    }

    /**
     * Same lazy reuse as the persisted instance, but backed by the temporary Realm type.
     */
    protected fun getTemporaryRealm(): Realm {
        if (temporaryRealmInstance == null) temporaryRealmInstance = realmFactory.createInstance(RealmType.TEMPORARY)
        return temporaryRealmInstance!!
    }

    /**
     * Both instances are closed and cleared, so a later getter call opens a fresh instance instead
     * of returning a closed one.
     */
    override fun destroy() {
        persistedRealmInstance?.close()
        persistedRealmInstance = null
        temporaryRealmInstance?.close()
        temporaryRealmInstance = null
    }
}
