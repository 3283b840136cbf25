/*
 * Exercises the change-password dialog from Settings against the stub backend. anna's stored
 * account is signed in and the app's PIN unlocked before any screen starts, so Settings opens on a
 * live session. The test checks the settings rows and the form's fields, then submits twice on the
 * same dialog. A wrong current password must show the server's message in the form. The right one
 * must close it, show the confirmation, and let the backend's login page accept the new password.
 */
package ch.beekeeper.sdk.ui.authentication

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.onScreen
import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.signIn
import ch.beekeeper.sdk.ui.tapSeenText
import ch.beekeeper.sdk.ui.texts
import ch.beekeeper.sdk.ui.textsOnScreen
import ch.beekeeper.sdk.ui.unlockWithPin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Settings → Change password (PasswordDialog) against the backend. */
@RunWith(AndroidStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class ChangePasswordTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Looked up on first use, inside the test, from the application the run created.
     */
    private val ui by lazy { UIComponentProvider.get(app) }

    @Test
    fun `a wrong current password shows the server's message, the right one changes the password`() {
        // Must come before `signIn`: storing the account encrypts its token with the key store
        // this installs.
        StubBackend.start()
        // Uses the default token "token-anna" and returns once that token's session is fully
        // loaded.
        ui.signIn()
        // Gives up silently after 30 s if the lock never takes a PIN, so the test then goes on
        // with the app still locked.
        ui.unlockWithPin()
        val screens = Screens()
        val settings = screens.start(SettingsActivity.IntentBuilder().build(app))
        // The rows are read through the string resources, so the check follows the texts the
        // screen shows.
        val rows = listOf(R.string.title_notification_settings, R.string.title_change_password, R.string.title_pin_code_settings).map(app::getString)
        // `containsAll` ignores the rows' order and any further rows.
        screens.await("the settings rows show") { settings.window.decorView.textsOnScreen().containsAll(rows) }
        // With native graphics mode this draws real pixels into target/screenshots/settings.png.
        settings.window.decorView.screenshot("settings")
        // Change password opens its dialog once the user's data is loaded.
        screens.await("the password dialog opens") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true ||
                false.also { settings.window.decorView.tapSeenText(app.getString(R.string.title_change_password)) }
        }
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        // The forgot-password link being on screen is taken as the sign that the form is laid out.
        screens.await("the form shows its fields") { form.findViewById<View>(R.id.forgot_password)!!.onScreen() }
        form.window!!.decorView.screenshot("settings-change-password")
        // The hints are compared in field order. Fields not on screen are filtered out first, so a
        // hidden expected field shortens the list and the comparison fails.
        assertEquals(
            listOf(R.string.hint_current_password, R.string.hint_new_password, R.string.hint_repeat_new_password).map(app::getString),
            listOf(R.id.input_password_old, R.id.input_password_new, R.id.input_password_new_repeat)
                .map { form.findViewById<EditText>(it)!! }.filter { it.onScreen() }.map { it.hint.toString() },
        )
        assertTrue(app.getString(R.string.btn_forgot_password) in form.window!!.decorView.textsOnScreen())
        // The repeat field always gets the new password, so only the server's check of the current
        // password decides each outcome.
        fun submit(current: String, new: String) {
            form.findViewById<EditText>(R.id.input_password_old)!!.setText(current)
            form.findViewById<EditText>(R.id.input_password_new)!!.setText(new)
            form.findViewById<EditText>(R.id.input_password_new_repeat)!!.setText(new)
            form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Stays empty until a refusal arrives, which is what the first await below waits on.
        val error = form.findViewById<TextView>(R.id.password_error)!!

        submit("not-my-password", "rye-bread")
        screens.await("the server's refusal shows") { error.text.isNotEmpty() }
        // The server's message is shown exactly as the backend sends it.
        assertEquals("wrong current password", error.text.toString())

        // The second submit reuses the same form; success is judged by the dialog closing, not by
        // the error text.
        submit("anna-pass", "rye-bread")
        screens.await("the dialog closes") { !form.isShowing }
        // `texts()` counts every shown view even if it lies outside the window, so a confirmation
        // drawn off the window's edge still passes.
        screens.await("the confirmation shows") { app.getString(R.string.warning_password_changed) in settings.window.decorView.texts() }
        // A 302 from the backend's login page proves the backend itself took the new password.
        assertTrue(StubBackend.logsIn("anna", "rye-bread"))
    }
}
