package ch.beekeeper.app

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.IBinder
import android.os.Looper
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService
import ch.beekeeper.sdk.core.utils.services.ServiceBinder
import ch.beekeeper.sdk.ui.authentication.AuthenticatorService
import org.robolectric.Robolectric
import java.io.File
import java.net.ServerSocket
import java.security.KeyStore
import java.security.cert.CertificateFactory
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

private val online = mutableSetOf<ConnectivityManager.NetworkCallback>()

/** The device is online: as Android does, each new network callback hears of the active network. */
fun Application.deviceOnline() {
    val connectivity = getSystemService(ConnectivityManager::class.java)
    (shadowOf(connectivity).networkCallbacks - online).forEach { online += it; it.onAvailable(connectivity.activeNetwork!!) }
}

private var served: Application? = null

/**
 * The device's part in binding: each of the app's bound services (the chat session, the realtime updates, the account
 * authenticator that AccountManager binds) hands its own binder, which Robolectric needs to be given, and unbinding
 * calls no onServiceDisconnected.
 */
fun Application.serveBoundServices() {
    // Once for each test's Application: a second chat service connects with the same resource, and the two take it from
    // each other (a conflict), so that the chat shows as disconnected now and then.
    if (served === this) return
    served = this
    shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false)
    listOf(XMPPSessionService::class.java, RealTimeUpdateService::class.java, AuthenticatorService::class.java).forEach { type ->
        val intent = Intent(this, type)
        val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
    }
}

/**
 * Ends the chat service that [serveBoundServices] made, as Android does once the app's screens are gone, and waits until
 * its session is disconnected. On a device the process has one chat service; here each test makes its own, and one left
 * running takes the chat server's resource back from the next test's (a conflict), which shows that test as disconnected.
 */
fun Application.endChatService() {
    var service: XMPPSessionService? = null
    bindService(Intent(this, XMPPSessionService::class.java), object : ServiceConnection {
        @Suppress("UNCHECKED_CAST")
        override fun onServiceConnected(name: ComponentName, binder: IBinder) { service = (binder as ServiceBinder<XMPPSessionService>).getService() }
        override fun onServiceDisconnected(name: ComponentName) = Unit
    }, 0)
    shadowOf(Looper.getMainLooper()).idle()
    // Without a bound chat service there is none to end.
    (service ?: return).onDestroy()
    val end = System.currentTimeMillis() + 5_000
    while (ChatComponentProvider[this].xmppConnectionMonitor().currentXmppState.isConnected() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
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

/**
 * Starts the realtime host's stand-in (stubs/pubnub) on a free port and makes it the device's HTTPS proxy, whose
 * certificate the device trusts; returns its port for the backend (--realtime) and its request log.
 */
fun startRealtimeHost(requests: MutableList<String>): Pair<Process, Int> {
    val port = ServerSocket(0).use { it.localPort }
    val certificate = File.createTempFile("realtime", ".pem").apply { delete() }
    val host = ProcessBuilder("python3", "stubs/pubnub/server.py", "--port", "$port", "--certificate", "$certificate")
        .redirectErrorStream(true).start()
    val log = host.inputStream.bufferedReader().apply { readLine() }
    thread(isDaemon = true) { log.forEachLine { requests += it } }
    System.setProperty("https.proxyHost", "127.0.0.1")
    System.setProperty("https.proxyPort", "$port")
    val trusted = KeyStore.getInstance("PKCS12").apply {
        load(null)
        setCertificateEntry("realtime", certificate.inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) })
    }
    val store = File.createTempFile("trusted", ".p12").apply { outputStream().use { trusted.store(it, "trusted".toCharArray()) } }
    System.setProperty("javax.net.ssl.trustStore", store.path)
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    System.setProperty("javax.net.ssl.trustStorePassword", "trusted")
    return host to port
}
