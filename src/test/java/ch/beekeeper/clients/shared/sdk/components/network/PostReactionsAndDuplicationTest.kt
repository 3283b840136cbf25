/*
 * Runs the SDK's streams use cases against a Python stub backend, which runs as a separate process
 * started once for the whole class. `startBackend` launches the server on port 0 and reads its
 * first output line to learn the address. `signIn` then points the SDK's tenant config at that
 * address, with a token per user. The tests check reacting and unreacting, the rejection of an
 * unknown reaction with 400, and duplication into the streams the user may post to, including the
 * analytics event it records and a 403 for a stream he may not.
 */
package ch.beekeeper.clients.shared.sdk.components.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.clients.shared.sdk.RecordingStreamsAnalytics
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkException
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.clients.shared.sdk.components.streams.models.PostReaction
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType
import ch.beekeeper.clients.shared.sdk.startTestSdk
import io.ktor.http.HttpStatusCode
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class PostReactionsAndDuplicationTest {

    /**
     * This recorder is handed to the SDK, and the duplication test reads its `duplicated` list
     * afterwards.
     */
    private val analytics = RecordingStreamsAnalytics()
    private val sdk = startTestSdk(ApplicationProvider.getApplicationContext(), streamsAnalytics = analytics)
    private val streams = sdk.streamsComponent

    /**
     * The API URL is derived from the backend's base URL as "$baseUrl/api/2/". The token is the
     * only part that changes between users.
     */
    private fun signIn(token: String) =
        sdk.networkComponent.updateNetworkTenantConfig(NetworkTenantConfig(baseUrl, "$baseUrl/api/2/", token), null)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun reactingListsTheReactionAndUnreactingRemovesIt() = runBlocking {
        signIn("token-anna")

        // `get()` takes the success value of each use case result, and `component2()` below takes
        // its error side.
        val reacted = streams.provideReactToPostUseCase().invoke("102", PostReaction(name = "love", emoji = "❤️")).get()
        Thread.sleep(1_000)
        val reactions = streams.provideGetPostReactionsUseCase().invoke(GetPostReactionsUseCaseType.Params("102", "❤️")).get()
        // The second argument is the same id that the reactions list reports for the reacting
        // profile.
        val unreacted = streams.provideUnreactToPostUseCase().invoke("102", "1001").get()

        assertEquals("love", reacted.currentUserReaction?.name)
        // After one reaction, the summary holds a single entry whose count is 1.
        assertEquals(listOf(1), reacted.reactionsSummary?.map { it.count })
        assertEquals(listOf("1001" to "love"), reactions.reactions.map { it.profile.id to it.reaction.name })
        assertNull(unreacted.currentUserReaction)
    }

    @Test
    fun anUnknownReactionIsRejected() = runBlocking {
        signIn("token-anna")

        // This reaction has a name but no emoji, and its name is not one the backend accepts. The
        // error is cast to `NetworkException` to read the HTTP status.
        val error = streams.provideReactToPostUseCase().invoke("102", PostReaction(name = "shrug")).component2()

        assertEquals(HttpStatusCode.BadRequest, (error as NetworkException).statusCode)
    }

    @Test
    fun aPostIsDuplicatedIntoTheStreamsTheUserCanPostTo() = runBlocking {
        signIn("token-ben")
        val post = streams.provideGetPostUseCase().invoke("102").get()

        // The streams Ben may post to, "General" (id 1) and "Kitchen Team" (id 3), become the
        // duplication targets.
        val targets = streams.provideGetStreamUseCase().invoke().get()
        val duplicatedTo = streams.provideDuplicatePostUseCase().invoke(post, targets.map { it.id }).get()
        val forbidden = streams.provideDuplicatePostUseCase().invoke(post, listOf("2")).component2()

        assertEquals(listOf("General", "Kitchen Team"), targets.map { it.name })
        assertEquals(listOf("1", "3"), duplicatedTo)
        // Duplicating post 102 into 2 streams records the pair ("102", 2), that is the post id and
        // the number of target streams.
        assertEquals(listOf("102" to 2), analytics.duplicated)
        assertEquals(HttpStatusCode.Forbidden, (forbidden as NetworkException).statusCode)
    }

    companion object {
        /**
         * These are set in `startBackend` before any test runs, and they are shared by every test
         * in the class.
         */
        private lateinit var backend: Process
        private lateinit var baseUrl: String

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 lets the server pick a free port. The working directory makes the relative
            // script path resolve from the project directory. Merging stderr into stdout means the
            // first line read may come from either stream.
            backend = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0", "--quiet")
                .directory(File(System.getProperty("user.dir")))
                .redirectErrorStream(true)
                .start()
            val banner = backend.inputStream.bufferedReader().readLine()
            baseUrl = Regex("http://127\\.0\\.0\\.1:\\d+").find(banner)!!.value
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            // Ends the backend process once all tests in the class have run.
            backend.destroy()
        }
    }
}
