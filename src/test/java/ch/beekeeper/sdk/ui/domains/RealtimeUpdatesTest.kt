/*
 * Checks that changes made through the backend with a second account reach open screens through a
 * separately started realtime host, with no refresh. The companion starts that host and points the
 * stub backend at it before any test, and stops both afterwards. The host records requests into
 * requests, which the test polls to know the app has subscribed before it makes changes. Arrival
 * and removal are seen by text search in the view tree and in the local post store.
 */
package ch.beekeeper.sdk.ui.domains

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.app.startRealtimeHost
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/** Another user's changes reach the open app through the realtime host (stubs/pubnub), without a refresh. */
class RealtimeUpdatesTest : DomainsTest() {

    @Test
    fun `another user's new comment and post reach the open app and go away when deleted`() {
        signIn()
        val feed = Robolectric.buildActivity(StreamActivity::class.java, StreamActivity.IntentBuilder(1).build(app)).setup().get()
        settle({ feed.window.decorView.shows("Fresh sourdough on Friday") })
        val screen = Robolectric.buildActivity(StreamPostActivity::class.java, StreamPostActivity.IntentBuilder(102).build(app)).setup().get()
        // Changes are made only after the realtime host has logged this subscribe request, so none
        // are sent before the app listens.
        settle({ requests.any { "/v2/subscribe/sub-stub/private-1001/0?tt=0" in it } }, 30_000)

        // The backend returns the created comment as JSON; its id is kept for the delete.
        val comment = JSONObject(asBen("POST", "posts/102/comments", """{"text":"Two loaves for the kitchen, please"}""")).getInt("id")
        settle({ screen.showsComment("Two loaves for the kitchen") })
        assertTrue(screen.showsComment("Two loaves for the kitchen"))
        asBen("DELETE", "comments/$comment")
        settle({ !screen.showsComment("Two loaves for the kitchen") })
        assertFalse(screen.showsComment("Two loaves for the kitchen"))

        // The open General feed shows the stored post on its first screen (newest first).
        val post = JSONObject(asBen("POST", "streams/1/posts", """{"title":"Van at the back door","text":"Who moves it?"}""")).getInt("id")
        settle({ feed.window.decorView.shows("Van at the back door") })
        assertEquals("Van at the back door", stored(post)?.title)
        assertTrue(feed.window.decorView.shows("Van at the back door"))
        asBen("DELETE", "posts/$post")
        settle({ !feed.window.decorView.shows("Van at the back door") })
        assertNull(stored(post))
        assertFalse(feed.window.decorView.shows("Van at the back door"))
    }

    /** Whether the post screen shows the text once the user scrolls down to the last comment. */
    private fun StreamPostActivity.showsComment(text: String): Boolean {
        val list = findViewById<RecyclerView>(R.id.beekeeper_stream_comments_list)!!
        // Scrolling to the last item lays out the newest comment's row, so its text is in the view
        // tree to search.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle(millis = 100)
        return window.decorView.shows(text)
    }

    /**
     * The locally stored post, or null once it is no longer stored.
     */
    private fun stored(post: Int) = CoreComponentProvider[app].postDAO().getPostByIdAsOptional(post).blockingGet().value

    /**
     * Recursive substring match: a TextView counts if its text contains the given text, a
     * ViewGroup if any descendant does, and any other view never does.
     */
    private fun View.shows(text: String): Boolean = (this as? TextView)?.text?.contains(text)
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).any { group.getChildAt(it).shows(text) } } ?: false

    /** A call of another client, ben's, straight to the backend. */
    private fun asBen(method: String, path: String, body: String? = null) =
        (URL("http://$TENANT/api/2/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Token token-ben")
            // Sends a JSON body only when one is given; reading inputStream sends the request and
            // throws on an error status, so a failed call fails the test.
            body?.let { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { o -> o.write(it.toByteArray()) } }
            inputStream.bufferedReader().readText()
        }

    companion object {
        /**
         * The host's process, kept so it can be destroyed after all tests; null until started.
         */
        private var realtime: Process? = null
        /** The realtime host's request log. */
        private val requests = CopyOnWriteArrayList<String>()

        /** In place of DomainsTest's: the backend hands its changes to the realtime host. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // startRealtimeHost is handed the list it logs into and returns the process and its
            // port; the stub backend is told to send changes to that port on 127.0.0.1.
            val (host, port) = startRealtimeHost(requests)
            realtime = host
            StubBackend.serve("--realtime", "127.0.0.1:$port")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The backend stops before the host goes; if starting failed before realtime was set,
            // there is no process to destroy.
            StubBackend.stop()
            realtime?.destroy()
        }
    }
}
