/*
 * Supplies RxJava schedulers: the main-thread, computation and io ones come straight from
 * RxAndroid and RxJava, while each single-thread worker gets a new executor of its own.
 */
package ch.beekeeper.sdk.core.utils.rx

import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Default implementation of [SchedulerProvider] that takes [Schedulers.io],
 * [Schedulers.computation] and [AndroidSchedulers.mainThread] and returns their values.
 *
 */
class AppSchedulerProvider : SchedulerProvider {

    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun io(): Scheduler = Schedulers.io()

    override fun createSingleThreadWorker(destroyer: Destroyer): Scheduler {
        val executorService = Executors.newSingleThreadExecutor()
        // Shutdown is registered with the destroyer, so the worker's thread lives only as long as
        // that owner.
        destroyer.own { executorService.shutdown() }
        return Schedulers.from(executorService)
    }

}
