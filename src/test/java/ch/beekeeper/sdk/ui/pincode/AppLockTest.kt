/*
 * Robolectric tests of the app lock, run signed in against StubBackend with the tenant config's
 * pin_code_authentication flag forced on. setUp waits out the background client-config refresh so
 * that it lands before the edited JSON is written, and keeps the old JSON in tenantConfig. It then
 * leaves the lock so that a protected screen is first sent to PIN creation, as the first test
 * asserts. tearDown clears the session's PIN and restores that JSON. lockScreenOnStart probes the
 * lock by starting SettingsActivity and reading which screen was launched instead, and error()
 * drives the lock's Rx Completables by idling the main looper until they end.
 */
package ch.beekeeper.sdk.ui.pincode

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import android.webkit.WebView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity
import ch.beekeeper.sdk.ui.signIn
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView
import ch.beekeeper.sdk.ui.pincode.ui.views.PinCodeDotsView
import androidx.core.view.children
import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.tapSeenText
import ch.beekeeper.sdk.ui.textsOnScreen
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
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

/**
 * Native graphics and a fixed 360x640 dp xhdpi screen give the screenshots below real pixels at
 * one size.
 */
@RunWith(AndroidStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class AppLockTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }
    private val lock by lazy { ui.appLockController() }

    /**
     * The tenant config JSON as it was before setUp forced the flag; tearDown writes it back, null
     * included.
     */
    private var tenantConfig: String? = null

    @Before
    fun setUp() {
        StubBackend.start()
        ui.signIn()
        // Once signed in, the app refreshes the client config in the background: let it land before the flag is set.
        while (ui.configRepository().shouldUpdateClientConfig().blockingGet()) idle()
        // Twenty more passes, at least 100 ms of sleeps, let work posted after the refresh run
        // before the JSON is read.
        repeat(20) { idle() }
        tenantConfig = ui.userPreferences().tenantConfigJson
        // The flag goes into the feature_flags object; tenantConfig!! and getJSONObject throw if
        // no config is stored or it has no such object.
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
        StubBackend.stop()
    }

    /** The screen the lock sends a protected screen to, or null when it lets it show. */
    private fun lockScreenOnStart(): String? {
        // setup() takes the activity through create, start and resume; Robolectric records an
        // activity the lock starts instead of launching it, so the first recorded one is read, and
        // null means none was started.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }

    private fun Completable.error(): Throwable? {
        val observer = test()
        // test() subscribes at once; the loop, with no deadline, idles until the Completable
        // completes or fails, and null comes back on completion.
        while (observer.completions() == 0L && observer.errorCount() == 0) idle()
        return observer.errors().firstOrNull()
    }

    @Test
    fun `a pin must be created, then is asked for after more than 30 seconds in the background`() {
        assertEquals(MandatoryCreatePinCodeActivity::class.java.name, lockScreenOnStart())
        // Three digits are refused and four accepted, after which protected screens go to the lock
        // screen instead of PIN creation.
        assertFalse(lock.savePinCode("123"))
        assertTrue(lock.savePinCode("1234"))
        assertEquals(PinCodeActivity::class.java.name, lockScreenOnStart())

        // The user types the PIN on the lock screen's keypad.
        val screens = Screens()
        val lockScreen = screens.start(PinCodeActivity.IntentBuilder().build(app))
        // The keypad counts as shown once its 0 key is on screen; all ten digits are then checked.
        screens.await("the keypad shows") { lockScreen.window.decorView.textsOnScreen().contains("0") }
        assertTrue(lockScreen.window.decorView.textsOnScreen().containsAll((0..9).map { "$it" }))
        lockScreen.window.decorView.screenshot("pin-code-lock", frames = 5) { screens.await("a frame") { true } }
        "1234".forEach { lockScreen.window.decorView.tapSeenText("$it") }
        screens.await("the lock screen closes") { lockScreen.isFinishing }
        assertNull(lockScreenOnStart())

        lock.onAppBackgrounded()
        // idleFor moves the looper's clock: 20 s in the background is under the 30 s limit, so
        // returning asks for no PIN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        lock.onAppReturnedFromBackground()
        assertNull(lockScreenOnStart())

        lock.onAppBackgrounded()
        // 31 s is over the limit, so the next protected screen is sent to PinCodeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        lock.onAppReturnedFromBackground()
        assertEquals(PinCodeActivity::class.java.name, lockScreenOnStart())
    }

    @Test
    fun `three wrong pins lock the pin out until a new pin is saved`() {
        lock.savePinCode("1234")
        // The first wrong PIN fails with invalid credentials and counts one try; the second counts
        // two, and the third turns into PermanentFailure.
        val wrong = lock.pinCodeAuthenticate("0000").error() as AppLockAuthException.Failure
        assertEquals(AppLockAuthException.Failure.ERROR_CODE_INVALID_CREDENTIALS, wrong.errorCode)
        assertEquals(1, lock.getInvalidPinCodeTries())
        lock.pinCodeAuthenticate("1111").error()
        assertEquals(AppLockAuthException.PermanentFailure, lock.pinCodeAuthenticate("2222").error())

        // Once locked out even the right PIN is refused, the flow is PIN_CODE_FORGOTTEN, and a
        // protected screen finishes after sending the user to ForgotPinCodeActivity.
        assertEquals(AppLockAuthException.PermanentFailure, lock.pinCodeAuthenticate("1234").error())
        assertEquals(FlowState.PIN_CODE_FORGOTTEN, lock.getFlowState())
        val protected = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(ForgotPinCodeActivity::class.java.name, shadowOf(protected).nextStartedActivity?.component?.className)
        assertTrue(protected.isFinishing)

        // Saving a new PIN sets the try count back to 0, and the new PIN is accepted.
        lock.savePinCode("4321")
        assertEquals(0, lock.getInvalidPinCodeTries())
        assertNull(lock.pinCodeAuthenticate("4321").error())
    }

    @Test
    fun `without the feature flag the lock is off and screens open directly`() {
        ui.userPreferences().tenantConfigJson = JSONObject(tenantConfig!!)
            .apply { getJSONObject("feature_flags").put("pin_code_authentication", false) }.toString()
        // With the flag off the flow is DISABLED, no PIN can be saved, and protected screens start
        // without a redirect.
        assertEquals(FlowState.DISABLED, lock.getFlowState())
        assertFalse(lock.savePinCode("1234"))
        assertNull(lockScreenOnStart())
    }

    @Test
    fun `Forgot PIN code on the lock screen, then log out, ends on the login page`() {
        lock.savePinCode("1234")
        val screens = Screens()
        screens.start(SettingsActivity.IntentBuilder().build(app))
        // With a PIN saved and not yet entered, the lock screen opens over Settings.
        val lockScreen = screens.open(PinCodeActivity::class.java)
        screens.await("the lock screen shows Forgot PIN code") { app.getString(R.string.btn_forgot_pin_code) in lockScreen.window.decorView.textsOnScreen() }
        lockScreen.window.decorView.tapSeenText(app.getString(R.string.btn_forgot_pin_code))
        val forgot = screens.open(ForgotPinCodeActivity::class.java)
        val texts = listOf(R.string.title_forgot_pin_code, R.string.description_forgot_pin_code, R.string.btn_logout).map(app::getString)
        screens.await("the forgot PIN screen shows") { forgot.window.decorView.textsOnScreen() == texts }
        forgot.window.decorView.screenshot("pin-code-forgot")
        forgot.window.decorView.tapSeenText(app.getString(R.string.btn_logout))
        val login = screens.open(AuthenticatorActivity::class.java)
        // Logging out loads the tenant URL's login page in the web view, and the stub backend no
        // longer accepts Anna's token.
        assertEquals(app.getString(R.string.tenant_url) + "/login", shadowOf(login.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertFalse(StubBackend.accepts("token-anna"))
    }

    @Test
    fun `Settings, PIN code, Change PIN code takes a new PIN typed twice on the keypad`() {
        lock.savePinCode("1234")
        // Unlocked first, unlike the test above, so Settings shows its rows without the lock
        // screen in front.
        assertNull(lock.pinCodeAuthenticate("1234").error())
        val screens = Screens()
        val settings = screens.start(SettingsActivity.IntentBuilder().build(app))
        screens.await("the PIN code row shows") { app.getString(R.string.title_pin_code_settings) in settings.window.decorView.textsOnScreen() }
        settings.window.decorView.tapSeenText(app.getString(R.string.title_pin_code_settings))
        val pinSettings = screens.open(PinCodeSettingsActivity::class.java)
        val rows = listOf(R.string.btn_use_biometrics, R.string.title_change_pin_code).map(app::getString)
        screens.await("the PIN settings rows show") { pinSettings.window.decorView.textsOnScreen().containsAll(rows) }
        pinSettings.window.decorView.screenshot("pin-code-settings")
        pinSettings.window.decorView.tapSeenText(app.getString(R.string.title_change_pin_code))

        val change = screens.open(ChangePinCodeActivity::class.java)
        screens.await("the keypad shows") { change.window.decorView.textsOnScreen().contains("0") }
        change.window.decorView.screenshot("pin-code-change")
        "5678".forEach { change.window.decorView.tapSeenText("$it") }
        val dots = change.findViewById<PinCodeDotsView>(R.id.pin_code_dots_view)
        // The second entry waits for the retype prompt and for every dot to be empty again, so its
        // taps start from no digits entered.
        screens.await("the retype step, its dots empty") {
            app.getString(R.string.description_retype_pin_code) in change.window.decorView.textsOnScreen() &&
                dots.children.filterIsInstance<DotView>().all { it.state == DotView.DotViewState.EMPTY }
        }
        "5678".forEach { change.window.decorView.tapSeenText("$it") }
        // The change counts as confirmed when the latest dialog is a showing AlertDialog whose
        // title is the PIN-changed text.
        screens.await("the change is confirmed") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == app.getString(R.string.title_dialog_pin_code_changed)
        }
        // The screens' frames come as the clock moves, so the lock's answer is awaited as the screens are.
        fun accepts(pin: String) = lock.pinCodeAuthenticate(pin).test().also { answer ->
            screens.await("the lock answers") { answer.completions() + answer.errorCount() > 0 }
        }.completions() == 1L
        // accepts is true only for one completion, so an error means refused: the old PIN 1234 is
        // refused and 5678 accepted.
        assertFalse(accepts("1234"))
        assertTrue(accepts("5678"))
    }
}
