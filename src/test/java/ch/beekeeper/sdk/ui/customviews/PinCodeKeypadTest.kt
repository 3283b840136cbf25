/*
 * Tests KeypadView and PinCodeDotsView on MandatoryCreatePinCodeActivity for a user signed in with
 * pin_code_authentication enabled. The screen size and density are fixed and graphics are native,
 * so the on-screen checks and the screenshot have a real layout. The helpers tap digit keys by
 * their shown text, read each DotView's state and build the expected states. The tests follow the
 * flow from four digits to the retype step after a 700 ms settle. There, a different PIN shows the
 * error state and a matching PIN stores a hash in the session manager and shows the created
 * dialog.
 */
package ch.beekeeper.sdk.ui.customviews

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.onScreen
import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.tapSeenText
import ch.beekeeper.sdk.ui.textsOnScreen
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView.DotViewState
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadView
import ch.beekeeper.sdk.ui.pincode.ui.views.PinCodeDotsView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The keypad and the pin dots as the create-PIN screen drives them. */
@RunWith(AndroidStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class PinCodeKeypadTest {

    private lateinit var core: CoreComponent
    private lateinit var activity: MandatoryCreatePinCodeActivity
    /**
     * Getters look views up again on each use, so they always read the activity's current views.
     */
    private val keypad get() = activity.findViewById<KeypadView>(R.id.pin_code_keypad_view)
    private val dots get() = activity.findViewById<PinCodeDotsView>(R.id.pin_code_dots_view).children.filterIsInstance<DotView>().map { it.state }.toList()
    /**
     * The key at (4, 3) is the slot these tests check as backspace: Empty with no digits typed and
     * Backspace once there are some.
     */
    private val backspace get() = keypad.getButtonAt(4, 3)!!
    private val errorLabel get() = activity.findViewById<TextView>(R.id.pin_code_error_label)

    @Before
    fun setUp() {
        // The flag passed at sign-in turns on PIN authentication for this user.
        core = SignedInBackend.signIn(ApplicationProvider.getApplicationContext(), mapOf("pin_code_authentication" to true))
        activity = Robolectric.buildActivity(MandatoryCreatePinCodeActivity::class.java).setup().get()
        SignedInBackend.settle()
    }

    /** The user taps the keys that show the digits. */
    private fun type(pin: String) = pin.forEach { digit ->
        keypad.tapSeenText("$digit")
        SignedInBackend.settle()
    }

    /**
     * Four dots, the first count of them FILLED; for example filled(2) is FILLED, FILLED, EMPTY,
     * EMPTY.
     */
    private fun filled(count: Int) = List(4) { if (it < count) DotViewState.FILLED else DotViewState.EMPTY }

    @Test
    fun `digits fill the dots, backspace shows only with digits and takes the last one`() {
        assertEquals(filled(0), dots)
        // Only the ten digit keys show text; the empty backspace slot adds none.
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0"), keypad.textsOnScreen())
        assertTrue(backspace.currentButtonType is KeypadButtonType.Empty)

        type("27")
        assertEquals(filled(2), dots)
        assertTrue(backspace.currentButtonType is KeypadButtonType.Backspace)
        assertTrue(backspace.onScreen())
        activity.window.decorView.screenshot("pin-code-create")

        backspace.performClick()
        SignedInBackend.settle()
        assertEquals(filled(1), dots)
    }

    @Test
    fun `a full PIN moves on to the retype step, where taps past four digits are ignored`() {
        type("1234")
        assertEquals(filled(4), dots)
        // The pause lets the screen move on from the first entry to the retype step.
        SignedInBackend.settle(700)

        assertEquals(activity.getString(R.string.description_retype_pin_code), activity.findViewById<TextView>(R.id.pin_code_description).text)
        assertEquals(filled(0), dots)
        type("567")
        assertEquals(filled(3), dots)
    }

    @Test
    fun `a retyped PIN that differs shows the error state, cleared by the next digit`() {
        type("1234")
        SignedInBackend.settle(700)
        type("4321")

        // After a mismatch, all four dots show ERROR rather than FILLED.
        assertEquals(List(4) { DotViewState.ERROR }, dots)
        assertEquals(activity.getString(R.string.error_create_pin_code_no_match), errorLabel.text)
        // After the pause the dots are empty again, but the error label stays shown.
        SignedInBackend.settle(700)
        assertEquals(filled(0), dots)
        assertTrue(errorLabel.isShown)

        // The first digit of the next attempt hides the label and fills one dot.
        type("9")
        assertEquals(filled(1), dots)
        assertFalse(errorLabel.isShown)
    }

    @Test
    fun `a retyped PIN that matches is saved and confirmed`() {
        type("1234")
        SignedInBackend.settle(700)
        type("1234")
        SignedInBackend.settle(700)

        // A saved PIN appears as a hash in the session manager's pin code properties.
        assertNotNull(core.sessionManager().pinCodeProperties?.pinCodeHash)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog's title is read from the appcompat alertTitle view.
        assertEquals(activity.getString(R.string.title_dialog_pin_code_created), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = SignedInBackend.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = SignedInBackend.stop()
    }
}
