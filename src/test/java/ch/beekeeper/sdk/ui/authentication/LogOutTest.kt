/*
 * Tests two ways of leaving a signed-in session, both ending on AuthenticatorActivity's web view
 * showing the tenant's login URL with no accounts left in the account manager. One way is logging
 * out from the home screen's last navigation tab. The other is confirming the session-expired
 * dialog after the backend revoked the token. Before each test the stub backend is started, then
 * the user is signed in and unlocked with the PIN. Each test then opens the launcher's activity
 * and waits for HomeActivity through Screens. Views are found by walking the window's decor view
 * and polling until the wanted text appears.
 */
package ch.beekeeper.sdk.ui.authentication

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.customviews.BottomNavigationBar
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.signIn
import ch.beekeeper.sdk.ui.tapText
import ch.beekeeper.sdk.ui.texts
import ch.beekeeper.sdk.ui.unlockWithPin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Log out and session expiry, from the home screen that the launcher opens. */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class LogOutTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the component is first fetched inside setUp, after StubBackend.start().
     */
    private val ui by lazy { UIComponentProvider.get(app) }
    private val screens by lazy { Screens() }

    @Before
    fun setUp() {
        // The backend is started first so the sign-in and PIN unlock after it run against it.
        StubBackend.start()
        ui.signIn()
        ui.unlockWithPin()
    }

    /** Each test starts with the seed's tokens: log out ends them on the backend. */
    @After
    fun tearDown() = StubBackend.stop()

    /**
     * Starts the app as its launcher icon would, then waits for HomeActivity; the `!!` fails the
     * test if the package has no launch intent.
     */
    private fun openHome(): HomeActivity {
        screens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return screens.open(HomeActivity::class.java)
    }

    /** Taps the positive button of the dialog that shows [message]. */
    private fun confirmDialog(message: String) {
        // Held outside the lambda because await's check must return a Boolean, while the matched
        // dialog is needed afterwards.
        var dialog: AlertDialog? = null
        screens.await("a dialog says: $message") {
            // Only a showing AlertDialog whose texts include the message matches, so an earlier or
            // dismissed dialog is passed over and polled again.
            dialog = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && message in it.window!!.decorView.texts() }
            dialog != null
        }
        // The dialog is the one kept by the check that ended the wait.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun logOutFromMoreTab(home: HomeActivity) {
        // The More tab is taken as the nav bar's last child; with five children that is index 4.
        home.findViewById<BottomNavigationBar>(R.id.nav_bar).let { it.getChildAt(it.childCount - 1).performClick() }
        val logOut = app.getString(R.string.btn_logout)
        screens.await("the More tab lists Log out") {
            // Each poll scrolls every list to its last position, so rows near the end are bound
            // and their texts can be found, even if items arrive after the first poll.
            home.window.decorView.lists().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            logOut in home.window.decorView.texts()
        }
        home.window.decorView.tapText(logOut)
        confirmDialog(app.getString(R.string.title_confirm_logout))
    }

    /**
     * Depth first: a RecyclerView yields itself without looking inside; a ViewGroup yields its
     * children's lists in child order; any other view yields an empty list.
     */
    private fun View.lists(): List<RecyclerView> = (this as? RecyclerView)?.let { listOf(it) }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).lists() } }.orEmpty()

    private fun loginPage() = screens.open(AuthenticatorActivity::class.java).findViewById<WebView>(R.id.web_view)

    @Test
    fun `log out from the More tab ends on the login page and ends the token on the backend`() {
        logOutFromMoreTab(openHome())
        // The web view's last load is the tenant URL resource with "/login" appended.
        assertEquals(app.getString(R.string.tenant_url) + "/login", shadowOf(loginPage()).lastLoadedUrl)
        assertFalse(StubBackend.accepts("token-anna"))
        assertTrue(ui.accountManagerProvider().provide().accounts.isEmpty())
    }

    @Test
    fun `OK on the session expired dialog ends on the login page`() {
        // The token is revoked before home opens, so the app meets a session the backend no longer
        // accepts.
        StubBackend.revoke("token-anna")
        openHome()
        confirmDialog(app.getString(R.string.title_session_expired))
        assertEquals(app.getString(R.string.tenant_url) + "/login", shadowOf(loginPage()).lastLoadedUrl)
        assertTrue(ui.accountManagerProvider().provide().accounts.isEmpty())
    }
}
