package ch.beekeeper.sdk.ui.domains

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.texts
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.Duration

private const val STORE = "market://details?id=ch.beekeeper.app"

/** The backend on a seed of its own: the project's seed with an app update in the store, and [change] made. */
private fun serveUpdate(change: JsonObject.() -> Unit) {
    val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
    seed.add("update", JsonObject().apply { addProperty("version", "99.0.0"); addProperty("url", "https://play.google.com/store/apps/details?id=ch.beekeeper.app") })
    seed.change()
    StubBackend.serve("--seed", File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
}

/** The store that the app opens, if any. */
private fun storeOpened() = generateSequence { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && "${it.data}" == STORE }

/** A tenant without an announcement: Home prompts for the update itself, once a day, and the user may decline. */
class AppUpdatePromptTest : DomainsTest() {

    @Test
    fun `the update prompt's Cancel only closes it, a day later its Update opens the store and Home stays`() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(millis = 500)
        assertFalse(storeOpened())
        assertFalse(home.isFinishing)

        // A day after the last prompt, Home prompts again.
        ui.userPreferences().lastUpdatePopupTime -= Duration.ofDays(1).toMillis()
        val next = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(millis = 500)
        assertTrue(storeOpened())
        assertFalse(next.isFinishing)
    }

    /** The update prompt, once Home shows it. */
    private fun prompt(): AlertDialog {
        val texts = listOf("Update available", "A new version of the app is in the store.", "Cancel", "Update")
        var prompt: AlertDialog? = null
        settle({ ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.texts().containsAll(texts) }.also { prompt = it as AlertDialog? } != null })
        return prompt!!
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = serveUpdate { remove("announcement") }
    }
}

/** A forced update: the tenant's announcement can't be dismissed, and the app's start opens it over Home. */
class ForcedAppUpdateTest : DomainsTest() {

    @Test
    fun `a forced update's announcement has no Close, going back closes the app, its Update opens the store and closes Home`() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        announcement(home) { it.onBackPressed() }
        assertTrue(home.isFinishing)
        assertFalse(storeOpened())

        val next = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        announcement(next) { screen ->
            val webView = screen.findViewById<WebView>(R.id.web_view)
            val page = URL(shadowOf(webView).lastLoadedUrl).readText()
            assertFalse(page, "Close" in page)
            val update = Regex("""<a href="([^"]+)">Update</a>""").find(page)!!.groupValues[1]
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, update)
        }
        assertTrue(storeOpened())
        assertTrue(next.isFinishing)
    }

    /** The announcement that [home] opens for its result: the user [acts] on it, and Home gets what it returns. */
    private fun announcement(home: HomeActivity, acts: (AnnouncementActivity) -> Unit) {
        var request: Intent? = null
        settle({ generateSequence { shadowOf(home).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == AnnouncementActivity::class.java.name }.also { request = it } != null })
        val screen = Robolectric.buildActivity(AnnouncementActivity::class.java, request).setup().get()
        acts(screen)
        settle({ screen.isFinishing })
        shadowOf(home).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle(millis = 500)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = serveUpdate { getAsJsonObject("announcement").addProperty("dismissible", false) }
    }
}
