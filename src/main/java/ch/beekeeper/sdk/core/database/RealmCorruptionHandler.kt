/*
 * Wraps a thread's previous uncaught-exception handler so that crashes which look Realm-related
 * are logged and trigger the cleanup callback, after which the original handler receives every
 * exception unchanged.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.utils.extensions.logException

import io.realm.exceptions.RealmError

class RealmCorruptionHandler(
    private val originalHandler: Thread.UncaughtExceptionHandler,
    private val cleanupTask: () -> Unit
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        when {
            e is RealmError -> {
                logException(
                    IllegalStateException("Realm corruption detected", e)
                )
                cleanupTask()
            }

            // Any other throwable whose message mentions realm in any letter case, such as "Realm
            // file is corrupted", is handled the same way.
            e.message?.contains("realm", ignoreCase = true) == true -> {
                logException(
                    IllegalStateException("Realm corruption detected", e)
                )
                cleanupTask()
            }
        }
        originalHandler.uncaughtException(t, e)
    }
}
