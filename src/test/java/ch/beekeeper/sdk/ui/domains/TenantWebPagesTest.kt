/*
 * Robolectric tests of the screens that show the tenant's web pages: the home tab, search,
 * notification settings, Information's legal pages, the internal browser, and the More tab's mail
 * to the system admin. Each test signs in, builds an activity, waits with settle until its web
 * view has loaded a URL, then checks what the web view's shadow recorded: the URL, the extra
 * headers and the JavaScript bridge. served fetches the same URL with the same headers, so a
 * page's HTML can be checked and its links read. A link is followed by handing its URL to the web
 * view client; started then takes the resulting screen's intent from the application's queue of
 * started activities, and the test builds that screen from it.
 */
package ch.beekeeper.sdk.ui.domains

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.activities.ProfileActivity
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.domains.information.InformationActivity
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.tapToolbarAction
import ch.beekeeper.sdk.ui.texts
import ch.beekeeper.sdk.ui.textsOnScreen
import ch.beekeeper.sdk.ui.webviews.BeekeeperBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

// Contact system admin runs first: the More tab starts the mail from the application that the app's graph was built with,
// which is the process's first test's.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h1600dp")
class TenantWebPagesTest : DomainsTest() {

    @Test
    fun `the home tab's page is served with the token headers, its links to a stream and to a label open that stream's feed, and a bridge answers the token, user, tenant config and locale`() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.switchTab<BaseFragment>("Home Screen")
        // find returns null until the tab has added its web view, so the safe call keeps the
        // condition false rather than throwing while settle retries.
        settle({ home.find<WebView>()?.let { shadowOf(it).lastLoadedUrl } != null })
        val page = shadowOf(home.find<WebView>()!!)

        assertEquals("http://$TENANT/home", page.lastLoadedUrl)
        assertEquals("Token token-anna", page.lastAdditionalHttpHeaders["Authorization"])
        assertEquals("hybrid", page.lastAdditionalHttpHeaders["X-BKPR-MODE"])
        // The bridge is looked up by the name the screen registered it under; get returns strings,
        // so the user and the tenant config come back as JSON and are parsed before a field is
        // read.
        val bridge = page.getJavascriptInterface("BeekeeperBridge") as BeekeeperBridge
        assertEquals("token-anna", bridge.get("auth.token"))
        assertEquals("Anna Keller", JSONObject(bridge.get("user")!!)["display_name"])
        assertEquals("Example Bakery", JSONObject(bridge.get("tenant.config")!!).getJSONObject("general")["name"])
        assertEquals("en", bridge.get("ui.locale"))

