package ch.beekeeper.sdk.ui.authentication

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.authentication.model.AccountExitReason
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.SplashActivity
import ch.beekeeper.sdk.ui.TENANT
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.onMainLooper
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras
import ch.beekeeper.sdk.ui.signIn
import ch.beekeeper.sdk.ui.storeAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class SwitchAccountTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }
    private val anna = AccountName(TENANT, "1001")
    private val ben = AccountName(TENANT, "1002")

    @Before
    fun setUp() {
        StubBackend.start()
        ui.signIn()
        ui.storeAccount("token-ben")
    }

    private fun switchTo(target: AccountName) = onMainLooper {
        val current = AccountName(TENANT, ui.sessionManager().userCredentials.userId)
        val result = ui.switchAccountUseCase()(SwitchAccountUseCase.Params(AccountExitReason.AccountSwitch, target, current))
        // The screens' auth manager loads the session again once the switch asks for a reload. Not only when the state
        // still says so: a load of the app's own may have taken it on, and this load waits for that one to end.
        if (result.isSuccess) ui.loadUserSessionUseCase()(LoadUserSessionUseCase.Params(isAppInForeground = true))
        result
    }

    @Test
    fun `switching between two stored accounts reloads the session as the other user`() {
        assertTrue(switchTo(anna).isSuccess)
        assertEquals("1001", (ui.sessionManager().currentState as SessionState.FullyAuthenticated).user.id)

        assertTrue(switchTo(ben).isSuccess)
        val state = ui.sessionManager().currentState as SessionState.FullyAuthenticated
        assertEquals("1002" to "token-ben", state.user.id to state.userCredentials.apiCredentials.token)

        assertTrue(switchTo(anna).isSuccess)
        assertEquals("1001", ui.sessionManager().userCredentials.userId)
    }

    /** Opens the app from a push notification of [userId], as the notification's intent does, until the splash hands over. */
    private fun openFromPush(userId: String): String? {
        val push = Intent(app, SplashActivity::class.java).putExtra(PushNotificationExtras.EXTRA_USER_ID, userId)
        // Started but not shown: the splash's endless Compose spinner is not drawn.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, push).create().start()
        val splash = controller.get()
        val deadline = System.currentTimeMillis() + 60_000
        while (!splash.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // As Android does with a finished activity: it stops and is destroyed, and no longer acts on the session.
        return shadowOf(splash).nextStartedActivity?.component?.className.also { controller.stop().destroy() }
    }

    @Test
    fun `a push notification for another stored account switches to it before home opens`() {
        switchTo(anna)
        assertEquals(HomeActivity::class.java.name, openFromPush("1002"))
        assertEquals("1002", (ui.sessionManager().currentState as SessionState.FullyAuthenticated).user.id)

        assertEquals(HomeActivity::class.java.name, openFromPush("1003"))
        assertEquals(app.getString(R.string.error_message_switch_account_non_existing), ShadowToast.getTextOfLatestToast())
        assertEquals("1002", ui.sessionManager().userCredentials.userId)
        switchTo(anna)
    }
}
