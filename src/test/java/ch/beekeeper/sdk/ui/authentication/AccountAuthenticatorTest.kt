/*
 * Drives the add-account request that Android's account settings make, with the test doing
 * AccountManager's part by hand. `addAccount` binds the authenticator service, calls `addAccount`
 * on its binder, and starts the login screen named by the first answer. Every later callback is
 * collected in `answers`, in order. The test runs the request twice: once left with Back, which
 * must end as cancelled, and once logged in as anna, which must answer with her account and store
 * it. `answers` is cleared between the two requests, because `addAccount` takes its intent from
 * the head of the list.
 */
package ch.beekeeper.sdk.ui.authentication

import android.Manifest
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.logIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Android's account settings add an account of the app's type: AccountManager binds the app's AuthenticatorService, asks
 * its authenticator for the account and starts the login screen it hands back, whose answer ends the request.
 */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class AccountAuthenticatorTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val accountType by lazy { BeekeeperAuthentication.getAccountType(app) }
    /**
     * Holds each bundle the authenticator's response receives, oldest first. An error keeps only
     * its code.
     */
    private val answers = mutableListOf<Bundle>()

    /**
     * Returns at once if the backend process is still alive from an earlier test. It also installs
     * the in-memory key store that stored accounts' tokens are encrypted with.
     */
    @Before
    fun setUp() = StubBackend.start()

    /** AccountManager's part: the authenticator through its service's binder, then the screen that it hands back. */
    private fun addAccount(screens: Screens): AuthenticatorActivity {
        // Calls into an account authenticator's binder come from a holder of ACCOUNT_MANAGER, as
        // the system's AccountManager is.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
        var authenticator: IAccountAuthenticator? = null
        // The connection is delivered on the main looper, so it only arrives while the await below
        // serves that looper.
        app.bindService(Intent(app, AuthenticatorService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) { authenticator = IAccountAuthenticator.Stub.asInterface(binder) }
            override fun onServiceDisconnected(name: ComponentName) = Unit
        }, Context.BIND_AUTO_CREATE)
        screens.await("the authenticator is bound") { authenticator != null }
        // The null arguments are the auth token type and the required features. The answer
        // carrying the login intent must already be in `answers` when this call returns, since it
        // is read below without waiting.
        authenticator!!.addAccount(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(result: Bundle) { answers += result }
            override fun onRequestContinued() = Unit
            // Only the code is kept, under KEY_ERROR_CODE, so the test reads both kinds of answer
            // the same way.
            override fun onError(code: Int, message: String) { answers += bundleOf(AccountManager.KEY_ERROR_CODE to code) }
        }, accountType, null, null, Bundle())
        // Throws if the first answer has no intent. The cast fails if the intent names any other
        // screen.
        return screens.start(answers.removeAt(0).getParcelable(AccountManager.KEY_INTENT, Intent::class.java)!!) as AuthenticatorActivity
    }

    @Test
    fun `an account added from the account settings ends as cancelled when left, and with the account anna logs in to`() {
        val screens = Screens()
        // Back on the login screen is the user leaving it; the request must then be answered.
        @Suppress("DEPRECATION")
        addAccount(screens).onBackPressed()
        screens.await("the request is answered") { answers.isNotEmpty() }
        // `getInt` gives 0 for a missing key, so a result bundle here would show up as 0, not as
        // the cancel code.
        assertEquals(listOf(AccountManager.ERROR_CODE_CANCELED), answers.map { it.getInt(AccountManager.KEY_ERROR_CODE) })

        answers.clear()
        addAccount(screens).logIn("anna", "anna-pass")
        screens.await("the request is answered") { answers.isNotEmpty() }
        // The expected name is the string form of the tenant URL's host paired with "1001". The
        // answer and AccountManager must both carry exactly this name.
        val anna = AccountName(Uri.parse(app.getString(R.string.tenant_url)).host!!, "1001").toString()
        assertEquals(listOf(anna to accountType), answers.map { it.getString(AccountManager.KEY_ACCOUNT_NAME) to it.getString(AccountManager.KEY_ACCOUNT_TYPE) })
        // List equality also fails on a duplicate or on an account of this type left by an earlier
        // test.
        assertEquals(listOf(anna), AccountManager.get(app).getAccountsByType(accountType).map { it.name })
        // Finishes and destroys every screen, so none keeps acting on the session afterwards.
        screens.close()
    }
}
