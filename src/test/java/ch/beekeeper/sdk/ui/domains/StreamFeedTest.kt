/*
 * Opens a stream from the Streams tab of the home screen, and the stream picker, on a tall screen.
 * It then checks the feed's content, read state, muting, pinned-section dividers and search. Views
 * are found by three recursive helpers: texts collects every TextView's text in tree order, find
 * returns the first view that matches, and rowWith returns the list row holding a text. backend
 * reads post and stream JSON as the signed-in account, so effects such as marking read and
 * unsubscribing are checked on the server.
 */
package ch.beekeeper.sdk.ui.domains

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.tapToolbarAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/** On a tall screen the feed's first published posts show below the pending post, in view (and so marked read). */
@Config(qualifiers = "w360dp-h1000dp")
class StreamFeedTest : DomainsTest() {

    /**
     * Texts from the seeded stream: a published post and the one shown as pending.
     */
    private val POST = "The shop window looks great after the redesign."
    private val PENDING = "Photos from Saturday's open day."

    /** What anna's client reads from the backend for [path]. */
    private fun backend(path: String): String =
        (URL("http://$TENANT/api/2/$path").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Token token-anna")
            // Disconnects once the body has been read.
            inputStream.bufferedReader().readText().also { disconnect() }
        }

    /**
     * Depth first in child order; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()

    /**
     * Pre-order: the view itself is tried before its children, so the outermost match wins.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this else
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(match) } }

    /**
     * At a RecyclerView it returns the direct child whose texts include this text as a whole
     * string. When no row matches, the list is searched as a ViewGroup, which also finds a row of
     * a list nested in one of its rows.
     */
    private fun View.rowWith(text: String): View? = (this as? RecyclerView)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in it.texts() }
    } ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).rowWith(text) } }

    @Test
    fun `a stream opened from the Streams tab lists its posts with anna's pending one dimmed, marks them read and opens its details`() {
        signIn()
        // A raw substring check, so it depends on the backend writing a space after the colon; the
        // post must start unread.
        assertTrue(backend("posts/104").contains("\"unread\": true"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.switchTab<StreamsTabFragment>(StreamsTabFragment.SCREEN_NAME)!!
        settle({ tab.view?.rowWith("General") != null })
        tab.requireView().rowWith("General")!!.performClick()

        // A function, since the stream's fragment is added only after the row is clicked and may
        // be absent at first.
        val feed = { tab.childFragmentManager.fragments.filterIsInstance<StreamWrapperFragment>().singleOrNull()?.view }
        settle({ feed()?.texts()?.contains(POST) == true })
        val texts = feed()!!.texts()
        assertTrue(texts.containsAll(listOf("News and chatter for everyone", POST)))
        // The seed's prepared post shows as pending: dimmed, "Posting…" in place of its time.
        settle({ feed()?.rowWith(PENDING) != null })
        val pending = feed()!!.rowWith(PENDING)!!
        assertTrue(app.getString(R.string.label_post_state_processing) in pending.texts())
        // The pending post's text is drawn at half alpha; the check is on the TextView holding
        // that text.
        assertEquals(0.5f, pending.find { it is TextView && it.text.toString() == PENDING }!!.alpha)

        // The post was seen in the feed: the backend has it read.
        settle({ backend("posts/104").contains("\"unread\": false") })
        assertTrue(backend("posts/104").contains("\"unread\": false"))

        // The menu's stream details open; muting there unsubscribes on the backend.
        val toolbar = tab.childFragmentManager.fragments.filterIsInstance<StreamWrapperFragment>().single().requireView().findViewById<Toolbar>(R.id.toolbar)
        assertEquals("General", toolbar.title)
        home.tapToolbarAction("Stream details")
        // Takes the details screen's intent off the home's queue and builds that screen from it.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(StreamDetailsActivity::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(StreamDetailsActivity::class.java, intent).setup().get()
        val button = details.findViewById<View>(R.id.btn_stream_notification_settings)
        settle({ details.window.decorView.texts().contains("General") })
        assertTrue(details.window.decorView.texts().contains("General"))
        // The notification button is found before the wait, but clicked only once the details show
        // the stream's name.
        button.performClick()
        settle({ backend("streams/1").contains("\"subscribed\": false") })
        assertTrue(backend("streams/1").contains("\"subscribed\": false"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `with a pinned post the feed draws no divider across the rows above its "Other posts" and "Pinned posts" sections`() {
        signIn()
        // Ben's post was pinned from anna's other device.
        (URL("http://$TENANT/api/2/posts/102").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            setRequestProperty("Authorization", "Token token-anna")
            setRequestProperty("Content-Type", "application/json")
            doOutput = true
            outputStream.use { it.write("""{"sticky": true}""".toByteArray()) }
            assertEquals(200, responseCode)
            disconnect()
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.switchTab<StreamsTabFragment>(StreamsTabFragment.SCREEN_NAME)!!
        settle({ tab.view?.rowWith("General") != null })
        tab.requireView().rowWith("General")!!.performClick()

        val sections = listOf("Other posts", "Pinned posts")
        val feed = { tab.childFragmentManager.fragments.filterIsInstance<StreamWrapperFragment>().singleOrNull()?.view }
        settle({ feed()?.texts()?.containsAll(sections + listOf("Fresh sourdough on Friday", POST)) == true })
        // A fixed wait after the texts appear, before the list is drawn.
        settle(millis = 500)
        val list = feed()!!.find { it is RecyclerView } as RecyclerView
        list.screenshot("stream-feed-pinned")
        // The list is drawn into an ARGB bitmap so pixel colours can be compared; rows are sorted
        // by top so that neighbours on screen are neighbours in the list.
        val picture = Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888).also { list.draw(Canvas(it)) }
        val rows = (0 until list.childCount).map(list::getChildAt).sortedBy { it.top }

        // The pinned post, with a post after it, has its divider just under it.
        val divider = picture.getPixel(list.width / 2, list.rowWith("Fresh sourdough on Friday")!!.bottom)
        assertTrue(Integer.toHexString(divider), divider != picture.getPixel(list.width / 2, list.rowWith("Fresh sourdough on Friday")!!.bottom - 1))
        // The row above each section's title (the stream's header, the pending post) has none over its bottom line.
        val above = rows.filter { row -> row.texts().any { it in sections } }.map { rows[rows.indexOf(it) - 1] }
        assertEquals(2, above.size)
        above.forEach { row ->
            val line = (0 until list.width).count { picture.getPixel(it, row.bottom - 1) == divider }
            assertTrue("$line of ${list.width} divider pixels over ${row.texts()}", line < list.width / 2)
        }
    }

    @Test
    fun `the stream picker for sharing shows one bar with its title, and its search opens the tenant's post search`() {
        signIn()
        // Built as the sharing picker: its own title, no badges, and read-only streams left out.
        val intent = StreamSelectorActivity.IntentBuilder().title(app.getString(R.string.title_select_stream_for_sharing)).badges(false).excludeReadonly(true).build(app)
        val picker = Robolectric.buildActivity(StreamSelectorActivity::class.java, intent).setup().get()
        settle({ picker.window.decorView.rowWith("General") != null })
        assertEquals("Share to stream", picker.shownToolbar().title)

        picker.tapToolbarAction(app.getString(R.string.btn_search))
        // The in-app browser opens on the tenant's search for posts.
        var search: Intent? = null
        // Drains the app's queue until an InternalBrowserActivity intent appears; intents before
        // it are dropped, and the match is kept in search.
        settle({ generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == InternalBrowserActivity::class.java.name }?.also { search = it } != null })
        val page = search!!.getParcelableExtra<Uri>("ch.beekeeper.sdk.ui.activities.InternalBrowserActivity.uri")!!
        // Comparing path and scope as one pair makes a failure show both values.
        assertEquals("/search" to "post", page.path to page.getQueryParameter("scope"))
    }
}
