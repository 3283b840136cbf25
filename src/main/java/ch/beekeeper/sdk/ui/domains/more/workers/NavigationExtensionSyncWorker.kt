/*
 * Runs a one-off background sync of navigation extensions through WorkManager. The nested Starter
 * schedules it with WorkUtil; on creation the worker injects its use cases, and executeWork then
 * chains the update step before the fetch step in one Rx stream.
 */
package ch.beekeeper.sdk.ui.domains.more.workers

import android.content.Context
import androidx.work.WorkerParameters
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.workers.BaseRxWorker
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase
import ch.beekeeper.sdk.ui.utils.extensions.provideUIServiceSubcomponent
import io.reactivex.Single
import javax.inject.Inject

/**
 * Worker that updates navigation extensions if needed and then fetches them.
 */
class NavigationExtensionSyncWorker(
    context: Context,
    params: WorkerParameters,
) : BaseRxWorker(context, params) {

    @Inject
    lateinit var fetchNavigationExtensionsUseCase: FetchNavigationExtensionsUseCase

    @Inject
    lateinit var updateNavigationExtensionsIfNeededUseCase: UpdateNavigationExtensionsIfNeededUseCase

    init {
        // Injection must happen here, before executeWork reads the lateinit use cases, which would
        // throw if uninjected.
        context.provideUIServiceSubcomponent().inject(this)
    }

    /**
     * The update's emitted value is discarded and the fetch runs only after it succeeds. Errors
     * are logged but still passed on, so Result.success is emitted only when both steps complete.
     */
    override fun executeWork(): Single<Result> = updateNavigationExtensionsIfNeededUseCase()
        .flatMapCompletable { fetchNavigationExtensionsUseCase() }
        .doOnError { logException(it) }
        .toSingleDefault(Result.success())

    class Starter @Inject constructor(
        private val workUtil: WorkUtil,
    ) {
        companion object {
            private const val TAG: String = "navigation-extension-sync"
        }

        // Work is registered under TAG and only runs when internet is available.
        fun start() {
            workUtil.scheduleOnce(
                NavigationExtensionSyncWorker::class.java,
                tag = TAG,
                requireNetwork = true,
            )
        }
    }
}
