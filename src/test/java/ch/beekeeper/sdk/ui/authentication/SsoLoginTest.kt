package ch.beekeeper.sdk.ui.authentication

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.TENANT
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Single sign-on with the secure token exchange: the tenant's sign-on page in the browser, its callback to the app.
 * The device's TLS is the JVM's own, which trusts the tenant's certificate (StubBackend).
 */
@RunWith(AndroidStartRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class SsoLoginTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The browser's part: the sign-on form posted for a seed user, ending in the redirect to the app. */
    private fun signOnInBrowser(page: Uri, username: String, password: String): String {
        val form = URL("$page").readText()
        val key = Regex("""name="key" value="([^"]*)"""").find(form)!!.groupValues[1]
        val post = URL(URL("$page"), "/sso").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.outputStream.use { it.write("username=$username&password=$password&key=${URLEncoder.encode(key, "UTF-8")}".toByteArray()) }
        assertEquals(302, post.responseCode)
        return post.getHeaderField("Location")
    }

    companion object {
        /** Before the app starts: its http client takes the device's trusted certificates when it is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() = StubBackend.serveHttps()
    }

    @Test
    fun `the sign-on callback with a secure token signs the user in over https`() {
        val screens = Screens()
        screens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val login = screens.open(AuthenticatorActivity::class.java)
        // The user follows the login page's single sign-on link.
        val webView = login.findViewById<WebView>(R.id.web_view)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "http://$TENANT/sso?bkpr-external=true&bkpr-secure-exchange=true")
        val browser = screens.nextStarted { it.action == Intent.ACTION_VIEW && it.data?.path == "/sso" }

        val callback = Intent(Intent.ACTION_VIEW, Uri.parse(signOnInBrowser(browser.data!!, "anna", "anna-pass")))
        callback.component = app.packageManager.resolveActivity(callback, 0)!!.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
        screens.start(callback)
        screens.open(HomeActivity::class.java)
        val session = UIComponentProvider.get(app).sessionManager()
        assertEquals("1001", (session.currentState as SessionState.FullyAuthenticated).user.id)
        assertEquals(true to TENANT, session.apiCredentials.https to session.apiCredentials.domainName)
    }
}
