package ch.beekeeper.sdk.ui.pincode

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity
import ch.beekeeper.sdk.ui.signIn
import io.reactivex.Completable
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class AppLockTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }
    private val lock by lazy { ui.appLockController() }

    private var tenantConfig: String? = null

    @Before
    fun setUp() {
        StubBackend.start()
        ui.signIn()
        // Once signed in, the app refreshes the client config in the background: let it land before the flag is set.
        while (ui.configRepository().shouldUpdateClientConfig().blockingGet()) idle()
        repeat(20) { idle() }
        tenantConfig = ui.userPreferences().tenantConfigJson
        ui.userPreferences().tenantConfigJson = JSONObject(tenantConfig!!)
            .apply { getJSONObject("feature_flags").put("pin_code_authentication", true) }.toString()
        lock.savePinCode("0000")
        lock.reset()
        ui.sessionManager().onPinCodeUpdated(null)
    }

    @After
    fun tearDown() {
        ui.sessionManager().onPinCodeUpdated(null)
        ui.userPreferences().tenantConfigJson = tenantConfig
    }

    /** The screen the lock sends a protected screen to, or null when it lets it show. */
    private fun lockScreenOnStart(): String? {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }

    private fun Completable.error(): Throwable? {
        val observer = test()
        while (observer.completions() == 0L && observer.errorCount() == 0) idle()
        return observer.errors().firstOrNull()
    }

    @Test
    fun `a pin must be created, then is asked for after more than 30 seconds in the background`() {
        assertEquals(MandatoryCreatePinCodeActivity::class.java.name, lockScreenOnStart())
        assertFalse(lock.savePinCode("123"))
        assertTrue(lock.savePinCode("1234"))
        assertEquals(PinCodeActivity::class.java.name, lockScreenOnStart())

        assertNull(lock.pinCodeAuthenticate("1234").error())
        assertNull(lockScreenOnStart())

        lock.onAppBackgrounded()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        lock.onAppReturnedFromBackground()
        assertNull(lockScreenOnStart())

        lock.onAppBackgrounded()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        lock.onAppReturnedFromBackground()
        assertEquals(PinCodeActivity::class.java.name, lockScreenOnStart())
    }

    @Test
    fun `three wrong pins lock the pin out until a new pin is saved`() {
        lock.savePinCode("1234")
        val wrong = lock.pinCodeAuthenticate("0000").error() as AppLockAuthException.Failure
        assertEquals(AppLockAuthException.Failure.ERROR_CODE_INVALID_CREDENTIALS, wrong.errorCode)
        assertEquals(1, lock.getInvalidPinCodeTries())
        lock.pinCodeAuthenticate("1111").error()
        assertEquals(AppLockAuthException.PermanentFailure, lock.pinCodeAuthenticate("2222").error())

        assertEquals(AppLockAuthException.PermanentFailure, lock.pinCodeAuthenticate("1234").error())
        assertEquals(FlowState.PIN_CODE_FORGOTTEN, lock.getFlowState())
        val protected = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(ForgotPinCodeActivity::class.java.name, shadowOf(protected).nextStartedActivity?.component?.className)
        assertTrue(protected.isFinishing)

        lock.savePinCode("4321")
        assertEquals(0, lock.getInvalidPinCodeTries())
        assertNull(lock.pinCodeAuthenticate("4321").error())
    }

    @Test
    fun `without the feature flag the lock is off and screens open directly`() {
        ui.userPreferences().tenantConfigJson = JSONObject(tenantConfig!!)
            .apply { getJSONObject("feature_flags").put("pin_code_authentication", false) }.toString()
        assertEquals(FlowState.DISABLED, lock.getFlowState())
        assertFalse(lock.savePinCode("1234"))
        assertNull(lockScreenOnStart())
    }
}
