/*
 * Sets up the application process at startup, and skips all setup when the process is temporary.
 * Otherwise onCreate builds the Dagger graph, injects the fields, then initializes logging,
 * lifecycle and connectivity hooks, analytics, support, push channels and Rx error handling, and
 * starts session loading and background work. Steps must run in order: every step after injection
 * reads the injected lateinit fields. Coroutines run in the process lifecycle scope, and
 * app-resume and connectivity callbacks drive file downloads, resume tracking and offline sync. As
 * the WorkManager configuration provider, the class keeps WorkManager's job IDs above the reserved
 * range in JobInfoConstants.
 */
package ch.beekeeper.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import ch.beekeeper.app.dagger.AppComponent
import ch.beekeeper.app.dagger.DaggerAppComponent
import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.PeriodicClientConfigUpdater
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.DebugUtils
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.InstallUtil
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.core.utils.workers.JobInfoConstants
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAppResumedUseCase
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator
import ch.beekeeper.sdk.ui.domains.offline.ServiceWorkerInstaller
import ch.beekeeper.sdk.ui.pincode.AppLockRouter
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.usecases.dialog.OfflineSyncDialogObserverUseCaseType
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.LanguageUtils
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType
import ch.beekeeper.sdk.ui.utils.support.ZendeskUtils
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeekeeperApplication : Application(), Configuration.Provider {

    /**
     * The getter builds a new Configuration on each read. WorkManager gets JobScheduler IDs from
     * one past JOB_ID_RANGES.last up to Int.MAX_VALUE, so they cannot clash with that range; if
     * last were 999, WorkManager would use 1000 upward.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder()
        .setJobSchedulerJobIdRange(
            /* start= */ JobInfoConstants.JOB_ID_RANGES.last + 1,
            /* end= */ Int.MAX_VALUE
        )
        .build()

    override fun onCreate() {
        // Check if we're running in a temporary process
        if (AppUtil.isTemporaryProcess(context)) {
            // Returning here also skips super.onCreate and injection, so no field in this class is
            // initialized in such a process.
            return // Do not initialize application
        }

        // Must come first: the later steps read lateinit fields, and reading one before injection
        // throws UninitializedPropertyAccessException.
        injectApplication()
        setupAppUtil()
        // Needs injection done, because it reads featureFlags and preferences.
        setupLogging()

        // Runs only after injection, AppUtil setup and logging are in place.
        super.onCreate()

        setupUncaughtExceptionHandler()
        setupAppLifecycleObservers()
        setupAnalytics()
        setupZendesk()
        setupPushNotifications()
        setupRxErrorHandling()
        setupAppStateHelper()
        // Launches a coroutine and returns at once; the steps below do not wait for the session to
        // load.
        loadUserSession()
        DebugUtils.initialize(context)
        backgroundAppInitializer.start()
        serviceWorkerInstaller.handleInstallationOnUserSessionLoaded()
    }

    @Inject
    internal lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    internal lateinit var appLockRouter: AppLockRouter

    @Inject
    lateinit var navigationLifecycleTracker: NavigationLifecycleTrackerType

    @Inject
    lateinit var offlineSyncDialogObserverUseCase: OfflineSyncDialogObserverUseCaseType

    @Inject
    internal lateinit var appStateHelper: AppStateHelper

    @Inject
    internal lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var config: BeekeeperConfig

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var pushNotificationChannels: PushNotificationChannels

    @Inject
    lateinit var beekeeperSdk: BeekeeperSdk

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var fileDownloadWorkerStarter: FileDownloadWorker.Starter

    @Inject
    lateinit var loadUserSessionUseCase: LoadUserSessionUseCase

    @Inject
    lateinit var trackAppResumedUseCase: TrackAppResumedUseCase

    @Inject
    lateinit var serviceWorkerInstaller: ServiceWorkerInstaller

    @Inject
    internal lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var backgroundAppInitializer: BackgroundAppInitializer

    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var offlineModeSyncInitiator: OfflineModeSyncInitiator

    @Inject
    lateinit var featureFlagsChangeObserver: FeatureFlagsChangeObserver

    @Inject
    lateinit var uncaughtExceptionHandler: UncaughtExceptionHandler

    @Inject
    lateinit var periodicClientConfigUpdater: PeriodicClientConfigUpdater

    /**
     * Built on first access, which is the inject call in injectApplication. It combines the UI and
     * chat components obtained for this application.
     */
    private val appComponent: AppComponent by lazy {
        DaggerAppComponent
            .builder()
            .application(this)
            .uiComponent(UIComponentProvider.get(this))
            .chatComponent(ChatComponentProvider.get(this))
            .build()
    }

    /**
     * Holds the application itself, so setup calls that need a Context receive the Application.
     */
    private val context: Context = this

    private fun injectApplication() {
        appComponent.inject(this)
    }

    private fun setupUncaughtExceptionHandler() {
        uncaughtExceptionHandler.initialize()
    }

    /**
     * Offline sync is started both on app resume and when the connection comes back, and cancelled
     * when it drops. startSyncNowOrWaitForUserSession handles the case where no session is loaded
     * yet.
     */
    private fun setupAppLifecycleObservers() {
        setupAppLockObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(periodicClientConfigUpdater)
        registerActivityLifecycleCallbacks(navigationLifecycleTracker)

        // The process lifecycle scope is never destroyed, so this observer runs for the life of
        // the process.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            offlineSyncDialogObserverUseCase()
        }

        featureFlagsChangeObserver.init()

        // Each action is registered separately, so each resume runs all three.
        appLifecycleObserver.runOnAppResume {
            fileDownloadWorkerStarter.start()
        }

        appLifecycleObserver.runOnAppResume {
            trackAppResumed()
        }

        appLifecycleObserver.runOnAppResume {
            offlineModeSyncInitiator.startSyncNowOrWaitForUserSession()
        }

        connectivityService.runOnConnectionRestored {
            offlineModeSyncInitiator.startSyncNowOrWaitForUserSession()
        }

        connectivityService.runOnConnectionLost {
            offlineModeSyncInitiator.cancelActiveSync()
        }
    }

    private fun setupAppStateHelper() {
        appStateHelper.init()
    }

    private fun trackAppResumed() {
        // Launched as its own coroutine so the resume callback returns without waiting for
        // tracking.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            trackAppResumedUseCase.invoke()
        }
    }

    private fun loadUserSession() {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // Reads the foreground state once, when the coroutine starts, not when the session
            // finishes loading.
            val params = LoadUserSessionUseCase.Params(
                isAppInForeground = appLifecycleObserver.isAppInForeground()
            )
            loadUserSessionUseCase.invoke(params)
            // Push cleanup and restore run on the IO dispatcher only after the session load
            // returns. If invoke throws, they are skipped.
            withContext(ioDispatcher) {
                pushNotificationHandler.removeOldPushNotifications()
                pushNotificationHandler.restoreRecentNotificationsOnAppStart()
            }
        }
    }

    private fun setupAppLockObserver() {
        // The router is added both as a process lifecycle observer and as activity callbacks.
        // Because this runs first in setupAppLifecycleObservers, it is added before the other
        // process observers.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLockRouter)
        registerActivityLifecycleCallbacks(appLockRouter)
    }

    private fun setupAnalytics() {
        analytics.setUpAppAndDeviceInfo(
            context = context,
            config = config,
            appLanguage = LanguageUtils.getAppLanguage(context)
        )
    }

    private fun setupAppUtil() {
        AppUtil.init(context)
    }

    private fun setupLogging() {
        // The injected featureFlags are passed in, which is why logging is set up after injection.
        Logging.init(application = this, featureFlags = featureFlags)
        Logging.appLanguage = LanguageUtils.getAppLanguage(applicationContext)
        Logging.installedFromStore = InstallUtil.isAppInstalledFromStore(applicationContext)
        // An empty stored userId leaves Logging.userId as it was.
        if (preferences.userId.isNotEmpty()) {
            Logging.userId = preferences.userId
        }
    }

    private fun setupZendesk() {
        ZendeskUtils.initZendesk(context)
    }

    private fun setupPushNotifications() {
        pushNotificationChannels.setup()
    }

    private fun setupRxErrorHandling() {
        // Errors that RxJava cannot deliver to a subscriber reach this handler. They are logged
        // instead of going to the thread's uncaught exception handler, so they do not crash the
        // process.
        RxJavaPlugins.setErrorHandler { throwable ->
            logException(throwable)
        }
    }

}
