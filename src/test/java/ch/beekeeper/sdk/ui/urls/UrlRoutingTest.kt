/*
 * Robolectric tests of the router that turns a URL into a route, signed in against StubBackend.
 * route() returns the router's result, null for a URL it doesn't take; opens() executes that route
 * on a plain Activity and returns the class of the activity it started, as Robolectric records it.
 * The tests check the fields parsed from tenant and deep-link paths, the fallback to a web URL and
 * the URLs left unrouted.
 */
package ch.beekeeper.sdk.ui.urls

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.TENANT
import ch.beekeeper.sdk.ui.activities.ProfileActivity
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class UrlRoutingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }

    @Before
    fun setUp() {
        StubBackend.start()
        ui.signIn()
    }

    private fun route(url: String) = ui.beekeeperRouter().route(app, Uri.parse(url))

    private fun opens(url: String): String? {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The !! throws when the URL isn't routed, so opens() is only for URLs that route.
        route(url)!!.execute(host)
        return shadowOf(host).nextStartedActivity?.component?.className
    }

    @Test
    fun `tenant and deep link URLs open the screen of their route`() {
        assertEquals(101, (route("http://$TENANT/posts/101") as PostUrl).postId)
        assertEquals(StreamPostActivity::class.java.name, opens("beekeeper://deep-link/post/101"))
        // A relative path routes as a tenant path: comment 201 is read from after /comments/.
        assertEquals(201, (route("/posts/101/comments/201") as CommentUrl).commentId)

        val profile = route("http://$TENANT/profiles/ben") as ProfileUrl
        assertEquals("ben", profile.usernameOrId)
        assertFalse(profile.shouldEdit)
        // A ~edit suffix sets shouldEdit; the singular /profile/ also opens the profile screen.
        assertTrue((route("/profiles/anna/~edit") as ProfileUrl).shouldEdit)
        assertEquals(ProfileActivity::class.java.name, opens("/profile/ben"))

        val stream = route("/streams/kitchen-team/labels/menu") as StreamUrl
        assertEquals("kitchen-team" to "menu", stream.streamPath to stream.label)
        assertTrue((route("/stream/general/~new") as StreamUrl).shouldOpenComposer)

        assertEquals(SettingsActivity::class.java.name, opens("/settings/account"))
        assertEquals(NotificationSettingsActivity::class.java.name, opens("/settings/notifications"))
        assertTrue(route("/") is HomeUrl)
    }

    @Test
    fun `unknown tenant paths fall back to the web page, foreign hosts are not routed`() {
        val fallback = route("http://$TENANT/pages/canteen?week=2")
        assertTrue(fallback is FallbackWebUrl)
        // The fallback keeps the whole URL, query included.
        assertEquals("http://$TENANT/pages/canteen?week=2", fallback!!.url.toString())

        assertNull(route("https://other.example/posts/101"))
        // Only the tenant host without another port routes: a foreign host and the tenant host
        // with port 8080 both give null.
        assertNull(route("http://$TENANT:8080/posts/101"))
        assertTrue(route("beekeeper://qr-scanner") is QrScannerUrl)
    }
}
