/*
 * Runs the app's core dependency graph under Robolectric against a local stub server, which the
 * companion object starts once before all tests and stops after them. Before each test, setUp
 * takes the graph from the application, marks the device online and waits for the stored session
 * to load. Each test then signs in by handing credentials straight to the session manager. The
 * tests drive real repositories, DAOs, use cases and executors and check what ends up stored: the
 * client config, a session expiry on a 401, a realtime patch of one post field, an empty feed page
 * and a finished file upload.
 */
package ch.beekeeper.sdk.core

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.app.awaitSessionLoaded
import ch.beekeeper.app.deviceOnline
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.services.realtime.Channel
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateProcessor
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.ui.StubBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The core graph as BeekeeperApplication's start builds it, talking to the stubs/backend server. The tenant domain in
 * the session is a dev-tenant name (served over http); the JVM's http proxy setting routes it to the local server.
 */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class CoreTest {

    /**
     * Set in setUp before every test; it is lateinit, so reading it before setUp has run throws.
     */
    private lateinit var core: CoreComponent

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        core = CoreComponentProvider[app]
        // By default Robolectric calls onServiceDisconnected on every unbind, which Android does
        // not do for a plain unbindService; turning that off keeps the graph's service connections
        // from seeing a disconnect that never happened.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        app.deviceOnline()
        // Each test waits here until the stored session has loaded before it signs in over it.
        app.awaitSessionLoaded()
    }

    /**
     * Acts as a completed login for the tenant over plain http, so requests go through the proxy
     * to the stub. The 401 test passes a token that the stub rejects. The user id in the account
     * name is the id that the config test reads back.
     */
    private fun signIn(token: String = "token-anna", publicId: String = "pub-anna") =
        core.sessionManager().onApiCredentialsUpdated(
            CredentialsBundle(token = token, domainName = TENANT, https = false, publicId = publicId),
            AccountName(TENANT, "1001"),
        )

    @Test
    fun `the core graph hands out the SDK with its Koin graph started`() {
        // Only checks that the entry points resolve; GlobalContext.getOrNull is non-null only once
        // Koin has been started.
        assertNotNull(core.beekeeperSdk())
        assertNotNull(GlobalContext.getOrNull())
        assertNotNull(core.analytics())
    }

    @Test
    fun `the client config is fetched from the backend and stored`() = runBlocking {
        signIn()
        // getOrThrow rethrows a failed result, so the test fails with its cause.
        core.fetchAndStoreClientConfigUseCase()(FetchAndStoreClientConfigUseCase.Params(force = true)).getOrThrow()

        // Reads back through the repository, so the assertions check what was persisted and not
        // what the use case returned.
        val stored = core.configRepository().getClientConfig().blockingGet()
        assertEquals("1001", stored.user?.id)
        assertEquals(BACKEND_XMPP_PORT, stored.xmppConfig?.port)
    }

    @Test
    fun `a 401 is checked against the token endpoint and expires the session`() = runBlocking {
        signIn(token = "revoked", publicId = "pub-revoked")
        // awaitDone bounds the wait to ten seconds, and single() requires exactly one error.
        val error = core.configRepository().fetchClientConfig().test().awaitDone(10, TimeUnit.SECONDS).errors().single()

        assertEquals(401, (error as BeekeeperServiceException).code)
        // first suspends until a state is SessionExpired, and withTimeout fails the test after
        // 5000 ms; the is check on that value cannot fail, so the timeout is the real assertion.
        assertTrue(withTimeout(5_000) { core.sessionManager().state.first { it is SessionState.SessionExpired } } is SessionState.SessionExpired)
    }

    @Test
    fun `a realtime update changes only the fields it carries`() {
        signIn()
        // Stream 2's posts are stored without comments, and post 101 must be among them for
        // getPostById to succeed.
        val posts = core.postServiceProvider().getAllPosts(2, "").blockingGet()
        core.postDAO().createOrUpdatePosts(posts, withComments = false).blockingAwait()
        val before = core.postDAO().getPostById(101).blockingGet()

        // The payload carries only id and like_count, raised by 5, and no title, so the title must
        // survive unchanged: with 3 likes before, 8 must be read after. The last lambda hands back
        // the same open realm, and use closes it once process returns.
        core.accountRealmFactory().createInstance().use { realm ->
            RealTimeUpdateProcessor(core.realTimeUpdateFilters()).process(
                """{"type":"post","action":"update","data":{"id":101,"like_count":${before.likeCount + 5}}}""",
                Channel("private-1001", ByteArray(32)),
                realm,
            ) { realm }
        }

        val after = core.postDAO().getPostById(101).blockingGet()
        assertEquals(before.likeCount + 5, after.likeCount)
        assertEquals(before.title, after.title)
    }

    @Test
    fun `a stream's last feed page with no published posts is stored without error`() {
        signIn()
        val posts = core.postServiceProvider().getAllPosts(1, "").blockingGet()
        core.postDAO().createOrUpdatePosts(posts, withComments = false).blockingAwait()

        // The next page, before the oldest post, holds none; the feed stores its published posts as they are.
        val before = DateUtil.formatDate(posts.minOf { it.date })
        // Asks for up to 20 posts of stream 1 older than its oldest stored post, through the API
        // manager's call wrapper.
        val next = core.apiManager().call(core.beekeeperClient().posts.getAllBefore(1, "", before, 20)).blockingGet().posts
        assertEquals(emptyList<Int>(), next.map { it.id })
        // Storing an empty list must still complete rather than error; this call leaves
        // withComments at its default.
        core.postDAO().createOrUpdatePosts(next.filter { it.status == "published" }).test().awaitDone(10, TimeUnit.SECONDS).assertComplete()
        // Both sides are sorted, so the check ignores query order; the stream must hold exactly
        // the first page's posts.
        assertEquals(posts.map { it.id }.sorted(), core.postDAO().getPostsForStream(1).blockingGet().map { it.id }.sorted())
    }

    @Test
    fun `a file upload gets a token, is uploaded and registered`() = runBlocking {
        signIn()
        val file = File.createTempFile("notes", ".txt").apply { writeText("shift notes") }
        // The returned id is the upload row that the executor started below is expected to
        // process.
        val id = core.fileRepository()
            .createFileUpload(Uri.fromFile(file), "text/plain", FileUsageType.ATTACHMENT_FILE, "notes.txt")
            .blockingGet()

        // withTimeout caps the whole upload at 30 s, and getOrThrow turns a failed result into a
        // test failure.
        withTimeout(30_000) { core.fileUploadExecutor().start().await() }.getOrThrow()

        val upload = core.fileRepository().getFileUpload(id).blockingGet()
        assertEquals(FileUpload.Status.DONE, upload.status)
        // The registered URL must point at the tenant's files API over http, which matches the
        // https = false credentials from signIn.
        assertTrue(upload.uploadedUrl.toString().startsWith("http://$TENANT/api/2/files/"))
    }

    companion object {
        /**
         * The domain that signIn stores in the session and that the upload URL must start with.
         */
        private const val TENANT = "tenant.devtenant.example"
        /**
         * The XMPP port that the stub's client config is expected to carry.
         */
        private const val BACKEND_XMPP_PORT = 5222

        /**
         * Runs once for the class, before any setUp signs in.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = StubBackend.serve()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StubBackend.stop()
    }
}
