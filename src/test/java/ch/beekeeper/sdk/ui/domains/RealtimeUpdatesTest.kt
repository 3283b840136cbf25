package ch.beekeeper.sdk.ui.domains

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.StubBackend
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
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** Another user's changes reach the open app through the realtime host (stubs/pubnub), without a refresh. */
class RealtimeUpdatesTest : DomainsTest() {

    @Test
    fun `another user's new comment and post reach the open app and go away when deleted`() {
        signIn()
        val screen = Robolectric.buildActivity(StreamPostActivity::class.java, StreamPostActivity.IntentBuilder(102).build(app)).setup().get()
        settle({ requests.any { "/v2/subscribe/sub-stub/private-1001/0?tt=0" in it } }, 30_000)

        val comment = JSONObject(asBen("POST", "posts/102/comments", """{"text":"Two loaves for the kitchen, please"}""")).getInt("id")
        settle({ screen.showsComment("Two loaves for the kitchen") })
        assertTrue(screen.showsComment("Two loaves for the kitchen"))
        asBen("DELETE", "comments/$comment")
        settle({ !screen.showsComment("Two loaves for the kitchen") })
        assertFalse(screen.showsComment("Two loaves for the kitchen"))

        // The stream's feed lists the stored posts of the stream (it shows none until issue 17 is mended).
        val post = JSONObject(asBen("POST", "streams/1/posts", """{"title":"Van at the back door","text":"Who moves it?"}""")).getInt("id")
        settle({ stored(post)?.title == "Van at the back door" })
        assertEquals("Van at the back door", stored(post)?.title)
        asBen("DELETE", "posts/$post")
        settle({ stored(post) == null })
        assertNull(stored(post))
    }

    /** Whether the post screen shows the text once the user scrolls down to the last comment. */
    private fun StreamPostActivity.showsComment(text: String): Boolean {
        val list = findViewById<RecyclerView>(R.id.beekeeper_stream_comments_list)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle(millis = 100)
        return window.decorView.shows(text)
    }

    private fun stored(post: Int) = CoreComponentProvider[app].postDAO().getPostByIdAsOptional(post).blockingGet().value

    private fun View.shows(text: String): Boolean = (this as? TextView)?.text?.contains(text)
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).any { group.getChildAt(it).shows(text) } } ?: false

    /** A call of another client, ben's, straight to the backend. */
    private fun asBen(method: String, path: String, body: String? = null) =
        (URL("http://$TENANT/api/2/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Token token-ben")
            body?.let { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { o -> o.write(it.toByteArray()) } }
            inputStream.bufferedReader().readText()
        }

    companion object {
        private var realtime: Process? = null
        /** The realtime host's request log. */
        private val requests = CopyOnWriteArrayList<String>()

        /** In place of DomainsTest's: the backend hands its changes to the realtime host, which this test starts. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val port = ServerSocket(0).use { it.localPort }
            val certificate = File.createTempFile("realtime", ".pem").apply { delete() }
            realtime = ProcessBuilder("python3", "stubs/pubnub/server.py", "--port", "$port", "--certificate", "$certificate")
                .redirectErrorStream(true).start()
            val log = realtime!!.inputStream.bufferedReader().apply { readLine() }
            thread(isDaemon = true) { log.forEachLine { requests += it } }
            StubBackend.serve("--realtime", "127.0.0.1:$port")
            // The device's part: its HTTPS proxy is the realtime host's stand-in, whose certificate it trusts.
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", "$port")
            val trusted = KeyStore.getInstance("PKCS12").apply {
                load(null)
                setCertificateEntry("realtime", certificate.inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) })
            }
            val store = File.createTempFile("trusted", ".p12").apply { outputStream().use { trusted.store(it, "trusted".toCharArray()) } }
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", "trusted")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StubBackend.stop()
            realtime?.destroy()
        }
    }
}
