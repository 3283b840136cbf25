package ch.beekeeper.sdk.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.deviceOnline
import ch.beekeeper.app.serveBoundServices
import ch.beekeeper.sdk.core.authentication.model.Authentication
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase
import ch.beekeeper.sdk.ui.dagger.components.UIComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.runner.Runner
import org.junit.runner.notification.RunNotifier
import org.junit.runners.Suite
import org.junit.runners.model.FrameworkMethod
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.AndroidSandbox
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.time.Duration
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.spec.SecretKeySpec

const val TENANT = "tenant.devtenant.example"

/**
 * stubs/backend on a free port of this machine; the JVM's http calls reach the tenant's host through http.proxyHost.
 * With chat, stubs/xmpp too: the backend's client config names it, and it asks the backend for the group chats' members.
 */
object StubBackend {
    private var backend: Process? = null
    private var xmpp: Process? = null

    /** The backend (with [chat], stubs/xmpp too), and the device's key store that the stored accounts' tokens are encrypted with. */
    fun start(vararg options: String, chat: Boolean = false) {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestAndroidKeyStore())
        serve(*options, chat = chat)
    }

    /** [options] go to the backend's command line (e.g. --realtime host:port); [chat] starts stubs/xmpp beside it. */
    fun serve(vararg options: String, chat: Boolean = false) {
        if (backend?.isAlive == true) return
        // Android's runtime always installs a default handler, which the app wraps; a plain JVM has none.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val port = ServerSocket(0).use { it.localPort }
        val chatServer = if (!chat) emptyList() else ServerSocket(0).use { it.localPort }.let { xmppPort ->
            xmpp = ProcessBuilder("python3", "stubs/xmpp/server.py", "--port", "$xmppPort", "--domain", "localhost", "--backend", "http://127.0.0.1:$port")
                .redirectErrorStream(true).start().also { it.inputStream.bufferedReader().readLine() }
            listOf("--xmpp-host", "127.0.0.1", "--xmpp-port", "$xmppPort", "--xmpp-domain", "localhost")
        }
        backend = ProcessBuilder(listOf("python3", "stubs/backend/server.py", "--port", "$port", "--quiet", *options) + chatServer)
            .redirectErrorStream(true).start().also { it.inputStream.bufferedReader().readLine() }
        Runtime.getRuntime().addShutdownHook(Thread { backend?.destroy(); xmpp?.destroy() })
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", "$port")
    }

    /**
     * The backend also serves the tenant hosts over https: it is the device's HTTPS proxy, and the device trusts its
     * certificate as it trusts a certificate authority's.
     */
    fun serveHttps() {
        val certificate = File.createTempFile("tenant", ".pem").also { it.deleteOnExit(); File("$it.key").deleteOnExit() }
        start("--tls-cert", "$certificate")
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", System.getProperty("http.proxyPort"))
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("tenant", certificate.inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) })
        }
        val file = File.createTempFile("trust", ".p12").also { it.deleteOnExit() }
        file.outputStream().use { store.store(it, "stub".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", "$file")
        System.setProperty("javax.net.ssl.trustStorePassword", "stub")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    fun stop() {
        backend?.destroyForcibly()?.waitFor()
        xmpp?.destroyForcibly()?.waitFor()
    }

    /** Whether the backend still takes [token]: what the app's users/me call with it answers. */
    fun accepts(token: String) = call("GET", "users/me", token) == 200

    /** Ends [token] on the backend, as a log out on another device does. */
    fun revoke(token: String) = check(call("POST", "logout", token) == 200)

    /** Whether the backend's login page takes [username] with [password]. */
    fun logsIn(username: String, password: String) = (URL("http://$TENANT/login").openConnection() as HttpURLConnection).run {
        instanceFollowRedirects = false
        doOutput = true
        outputStream.use { it.write("username=$username&password=$password".toByteArray()) }
        responseCode == 302
    }

    private fun call(method: String, path: String, token: String) =
        (URL("http://$TENANT/api/2/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Token $token")
            responseCode
        }
}

/** Runs [block] off the main thread while the test's main looper keeps serving what it posts there. */
@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> onMainLooper(block: suspend () -> T): T {
    val job = GlobalScope.async(Dispatchers.IO) { block() }
    while (!job.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return job.getCompleted()
}

/** Stores the account as the login does (the seed's public id of the token), with the use case the graph builds for it. */
fun UIComponent.storeAccount(token: String) = onMainLooper {
    StoreAccountUseCase(
        FetchClientConfigUseCase(configRepository(), userRepository(), ioDispatcher()),
        tokenEncrypter(), accountManagerProvider(), clock(), context(), ioDispatcher(),
    )(StoreAccountUseCase.Params(Authentication(TENANT, token, "pub-${token.removePrefix("token-")}"), isHttps = false))
}

/** Signs in with a stored account and serves the service bindings that the app asks for. */
fun UIComponent.signIn(token: String = "token-anna") {
    ApplicationProvider.getApplicationContext<android.app.Application>().serveBoundServices()
    val account = storeAccount(token)
    // The accounts that earlier tests stored (another user's, switched to last) are gone: a load finds this one alone.
    accountManagerProvider().provide().run { accounts.filter { it.type == account.type && it != account }.forEach(::removeAccountExplicitly) }
    // A load that the app started itself may still hold the session: it ends first.
    awaitSession { it !is SessionState.Loading }
    // The graphs live as long as the process. A session that an earlier test left of this account, as it was just stored
    // (its token, no PIN), stays: loading it again only raced the app's own work on it. Another is loaded again, as the
    // new account's.
    val left = sessionManager().currentState as? SessionState.FullyAuthenticated
    if (left?.userCredentials?.apiCredentials?.token == token && left.userCredentials.pinCodeProperties?.pinCodeHash == null) return
    if (left != null) sessionManager().onSessionReloadRequired()
    onMainLooper { loadUserSessionUseCase()(LoadUserSessionUseCase.Params(isAppInForeground = true)) }
    // The screens start once this account's session is loaded.
    awaitSession { (it as? SessionState.FullyAuthenticated)?.userCredentials?.apiCredentials?.token == token }
}

/** Serves the main thread until the session's state is [done]; fails after a minute. */
private fun UIComponent.awaitSession(done: (SessionState) -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!done(sessionManager().currentState)) {
        check(System.currentTimeMillis() < end) { "the session stays ${sessionManager().currentState}" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The user creates the PIN that the seed's app lock asks for and unlocks the app with it. */
fun UIComponent.unlockWithPin(pin: String = "1234") {
    val lock = appLockController()
    // The lock takes a PIN once the stored tenant config asks for one; a session load may still be storing it.
    val end = System.currentTimeMillis() + 30_000
    while (!lock.savePinCode(pin)) {
        if (System.currentTimeMillis() > end) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    val unlocked = lock.pinCodeAuthenticate(pin).test()
    while (unlocked.completions() == 0L && unlocked.errorCount() == 0) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * The device's screens. Each is started from its intent over the one before, which stops; a finished one is stopped
 * and destroyed as Android does, and the one below comes back to the front. The clock moves as the app waits.
 */
class Screens {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val stack = mutableListOf<ActivityController<out Activity>>()

    init {
        app.serveBoundServices()
        // Frames come as the clock moves (as on a device), not all at once: the splash's progress spinner never ends.
        ShadowChoreographer.setPaused(true)
    }

    fun start(intent: Intent): Activity {
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { stack += it }.setup().get()
    }

    /** Opens each screen that the app starts until one of [type] shows. */
    fun <T : Activity> open(type: Class<T>): T {
        while (true) {
            val intent = nextStarted { it.component?.packageName == app.packageName }
            start(intent).let { if (type.isInstance(it)) return type.cast(it)!! }
        }
    }

    /** The next intent that the app starts an activity with, waiting for it. */
    fun nextStarted(match: (Intent) -> Boolean = { true }): Intent {
        var intent: Intent? = null
        await("a screen is started") { shadowOf(app).nextStartedActivity?.takeIf(match)?.also { intent = it } != null }
        return intent!!
    }

    /** Serves the main thread, 100 ms of the device at a time, until [done]; fails after a minute. */
    fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            app.deviceOnline()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            endFinished()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out: $what, on ${stack.map { it.get().localClassName }}" }
            Thread.sleep(10)
        }
    }

    /** The user leaves the app: each screen finishes, stops and is destroyed, and no longer acts on the session. */
    fun close() {
        stack.forEach { it.get().finish() }
        endFinished()
    }

    private fun endFinished() {
        val top = stack.lastOrNull() ?: return
        stack.filter { it.get().isFinishing }.forEach { screen ->
            stack.remove(screen)
            (if (screen === top) screen.pause().stop() else screen).destroy()
        }
        if (top !in stack && shadowOf(app).peekNextStartedActivity() == null) stack.lastOrNull()?.restart()?.resume()
    }
}

/** The texts that [this] view and the views in it show. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Whether the user sees [this] view: shown, with a size, and inside the window. */
fun View.onScreen(): Boolean = isShown && width > 0 && height > 0 && getGlobalVisibleRect(Rect())

/** The texts that the user sees on screen in [this] view. */
fun View.textsOnScreen(): List<String> = when {
    !onScreen() -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textsOnScreen() }
    else -> emptyList()
}

/** Taps the text [text] that the user sees on screen. */
fun View.tapSeenText(text: String) {
    check(text in textsOnScreen()) { "\"$text\" is not on screen" }
    tapText(text)
}

/** Taps the shown text [text], as a user does: the tap reaches the clickable view that holds it. */
fun View.tapText(text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    generateSequence(find(this)!!) { it.parent as? View }.first { it.isClickable }.performClick()
}

/** The one toolbar that [this] screen shows, where its title, up arrow and actions are. */
fun Activity.shownToolbar(): androidx.appcompat.widget.Toolbar {
    fun bars(view: View): List<androidx.appcompat.widget.Toolbar> = when {
        !view.onScreen() -> emptyList()
        view is androidx.appcompat.widget.Toolbar -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { bars(view.getChildAt(it)) }
        else -> emptyList()
    }
    return bars(window.decorView).also { check(it.size == 1) { "${it.size} toolbars on screen" } }.single()
}

/** The views that [this] view and the views in it show on screen. */
private fun View.viewsOnScreen(): List<View> = when {
    !onScreen() -> emptyList()
    this is ViewGroup -> listOf(this) + (0 until childCount).flatMap { getChildAt(it).viewsOnScreen() }
    else -> listOf(this)
}

/**
 * Taps [label] in the screen's toolbar as a user does: the button the bar shows for it (its text, or the description
 * of its icon, as the up arrow's "Back"), else the bar's overflow button and then the entry in the menu that opens.
 */
fun Activity.tapToolbarAction(label: String) {
    val bar = shownToolbar()
    fun named(view: View) = view.isClickable && label in listOf((view as? TextView)?.text?.toString(), view.contentDescription?.toString())
    bar.viewsOnScreen().firstOrNull(::named)?.let { it.performClick(); return }
    val more = getString(androidx.appcompat.R.string.abc_action_menu_overflow_description)
    checkNotNull(bar.viewsOnScreen().firstOrNull { it.contentDescription?.toString() == more }) { "\"$label\" is not in the toolbar" }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
    val popup = roots.last() as View
    check(label in popup.textsOnScreen()) { "\"$label\" is not on screen" }
    // The menu's entries are rows of a list: a tap on one is the list's item click.
    val row = generateSequence(popup.viewsOnScreen().first { (it as? TextView)?.text?.toString() == label }) { it.parent as? View }
        .first { it.parent is AdapterView<*> }
    (row.parent as AdapterView<*>).run { getPositionForView(row).let { performItemClick(row, it, getItemIdAtPosition(it)) } }
}

/** The Compose elements that [this] screen shows, as accessibility sees them. */
fun Activity.composeNodes(): List<SemanticsNode> {
    fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
    return roots(window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}

/** Taps the Compose element tagged [tagPrefix]... that shows [text], as a user does. */
fun Activity.tapComposeNode(tagPrefix: String, text: String) {
    composeNodes()
        .first { node ->
            node.config.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith(tagPrefix) &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
        }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** The login page's part: posts the backend's login form for a seed user, and hands the redirect it ends in to the login screen. */
fun AuthenticatorActivity.logIn(username: String, password: String) {
    val webView = findViewById<WebView>(R.id.web_view)
    val page = shadowOf(webView).lastLoadedUrl
    val form = URL(page).readText()
    val action = Regex("""<form method="post" action="([^"]+)"""").find(form)!!.groupValues[1]
    val post = URL(URL(page), action).openConnection() as HttpURLConnection
    post.instanceFollowRedirects = false
    post.doOutput = true
    post.outputStream.use { it.write("username=$username&password=$password".toByteArray()) }
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, post.getHeaderField("Location"))
}

/** ParameterizedRobolectricTestRunner whose runs start as Android does: the manifest's content providers before Application.onCreate. */
class ParameterizedAndroidStartRunner(type: Class<*>) : Suite(type, runs(type)) {
    override fun runChild(runner: Runner, notifier: RunNotifier) {
        val method = RobolectricTestRunner::class.java.getDeclaredMethod("getChildren").apply { isAccessible = true }.invoke(runner) as List<*>
        val sandbox = RobolectricTestRunner::class.java.getDeclaredMethod("getSandbox", FrameworkMethod::class.java)
            .apply { isAccessible = true }.invoke(runner, method.first()) as AndroidSandbox
        val environment = sandbox.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.runChild(runner, notifier)
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun runs(type: Class<*>) = Suite::class.java.getDeclaredMethod("getChildren").apply { isAccessible = true }
            .invoke(ParameterizedRobolectricTestRunner(type)) as List<Runner>
    }
}

/** The Android key store is a system service that the JVM lacks: an in-memory one keeps the generated keys by alias. */
class TestAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String) = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as android.security.keystore.KeyGenParameterSpec).keystoreAlias }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey() = SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    companion object {
        val keys = mutableMapOf<String, Key>()
    }
}

/** A short touch, as a finger's tap gives it (the chat's send button takes touches, not clicks). */
fun View.touch() {
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/** Draws the view as the screen shows it into target/screenshots/[name].png; first [frames] frames, each followed by [next]. */
fun View.screenshot(name: String, frames: Int = 0, next: () -> Unit = {}) {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    repeat(frames) { draw(Canvas(bitmap)); next() }
    draw(Canvas(bitmap))
    File("target/screenshots").mkdirs()
    File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
