package ch.beekeeper.sdk.ui.domains.account

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.composeNodes
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment
import ch.beekeeper.sdk.ui.onScreen
import ch.beekeeper.sdk.ui.signIn
import ch.beekeeper.sdk.ui.storeAccount
import ch.beekeeper.sdk.ui.tapComposeNode
import ch.beekeeper.sdk.ui.tapSeenText
import ch.beekeeper.sdk.ui.textsOnScreen
import ch.beekeeper.sdk.ui.unlockWithPin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import javax.imageio.ImageIO

/** The Account screen, opened from the home screen's title, with anna signed in and ben's account stored too; home's toolbar shows the signed-in user's avatar. */
@RunWith(AndroidStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class AccountScreenTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }
    private val screens by lazy { Screens() }

    /** The colour at the middle of the pictures that home's toolbar showed, one for each opening. */
    private val shownAvatars = mutableListOf<Int>()

    /** Home from the launcher, whose toolbar shows the user's avatar, then its title, which opens the Account screen. */
    private fun openAccountScreen(userId: String): AccountActivity {
        screens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val home = screens.open(HomeActivity::class.java)
        screens.await("the home title") { home.findViewById<View>(R.id.toolbar_titles)?.isShown == true }
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeScreenFragment>().single()
        screens.await("$userId's avatar in home's toolbar") {
            home.findViewById<View>(R.id.toolbar_avatar_container)?.onScreen() == true && homeTab.userData.item?.avatar?.endsWith("/avatars/$userId.png") == true
        }
        // The picture that the backend serves for the user (a solid colour), loaded and shown.
        val served = ImageIO.read(URL(homeTab.userData.item!!.avatar)).getRGB(0, 0)
        val avatar = home.findViewById<View>(R.id.toolbar_avatar)
        val shown = { Bitmap.createBitmap(avatar.width, avatar.height, Bitmap.Config.ARGB_8888).also { avatar.draw(Canvas(it)) }.run { getPixel(width / 2, height / 2) } }
        screens.await("$userId's picture in home's toolbar") { shown() == served }
        shownAvatars += served
        home.findViewById<View>(R.id.toolbar_titles).performClick()
        return screens.open(AccountActivity::class.java)
    }

    /** The name that the Account screen's header shows as the active account. */
    private fun AccountActivity.activeAccount(): String? = composeNodes()
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) in setOf("accountPageActive", "activeAccountContainer") }
        ?.config?.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    @Test
    fun `tapping another stored account switches to it`() {
        StubBackend.start()
        // signIn first: it hands the bound services their binders before the app's screens bind and unbind them.
        ui.signIn()
        ui.storeAccount("token-ben")
        ui.unlockWithPin()
        val accounts = openAccountScreen("1001")
        screens.await("anna active, ben listed") {
            accounts.activeAccount() == "Anna Keller" && runCatching { accounts.tapComposeNode("accountPageLoggedInAccountItem", "Ben") }.isSuccess
        }
        screens.await("ben's session") { (ui.sessionManager().currentState as? SessionState.FullyAuthenticated)?.user?.id == "1002" }
        screens.close()

        val again = openAccountScreen("1002")
        screens.await("ben active") { again.activeAccount() == "Ben Meier" }
        assertEquals("token-ben", ui.sessionManager().userCredentials.apiCredentials.token)
        // Anna's picture and ben's tell the accounts apart.
        assertNotEquals(shownAvatars[0], shownAvatars[1])
        screens.close()
    }

    @Test
    fun `a switch that fails on a dropped connection keeps the other account to switch to later`() {
        StubBackend.start()
        ui.signIn()
        ui.storeAccount("token-ben")
        ui.unlockWithPin()
        val accounts = openAccountScreen("1001")
        val benListed = {
            accounts.composeNodes().any { node ->
                node.config.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith("accountPageLoggedInAccountItem") &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Ben" in it.text }
            }
        }
        screens.await("ben listed") { benListed() }
        // The connection drops: the switch cannot reach the backend for ben's config.
        StubBackend.stop()
        accounts.tapComposeNode("accountPageLoggedInAccountItem", "Ben")
        // The failure dialog among those shown: the switch showed its progress dialog too.
        val failure = {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
                it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() == app.getString(R.string.error_title_switch_account)
            }
        }
        val ok = app.getString(R.string.btn_ok)
        screens.await("the switch failure dialog and its OK") { failure()?.window?.decorView?.textsOnScreen().orEmpty().contains(ok) }
        failure()!!.window!!.decorView.tapSeenText(ok)
        assertEquals("1001", ui.sessionManager().userCredentials.userId)

        // Back online, ben is still there to switch to.
        StubBackend.start()
        screens.await("ben listed and switched to") { runCatching { accounts.tapComposeNode("accountPageLoggedInAccountItem", "Ben") }.isSuccess }
        screens.await("ben's session") { (ui.sessionManager().currentState as? SessionState.FullyAuthenticated)?.user?.id == "1002" }
        screens.close()
    }
}