        // The page lists anna's streams, each linked with its labels: a tap on a link opens that stream's feed.
        val html = served(page.lastLoadedUrl, page.lastAdditionalHttpHeaders)
        assertTrue(html, "<h1>Example Bakery</h1>" in html)
        // blockingGet waits on the test thread for the repository's result; the links are followed
        // only once stream 3 is stored.
        settle({ CoreComponentProvider[app].streamRepository().getStreams(listOf(3)).blockingGet().isNotEmpty() })
        // Each pair is a link's text and the title its feed must show. The stream's own link gives
        // "Kitchen Team", and its label's link "Kitchen Team: shifts" gives "Stream: shifts"; both
        // feeds must list the post "Next week's shifts".
        for ((link, title) in listOf("Kitchen Team" to "Kitchen Team", "Kitchen Team: shifts" to "Stream: shifts")) {
            val href = Regex("""<a href="([^"]+)">$link</a>""").find(html)!!.groupValues[1]
            follow(home.find<WebView>()!!, href)
            // Robolectric does not launch a started screen, so the feed is built from the intent
            // that the tapped link started.
            val feed = Robolectric.buildActivity(StreamActivity::class.java, started(StreamActivity::class.java)).setup().get()
            settle({ "Next week's shifts" in feed.window.decorView.texts() })
            assertEquals(title, feed.title.toString())
            assertTrue(feed.window.decorView.texts().contains("Next week's shifts"))
        }
    }

    @Test
    fun `search from Home, More and a stream opens the tenant's search page, whose query lists matching posts and people that open in the app`() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.switchTab<BaseFragment>("Home Screen")
        // Right after a tab switch the Search action may not be in the toolbar yet; runCatching
        // turns its absence into false so that settle tries again.
        settle({ runCatching { home.tapToolbarAction("Search") }.isSuccess })
        val search = browser(started(InternalBrowserActivity::class.java))
        val page = shadowOf(search.find<WebView>()!!)
        val searched = { url: String -> Uri.parse(url).run { "$host$path" to getQueryParameter("scope") } }
        assertEquals("$TENANT/search" to null, searched(page.lastLoadedUrl))
        // The user types a query into the page's field and submits its form: the page of results opens, whose link opens the match.
        val form = served(page.lastLoadedUrl, page.lastAdditionalHttpHeaders)
        // Reads the form's action and its search field's name from the page, so that the query URL
        // is the one a submitted GET form builds.
        val (action, field) = Regex("""<form method="get" action="([^"]+)"><input type="search" name="([^"]+)"""").find(form)!!.destructured
        // Submits query, opens the results page from the browser that the submission started,
        // follows the result whose text is link, and waits until the screen it starts shows shows.
        fun find(query: String, link: String, screen: Class<out android.app.Activity>, shows: String) {
            follow(search.find<WebView>()!!, "$action?$field=$query")
            val results = browser(started(InternalBrowserActivity::class.java)).find<WebView>()!!
            val html = served(shadowOf(results).lastLoadedUrl, shadowOf(results).lastAdditionalHttpHeaders)
            follow(results, Regex("""<a href="([^"]+)">$link</a>""").find(html)!!.groupValues[1])
            val opened = Robolectric.buildActivity(screen, started(screen)).setup().get()
            settle({ shows in opened.window.decorView.texts() })
            assertTrue(shows, shows in opened.window.decorView.texts())
        }
        find("sourdough", "Fresh sourdough on Friday", StreamPostActivity::class.java, "Fresh sourdough on Friday")
        // A person's result opens their profile, which is recognised by the text "Kitchen" rather
        // than by the name.
        find("meier", "Ben Meier", ProfileActivity::class.java, "Kitchen")

        // More's Search opens the same page; a stream's, for its posts.
        home.switchTab<BaseFragment>("More Tab")
        settle({ runCatching { home.tapToolbarAction("Search") }.isSuccess })
        // More's Search opens the same page, again with no scope.
        assertEquals("$TENANT/search" to null, searched(shadowOf(browser(started(InternalBrowserActivity::class.java)).find<WebView>()!!).lastLoadedUrl))
        val stream = Robolectric.buildActivity(StreamActivity::class.java, StreamActivity.IntentBuilder(1).build(app)).setup().get()
        settle({ runCatching { stream.tapToolbarAction("Search") }.isSuccess })
        // The stream's Search adds scope=post, so the page searches posts only.
        assertEquals("$TENANT/search" to "post", searched(shadowOf(browser(started(InternalBrowserActivity::class.java)).find<WebView>()!!).lastLoadedUrl))
    }

    @Test
    fun `the home tab shows its error with Retry once a page whose host can't be reached has had its three attempts`() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.switchTab<BaseFragment>("Home Screen")
        settle({ home.find<WebView>()?.let { shadowOf(it).lastLoadedUrl } != null })
        val webView = home.find<WebView>()!!
        val error: View = home.findViewById(R.id.web_view_illustration_container)
        // Three failures are reported one after another; the error must still be hidden before
        // each one, so the first two failures do not show it.
        repeat(3) {
            assertFalse(error.isShown)
            // Robolectric's web view loads no page: its client hears what a device's hears of a host that can't be reached.
            @Suppress("DEPRECATION")
            shadowOf(webView).webViewClient.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", shadowOf(webView).lastLoadedUrl)
            // Lets 1.5 s pass after each failure before the next one is reported and before the
            // final check.
            settle(millis = 1_500)
        }
        // After the third failure the illustration container shows, and it holds the Retry
        // button's text.
        assertTrue(error.isShown)
        assertTrue(error.texts().contains(app.getString(R.string.btn_retry)))
    }

    @Test
    fun `notification settings and Information's fair play rules, terms of service and privacy policy load the tenant's pages`() {
        signIn()
        val settings = Robolectric.buildActivity(NotificationSettingsActivity::class.java, NotificationSettingsActivity.IntentBuilder().build(app)).setup().get()
        settle({ settings.find<WebView>()?.let { shadowOf(it).lastLoadedUrl } != null })
        val page = shadowOf(settings.find<WebView>()!!)
        assertEquals("http://$TENANT/settings/notifications", page.lastLoadedUrl)
        assertTrue("<h1>Notification settings</h1>" in served(page.lastLoadedUrl, page.lastAdditionalHttpHeaders))
        // Its one toolbar shows its title and the up arrow, which leaves it.
        assertEquals(app.getString(R.string.title_notification_settings), settings.shownToolbar().title)
        // The up arrow is found by its accessibility text, so the action is named through that
        // string resource.
        settings.tapToolbarAction(app.getString(R.string.accessibility_id_back_button))
        assertTrue(settings.isFinishing)

        val information = Robolectric.buildActivity(InformationActivity::class.java, InformationActivity.IntentBuilder().build(app)).setup().get()
        // Maps each Information button to the heading its page must carry; each click starts its
        // own browser, which is taken from the queue of started screens.
        mapOf(R.id.fairplay_rules_button to "Fair play rules", R.id.tos_button to "Terms of service", R.id.privacy_policy_button to "Privacy policy")
            .forEach { (button, title) ->
                information.findViewById<View>(button).performClick()
                val legal = shadowOf(browser(started(InternalBrowserActivity::class.java)).find<WebView>()!!)
                assertTrue(title, "<h1>$title</h1>" in served(legal.lastLoadedUrl, legal.lastAdditionalHttpHeaders))
            }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the browser's page gets the token headers, ui title renames the screen, page close and the Close item close it`() {
        signIn()
        val search = Uri.parse("http://$TENANT/search?query=bread")
        // embedded = false; the embedded browser further down offers a Close toolbar item instead.
        val browser = browser(search, embedded = false)
        val page = shadowOf(browser.find<WebView>()!!)
        assertEquals(search.toString(), page.lastLoadedUrl)
        assertEquals("Token token-anna", page.lastAdditionalHttpHeaders["Authorization"])

        val bridge = page.getJavascriptInterface("BeekeeperBridge") as BeekeeperBridge
        // The value is JSON, and its "value" field becomes the toolbar's title.
        bridge.set("ui.title", """{"value": "Bread recipes"}""")
        settle({ browser.shownToolbar().title == "Bread recipes" })
        assertEquals("Bread recipes", browser.shownToolbar().title)
        // Once the device's web view has finished the page, it shows and fills the area under the bar (Robolectric's web
        // view takes its measured size but lays out at 0 x 0); the error's illustration and Retry are hidden.
        val web = browser.find<WebView>()!!
        page.webViewClient.onPageFinished(web, search.toString())
        settle({ web.isShown })
        // The web view's measured height equals its parent's height, so it fills the area under
        // the bar.
        assertEquals((web.parent as View).height, web.measuredHeight)
        assertTrue(web.isShown && web.measuredHeight > 0)
        assertTrue("Retry" !in browser.window.decorView.textsOnScreen())
        browser.window.decorView.screenshot("internal-browser")
        // The page closes the screen through the bridge; the call takes a JSON argument, empty
        // here.
        bridge.call("page.close", "{}")
        settle({ browser.isFinishing })
        assertTrue(browser.isFinishing)

        val embedded = browser(search, embedded = true)
        embedded.tapToolbarAction("Close")
        settle({ embedded.isFinishing })
        assertTrue(embedded.isFinishing)
    }

    @Test
    fun `contact system admin in the More tab mails the tenant's support address`() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.switchTab<BaseFragment>("More Tab")
        // The More tab fills in its items asynchronously, so the test waits until a visible text
        // view reads "Contact system admin".
        settle({ home.find<TextView> { it.isShown && it.text == "Contact system admin" } != null })
        var button: View = home.find<TextView> { it.isShown && it.text == "Contact system admin" }!!
        // The label sits inside the item, so the walk climbs parents until it reaches the
        // IconButton, and the click goes to that button.
        while (button !is IconButton) button = button.parent as View
        // The tenant's config names its own support address.
        val prefs = ui.userPreferences()
        // The support address is changed in the stored config just before the click, so the mail
        // passes only if the address is read from the preferences at or after the click.
        prefs.tenantConfigJson = JSONObject(prefs.tenantConfigJson!!).apply { getJSONObject("general").put("support_email", "help@bakery.example") }.toString()
        button.performClick()

        // The app's PIN lock may have started its own screen first.
        var mail: Intent? = null
        // Takes started intents one at a time and skips those that are not ACTION_SENDTO, such as
        // a PIN lock screen.
        settle({ generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SENDTO }?.also { mail = it } != null })
        assertEquals(listOf("help@bakery.example"), mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /** Hands the page's link [href] to its web view's client, as a tap on it does. */
    private fun follow(web: WebView, href: String) =
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, URL(URL(shadowOf(web).lastLoadedUrl), href).toString())

    /** The intent that the app started a [screen] with, waiting for it. */
    private fun started(screen: Class<*>): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes each intent it returns; the sequence ends when the queue is
        // empty, and firstOrNull stops at the first intent for screen. Intents taken before it are
        // used up, so a later call cannot see them.
        settle({ generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.also { intent = it } != null })
        // settle returns only after intent has been set, so the !! holds once the wait succeeds.
        return intent!!
    }

    private fun browser(uri: Uri, embedded: Boolean) = browser(InternalBrowserActivity.IntentBuilder(uri).setEmbedded(embedded).build(app))

    private fun browser(intent: Intent): InternalBrowserActivity {
        val browser = Robolectric.buildActivity(InternalBrowserActivity::class.java, intent).setup().get()
        // The browser loads its page after setup, so it is returned only once its web view has a
        // loaded URL.
        settle({ browser.find<WebView>()?.let { shadowOf(it).lastLoadedUrl } != null })
        return browser
    }

    /** The page that the backend serves for [url] with the web view's [headers]. */
    private fun served(url: String, headers: Map<String, String>?): String = (URL(url).openConnection() as HttpURLConnection).run {
        // A null map sends no extra headers; otherwise each header is set as a request property,
        // as the web view sent them.
        headers?.forEach(::setRequestProperty)
        // Any status other than 200 fails the test, with the URL as the failure message.
        assertEquals(url, 200, responseCode)
        // Kotlin's reader() decodes the body as UTF-8.
        inputStream.reader().readText()
    }

    /**
     * Walks the view tree breadth first: each level holds the children of the previous level's
     * ViewGroups, and ifEmpty(null) ends the sequence after the deepest level. flatten then gives
     * the views in order of depth, so the first match of type T is the one nearest the decor view.
     */
    private inline fun <reified T : View> android.app.Activity.find(crossinline match: (T) -> Boolean = { true }): T? =
        generateSequence(listOf(window.decorView)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<T>().firstOrNull(match)
}
