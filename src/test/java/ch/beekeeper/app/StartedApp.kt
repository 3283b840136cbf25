package ch.beekeeper.app

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

private val online = mutableSetOf<ConnectivityManager.NetworkCallback>()

/** The device is online: as Android does, each new network callback hears of the active network. */
fun Application.deviceOnline() {
    val connectivity = getSystemService(ConnectivityManager::class.java)
    (shadowOf(connectivity).networkCallbacks - online).forEach { online += it; it.onAvailable(connectivity.activeNetwork!!) }
}

/**
 * The device's part in binding: each of the app's bound services (the chat session, the realtime updates) hands its
 * own binder, which Robolectric needs to be given, and unbinding calls no onServiceDisconnected.
 */
fun Application.serveBoundServices() {
    shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false)
    listOf(XMPPSessionService::class.java, RealTimeUpdateService::class.java).forEach { type ->
        val intent = Intent(this, type)
        val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
    }
}

@Volatile private var starts = 0
@Volatile private var loads = 0

/**
 * Serves the main thread until this test's BeekeeperApplication has loaded the stored session or found none, as a user
 * signs in only after. The graphs live as long as the sandbox, so each test's Application loads the session again.
 */
fun Application.awaitSessionLoaded() {
    val session = CoreComponentProvider[this].sessionManager()
    if (starts++ == 0) synchronized(session) {
        var last = session.currentState
        if (last !is SessionState.NotInitialized && last !is SessionState.Loading) loads++
        session.addPreliminaryStateUpdateOperation { if (last is SessionState.Loading && it !is SessionState.Loading) loads++; last = it }
    }
    val end = System.currentTimeMillis() + 20_000
    while (loads < starts) {
        check(System.currentTimeMillis() < end) { "the app's start did not load the session" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
