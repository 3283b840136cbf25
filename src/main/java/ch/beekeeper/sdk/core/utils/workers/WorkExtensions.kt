package ch.beekeeper.sdk.core.utils.workers

import androidx.work.ListenableWorker
import kotlin.Result

/**
 * Returns [ListenableWorker.Result.success] if the current result is success, [ListenableWorker.Result.failure] otherwise.
 */
fun <T> Result<T>.toWorkerResult() = if (isSuccess) {
    // Only success and failure are produced, never retry, so a failed Result ends the work instead
    // of rescheduling it.
    ListenableWorker.Result.success()
} else {
    ListenableWorker.Result.failure()
}
