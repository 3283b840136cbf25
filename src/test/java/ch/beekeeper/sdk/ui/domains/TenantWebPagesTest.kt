package ch.beekeeper.sdk.ui.domains

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.webviews.BeekeeperBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
class TenantWebPagesTest : DomainsTest() {

    @Test
    fun `the home tab's page gets the token headers and a bridge that answers the token, user, tenant config and locale`() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.switchTab<BaseFragment>("Home Screen")
        settle({ home.find<WebView>()?.let { shadowOf(it).lastLoadedUrl } != null })
        val page = shadowOf(home.find<WebView>()!!)

        assertEquals("http://$TENANT/home", page.lastLoadedUrl)
        assertEquals("Token token-anna", page.lastAdditionalHttpHeaders["Authorization"])
        assertEquals("hybrid", page.lastAdditionalHttpHeaders["X-BKPR-MODE"])
        val bridge = page.getJavascriptInterface("BeekeeperBridge") as BeekeeperBridge
        assertEquals("token-anna", bridge.get("auth.token"))
        assertEquals("Anna Keller", JSONObject(bridge.get("user")!!)["display_name"])
        assertEquals("Example Bakery", JSONObject(bridge.get("tenant.config")!!).getJSONObject("general")["name"])
        assertEquals("en", bridge.get("ui.locale"))
    }

    @Test
    fun `the browser's page gets the token headers, ui title renames the screen, page close and the Close item close it`() {
        signIn()
        val search = Uri.parse("http://$TENANT/search?query=bread")
        val browser = browser(search, embedded = false)
        val page = shadowOf(browser.find<WebView>()!!)
        assertEquals(search.toString(), page.lastLoadedUrl)
        assertEquals("Token token-anna", page.lastAdditionalHttpHeaders["Authorization"])

        val bridge = page.getJavascriptInterface("BeekeeperBridge") as BeekeeperBridge
        bridge.set("ui.title", """{"value": "Bread recipes"}""")
        settle({ browser.title == "Bread recipes" })
        assertEquals("Bread recipes", browser.title)
        bridge.call("page.close", "{}")
        settle({ browser.isFinishing })
        assertTrue(browser.isFinishing)

        val embedded = browser(search, embedded = true)
        shadowOf(embedded).clickMenuItem(99)
        settle({ embedded.isFinishing })
        assertTrue(embedded.isFinishing)
    }

    @Test
    fun `contact system admin in the More tab mails the tenant's support address`() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.switchTab<BaseFragment>("More Tab")
        settle({ home.find<TextView> { it.isShown && it.text == "Contact system admin" } != null })
        var button: View = home.find<TextView> { it.isShown && it.text == "Contact system admin" }!!
        while (button !is IconButton) button = button.parent as View
        // The tenant's config names its own support address.
        val prefs = ui.userPreferences()
        prefs.tenantConfigJson = JSONObject(prefs.tenantConfigJson!!).apply { getJSONObject("general").put("support_email", "help@bakery.example") }.toString()
        button.performClick()

        // The app's PIN lock may have started its own screen first.
        var mail: Intent? = null
        settle({ generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SENDTO }?.also { mail = it } != null })
        assertEquals(listOf("help@bakery.example"), mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    private fun browser(uri: Uri, embedded: Boolean): InternalBrowserActivity {
        val intent = InternalBrowserActivity.IntentBuilder(uri).setEmbedded(embedded).build(app)
        val browser = Robolectric.buildActivity(InternalBrowserActivity::class.java, intent).setup().get()
        settle({ browser.find<WebView>()?.let { shadowOf(it).lastLoadedUrl } != null })
        return browser
    }

    private inline fun <reified T : View> android.app.Activity.find(crossinline match: (T) -> Boolean = { true }): T? =
        generateSequence(listOf(window.decorView)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<T>().firstOrNull(match)
}
