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
import ch.beekeeper.sdk.ui.signIn
import ch.beekeeper.sdk.ui.texts
import ch.beekeeper.sdk.ui.unlockWithPin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Settings → Change password (PasswordDialog) against the backend. */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class ChangePasswordTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }

    @Test
    fun `a wrong current password shows the server's message, the right one changes the password`() {
        StubBackend.start()
        ui.signIn()
        ui.unlockWithPin()
        val screens = Screens()
        val settings = screens.start(SettingsActivity.IntentBuilder().build(app))
        // Change password opens its dialog once the user's data is loaded.
        screens.await("the password dialog opens") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true ||
                false.also { settings.findViewById<View>(R.id.change_password_button).performClick() }
        }
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        fun submit(current: String, new: String) {
            form.findViewById<EditText>(R.id.input_password_old)!!.setText(current)
            form.findViewById<EditText>(R.id.input_password_new)!!.setText(new)
            form.findViewById<EditText>(R.id.input_password_new_repeat)!!.setText(new)
            form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val error = form.findViewById<TextView>(R.id.password_error)!!

        submit("not-my-password", "rye-bread")
        screens.await("the server's refusal shows") { error.text.isNotEmpty() }
        assertEquals("wrong current password", error.text.toString())

        submit("anna-pass", "rye-bread")
        screens.await("the dialog closes") { !form.isShowing }
        screens.await("the confirmation shows") { app.getString(R.string.warning_password_changed) in settings.window.decorView.texts() }
        assertTrue(StubBackend.logsIn("anna", "rye-bread"))
    }
}
