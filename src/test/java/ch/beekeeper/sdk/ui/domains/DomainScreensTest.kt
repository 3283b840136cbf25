/*
 * Checks that the app's screens come up in a signed-in app under Robolectric. Each screen of a
 * list of intents must build and fill its content view, and Home's bottom bar must switch to each
 * of its tabs and show that tab's fragment. Information's acknowledgements must lead through the
 * internal browser to the licences page in the app's assets. Every test first calls signIn from
 * DomainsTest, then waits with settle, which pumps the main looper until a condition holds or time
 * runs out. A screen that throws while being built counts as a failed screen rather than ending
 * the test, so one broken screen doesn't hide the others.
 */
package ch.beekeeper.sdk.ui.domains

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.customviews.BottomNavigationBar
import ch.beekeeper.sdk.ui.domains.account.AccountActivity
import ch.beekeeper.sdk.ui.domains.artifacts.ArtifactActivity
import ch.beekeeper.sdk.ui.domains.information.InformationActivity
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportActivity
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallActivity
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.tapText
import ch.beekeeper.sdk.ui.tapToolbarAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

class DomainScreensTest : DomainsTest() {

    /**
     * Builds the activity named by the intent's component and takes it through create, start and
     * resume. On any exception it prints the stack trace and returns null, which the caller counts
     * as a failed screen.
     */
    private fun shown(intent: Intent): Activity? {
        // The call screen animates without end, so its frames are drawn only when asked for.
        ShadowChoreographer.setPaused(intent.component!!.className == VideoCallActivity::class.java.name)
        return runCatching { Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() }
            .onFailure { it.printStackTrace() }.getOrNull()
    }

    @Test
    fun `each screen of domains starts from its intent and shows its layout`() {
        signIn()
        // Each builder gets the arguments its screen needs, and each intent is built against the
        // test's application. The tenant host in the URIs is the stub backend's.
        val intents = listOf(
            AccountActivity.IntentBuilder(),
            ArtifactActivity.IntentBuilder(Uri.parse("http://$TENANT/artifacts/art-1")),
            InformationActivity.IntentBuilder(),
            UserDirectoryActivity.IntentBuilder(),
            UrlPromptActivity.IntentBuilder(Uri.parse("http://$TENANT/prompt?dismissible=true")),
            NotificationSettingsActivity.IntentBuilder(),
            CommentEditorActivity.IntentBuilder(201, 1),
            PollEditorActivity.IntentBuilder(emptyList()),
            StreamPostActivity.IntentBuilder(102),
            PostEditorActivity.IntentBuilder(1),
            StreamDetailsActivity.IntentBuilder(1),
            HelpAndSupportActivity.IntentBuilder(),
            VideoCallActivity.IntentBuilder(VideoCallActivity.IntentBuilder.CallConfiguration("call-1", "Lunch crew", null, true, true, listOf("1002"))),
            VideoActivity.IntentBuilder("http://$TENANT/files/clip.mp4"),
        ).map { it.build(app) }

        // A screen fails if building it threw (null activity) or if android.R.id.content has no
        // child, meaning no layout was set. Failures are mapped to short class names.
        val failed = intents.filter { intent ->
            val activity = shown(intent)
            val content = activity?.findViewById<ViewGroup>(android.R.id.content)
            content == null || content.childCount == 0
        }.map { it.component!!.shortClassName }

        // Comparing with an empty list, instead of asserting emptiness, makes the failure message
        // name every screen that failed.
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a screen tall enough for the More tab's rows down to the tenant's links
    fun `home hosts its tabs and each tab shows its fragment`() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bar = home.findViewById<BottomNavigationBar>(ch.beekeeper.sdk.ui.R.id.nav_bar)
        // The tab ids as the provider lists them; their exact order is asserted below.
        val tabs = ui.homeTabProvider().getTabs().map { it.id }

        // For each tab: switch to it, wait until both the bar and a visible fragment agree, and
        // keep the id only if that holds after the wait.
        val shownTabs = tabs.filter { id ->
            home.switchTab<ch.beekeeper.sdk.ui.fragments.BaseFragment>(id)
            // A visible ConnectivityFragment is skipped, so it can't pass for the tab's own
            // fragment.
            val shown = {
                val fragment = home.supportFragmentManager.fragments.firstOrNull { it.isVisible && it.javaClass.simpleName != "ConnectivityFragment" }
                bar.activeTab == id && fragment?.view != null
            }
            settle(shown)
            // settle returns silently when it times out, so the condition is checked once more to
            // decide whether the tab showed.
            shown()
        }

        assertEquals(listOf("Home Screen", "StreamsTab", "Chats", "Notifications", "More Tab"), tabs)
        // Equal lists mean every tab showed; a tab that didn't is missing from shownTabs and
        // appears in the assertion's diff.
        assertEquals(tabs, shownTabs)

        // The More tab lists the tenant's navigation extensions under their section.
        val more = home.supportFragmentManager.fragments.single { it.isVisible && it.javaClass.simpleName == "MoreFragment" }.requireView()
        // The section's rows come in after the fragment is shown, so the test waits for one of
        // their texts before reading them all.
        settle({ "Recipes" in more.texts() })
        assertTrue(more.texts().containsAll(listOf("Useful links", "Recipes")))
    }

    @Test
    fun `Information's acknowledgements open the page of the libraries that the app ships`() {
        signIn()
        // Both screens end afterwards, as the user leaves them.
        val page = Robolectric.buildActivity(InformationActivity::class.java).setup().use { information ->
            assertEquals(app.getString(R.string.btn_information), information.get().shownToolbar().title)
            information.get().window.decorView.tapText(app.getString(R.string.title_acknowledgements))
            var opened: Intent? = null
            // Pulls the app's started activities one by one until the internal browser's intent
            // appears; any other intent pulled on the way is dropped. The sequence ends at the
            // first null, so the next settle round tries again.
            settle({ generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == InternalBrowserActivity::class.java.name }?.also { opened = it } != null })
            Robolectric.buildActivity(InternalBrowserActivity::class.java, opened).setup().use { browser ->
                val webView = { browser.get().findViewById<WebView>(R.id.web_view) }
                // The web view is looked up again on each round, since it may not exist yet when
                // the browser starts.
                settle({ webView()?.let { shadowOf(it).lastLoadedUrl } != null })
                // The URL parsed here is the value of the use block, and so of page.
                Uri.parse(shadowOf(webView()).lastLoadedUrl)
            }.also {
                // Its toolbar's up arrow leaves Information.
                information.get().tapToolbarAction(app.getString(R.string.accessibility_id_back_button))
                assertTrue(information.get().isFinishing)
            }
        }
        // The query is cleared, so the test holds whatever parameters the app adds to the page's
        // address.
        assertEquals("file:///android_asset/licences/index.html", page.buildUpon().clearQuery().build().toString())
        // The asset path drops the prefix: "/android_asset/licences/index.html" is opened as
        // "licences/index.html".
        val html = app.assets.open(page.path!!.removePrefix("/android_asset/")).reader().readText()
        assertTrue(listOf("Glide", "RxJava", "Dagger", "Smack", "OkHttp").all { it in html })
    }

    /**
     * Collects the texts of all TextViews below this view, depth first in child order. A view that
     * is neither a TextView nor a ViewGroup gives an empty list.
     */
    private fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()
}
