package ch.beekeeper.sdk.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.serveBoundServices
import ch.beekeeper.sdk.core.authentication.model.Authentication
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import java.net.ServerSocket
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

/** stubs/backend on a free port of this machine; the JVM's http calls reach the tenant's host through http.proxyHost. */
object StubBackend {
    private var backend: Process? = null

    /** The backend, and the device's key store that the stored accounts' tokens are encrypted with. */
    fun start() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestAndroidKeyStore())
        serve()
    }

    /** [options] go to the backend's command line (e.g. --realtime host:port). */
    fun serve(vararg options: String) {
        if (backend?.isAlive == true) return
        // Android's runtime always installs a default handler, which the app wraps; a plain JVM has none.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val port = ServerSocket(0).use { it.localPort }
        backend = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "$port", "--quiet", *options)
            .redirectErrorStream(true).start().also { it.inputStream.bufferedReader().readLine() }
        Runtime.getRuntime().addShutdownHook(Thread { backend?.destroy() })
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", "$port")
    }

    fun stop() {
        backend?.destroyForcibly()?.waitFor()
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

/** Stores the account as the login does, with the use case the graph builds for it. */
fun UIComponent.storeAccount(token: String) = onMainLooper {
    StoreAccountUseCase(
        FetchClientConfigUseCase(configRepository(), userRepository(), ioDispatcher()),
        tokenEncrypter(), accountManagerProvider(), clock(), context(), ioDispatcher(),
    )(StoreAccountUseCase.Params(Authentication(TENANT, token, "pub-$token"), isHttps = false))
}

/** Signs in with a stored account and serves the service bindings that the app asks for. */
fun UIComponent.signIn(token: String = "token-anna") {
    ApplicationProvider.getApplicationContext<android.app.Application>().serveBoundServices()
    storeAccount(token)
    onMainLooper { loadUserSessionUseCase()(LoadUserSessionUseCase.Params(isAppInForeground = true)) }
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
