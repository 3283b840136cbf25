/*
 * Base of the domain tests: the app runs through its own start under AndroidStartRunner, with a
 * shadow for the encrypted database. A stub backend is served once per test class. Subclasses get
 * signIn, network and settle. signIn waits for the app's own session loading, then sets
 * credentials, fetches the client config and marks the user authenticated, in that order. settle
 * is the one wait used throughout: it advances the main looper in 50 ms steps until a condition
 * holds.
 */
package ch.beekeeper.sdk.ui.domains

import android.app.Application
import android.net.ConnectivityManager
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase
import ch.beekeeper.sdk.ui.dagger.components.UIComponent
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.app.serveBoundServices
import ch.beekeeper.sdk.ui.StubBackend
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

/** The app as BeekeeperApplication starts it, signed in against the stubs/backend server (routed by http.proxyHost). */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
abstract class DomainsTest {

    protected val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Looked up lazily, on first use in a test rather than when the test instance is created.
     */
    protected val ui: UIComponent by lazy { UIComponentProvider[app] }

    @Before
    fun serveServiceBinders() {
        app.serveBoundServices()
    }

    /**
     * name and id pick the account; the token and public id are derived from the name, e.g. "anna"
     * gives "token-anna" and "pub-anna".
     */
    protected fun signIn(name: String = "anna", id: String = "1001") {
        // The app's own start first loads the stored session (none yet, or the process's last one): let it run out.
        settle(millis = 300)
        // Waits until the session has left both NotInitialized and Loading, so the stored-session
        // load can't overwrite the credentials set next.
        settle({ ui.sessionManager().currentState.let { it !is SessionState.NotInitialized && it !is SessionState.Loading } })
        val bundle = CredentialsBundle(token = "token-$name", domainName = TENANT, https = false, publicId = "pub-$name")
        val account = AccountName(TENANT, id)
        ui.sessionManager().onApiCredentialsUpdated(bundle, account)
        runBlocking {
            // force = true fetches the config from the backend even if one is already stored.
            CoreComponentProvider[app].fetchAndStoreClientConfigUseCase()(FetchAndStoreClientConfigUseCase.Params(force = true)).getOrThrow()
        }
        // The current user is read only after the config fetch has completed.
        ui.sessionManager().onUserAuthenticated(bundle, account, ui.userRepository().getCurrentUser().blockingGet(), null)
        // Waits until the tenant config has been stored before the test goes on.
        settle({ ui.userPreferences().tenantConfigJson != null })
        settle(millis = 500)
        // The session starts with the network reported as available.
        network(true)
    }

    /** What the platform reports to the app's default-network callback (Robolectric reports nothing by itself); the graph keeps the context it was built with. */
    protected fun network(connected: Boolean) = shadowOf(ui.context().getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach {
        // Both cases report the same network, number 1.
        if (connected) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1))
    }

    /**
     * With the default condition, which is never true, this simply runs for the whole millis. A
     * timeout returns without failing, so callers check the condition themselves where it matters.
     */
    protected fun settle(until: () -> Boolean = { false }, millis: Long = 30_000) {
        val end = System.currentTimeMillis() + millis
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // The condition is checked after each idle and before the sleep, so a condition
            // already met returns at once.
            if (until()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    companion object {
        const val TENANT = "tenant.devtenant.example"

        @BeforeClass
        @JvmStatic
        fun startBackend() = StubBackend.serve()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StubBackend.stop()
    }
}
