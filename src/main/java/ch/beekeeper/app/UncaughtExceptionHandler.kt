/*
 * Counts crashes that reach the default uncaught-exception path and, once the count stored in
 * AppPreferences exceeds three, clears the cached tenant configuration and discards the account
 * and app Realm files. initialize installs the handler and chains it to whichever handler was set
 * before. It also starts a single ten-second timer on the IO scheduler that zeroes the counter.
 * Because that timer is the only reset, crashes that each happen within ten seconds of startup add
 * up across restarts.
 */
package ch.beekeeper.app

import ch.beekeeper.app.dagger.AppScope
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Schedules resetting the recent crash counter if there are no more crashes in the following
 * 10 seconds. If there are more than 3 crashes in a row that happen within 10 seconds of each
 * other, it resets the server provided configuration cache and feature flags.
 */
@AppScope
class UncaughtExceptionHandler @Inject constructor(
    private val appPreferences: AppPreferences,
    private val userPreferences: UserPreferences,
    private val schedulerProvider: SchedulerProvider,
    private val accountRealmFileManager: AccountRealmFileManager,
    private val appRealmFileManager: AppRealmFileManager,
) {

    /**
     * Captured in initialize; if no earlier handler existed this stays null and the crash is not
     * forwarded.
     */
    private var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    private val appUncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, exception ->
        appPreferences.numberOfRecentCrashes++
        val numberOfRecentCrashes = appPreferences.numberOfRecentCrashes
        logWarn("The number of recent crashes: $numberOfRecentCrashes")
        // The limit is 3, so the fourth consecutive early crash (count 4) and each one after it
        // trigger the cleanup.
        if (numberOfRecentCrashes > MAX_NUMBER_OF_CRASHES_BEFORE_CACHE_RESET) {
            resetCacheAndFeatureFlags()
        }
        // Forwarded only after counting and cleanup, so the earlier handler still receives every
        // crash.
        defaultUncaughtExceptionHandler?.uncaughtException(thread, exception)
    }

    fun initialize() {
        // Read before replacing it; otherwise forwarding would call this same handler.
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(appUncaughtExceptionHandler)
        scheduleResettingRecentCrashCounter()
    }

    private fun scheduleResettingRecentCrashCounter() {
        Completable
            .timer(
                RESET_CRASH_COUNTER_DELAY.inWholeNanoseconds,
                TimeUnit.NANOSECONDS,
                schedulerProvider.io()
            )
            .subscribe {
                // Fires once, ten seconds after initialize; a crash before then leaves the count
                // in place.
                appPreferences.numberOfRecentCrashes = 0
            }
    }

    private fun resetCacheAndFeatureFlags() {
        logException(RuntimeException("Crash loop detected! Resetting cache."))
        userPreferences.tenantConfigJson = null
        accountRealmFileManager.discardRealmFiles()
        appRealmFileManager.discardRealmFiles()
    }

    companion object {
        private val RESET_CRASH_COUNTER_DELAY: Duration = 10.seconds

        private const val MAX_NUMBER_OF_CRASHES_BEFORE_CACHE_RESET = 3
    }
}
