package ch.beekeeper.sdk.ui.domains.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.signIn
import ch.beekeeper.sdk.ui.storeAccount
import ch.beekeeper.sdk.ui.tapComposeNode
import ch.beekeeper.sdk.ui.unlockWithPin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The Account screen with two stored accounts. */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class AccountScreenTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }

    @Test
    fun `tapping another stored account switches to it`() {
        StubBackend.start()
        // Ben signed in before: Anna, signed in last, is the current account.
        ui.storeAccount("token-ben")
        ui.signIn()
        ui.unlockWithPin()
        val screens = Screens()
        val accounts = screens.start(AccountActivity.IntentBuilder().build(app))
        screens.await("ben is listed") { runCatching { accounts.tapComposeNode("accountPageLoggedInAccountItem", "Ben") }.isSuccess }
        screens.open(HomeActivity::class.java)
        assertEquals("1002", (ui.sessionManager().currentState as SessionState.FullyAuthenticated).user.id)
    }
}
