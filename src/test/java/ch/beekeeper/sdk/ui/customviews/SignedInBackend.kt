package ch.beekeeper.sdk.ui.customviews

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.serveBoundServices
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase
import ch.beekeeper.sdk.ui.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Starts stubs/backend on a free port and signs anna in as CoreTest does, up to a fully authenticated session. */
object SignedInBackend {
    const val TENANT = "tenant.devtenant.example"
    fun start() = StubBackend.serve()

    fun stop() = StubBackend.stop()

    /** A call of another client (another user's token) straight to the backend. */
    fun call(method: String, path: String, token: String, body: String? = null): Int =
        (URL("http://$TENANT/api/2/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Token $token")
            body?.let { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { o -> o.write(it.toByteArray()) } }
            responseCode.also { disconnect() }
        }

    fun signIn(application: Application, flags: Map<String, Boolean> = emptyMap()): CoreComponent = runBlocking {
        val core = CoreComponentProvider[application]
        // On Android, unbinding calls no onServiceDisconnected.
        shadowOf(application).setUnbindServiceCallsOnServiceDisconnected(false)
        // The app's own start first loads the stored session (none yet, or the process's last one): let it run out.
        repeat(2) { settle(150) }
        val deadline = System.currentTimeMillis() + 10_000
        while (core.sessionManager().currentState.let { it is SessionState.NotInitialized || it is SessionState.Loading } && System.currentTimeMillis() < deadline) settle(50)
        val bundle = CredentialsBundle(token = "token-anna", domainName = TENANT, https = false, publicId = "pub-anna")
        val account = AccountName(TENANT, "1001")
        core.sessionManager().onApiCredentialsUpdated(bundle, account)
        core.fetchAndStoreClientConfigUseCase()(FetchAndStoreClientConfigUseCase.Params(force = true)).getOrThrow()
        val config = core.configRepository().getClientConfig().blockingGet()
        val tenant = config.tenant!!.asJsonObject
        flags.forEach { (name, value) -> tenant.getAsJsonObject("feature_flags").addProperty(name, value) }
        core.userPreferences().tenantConfigJson = tenant.toString()
        core.sessionManager().onUserAuthenticated(bundle, account, config.user!!, null)
        application.serveBoundServices()
        core
    }

    /** The device's part, before a test's other rules run the main looper: on Android, unbinding calls no onServiceDisconnected. */
    val device = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                shadowOf(ApplicationProvider.getApplicationContext<Application>()).setUnbindServiceCallsOnServiceDisconnected(false)
                base.evaluate()
            }
        }
    }

    /** Lets the app's delayed steps (computation scheduler) run out, then the main looper with its animations. */
    fun settle(millis: Long = 0) {
        if (millis > 0) Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
