/*
 * Supplies the Rx schedulers for main thread, computation and I/O work, plus a single-thread
 * worker.
 */
package ch.beekeeper.sdk.core.utils.rx

import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import io.reactivex.Scheduler

interface SchedulerProvider {

    fun mainThread(): Scheduler

    fun computation(): Scheduler

    fun io(): Scheduler

    fun createSingleThreadWorker(destroyer: Destroyer): Scheduler
}
