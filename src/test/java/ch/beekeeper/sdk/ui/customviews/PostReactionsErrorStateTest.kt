package ch.beekeeper.sdk.ui.customviews

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ErrorStateComponent as the post's reactions sheet shows it when the reactions cannot be loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class PostReactionsErrorStateTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var core: CoreComponent
    private lateinit var scenario: ActivityScenario<StreamPostActivity>
    private var postView: PostView? = null
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        SignedInBackend.start()
        core = SignedInBackend.signIn(app)
        assertEquals(200, SignedInBackend.call("PUT", "posts/101/reaction", "token-ben", """{"name":"love"}"""))
        core.postDAO().createOrUpdatePosts(core.postServiceProvider().getAllPosts(2, "").blockingGet(), withComments = false).blockingAwait()
        scenario = ActivityScenario.launch(StreamPostActivity.IntentBuilder(101).build(app))
        repeat(300) { scenario.onActivity { postView = it.window.decorView.postView() }; if (postView != null) return; SignedInBackend.settle(100) }
    }

    @After
    fun tearDown() = SignedInBackend.stop()

    private fun View.postView(): PostView? = this as? PostView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.postView() }

    private fun openReactions() {
        postView!!.onReactionSummaryClick()
        awaitLoaded()
    }

    /** Lets the load over the network finish before compose is synced: its loading indicator never idles. */
    private fun awaitLoaded() {
        repeat(20) { SignedInBackend.settle(100) }
        compose.waitForIdle()
    }

    private fun assertErrorState(title: Int, message: Int) {
        compose.onNode(hasText(app.getString(title)) and hasAnyAncestor(hasTestTag(ERROR))).assertIsDisplayed()
        compose.onNode(hasText(app.getString(message)) and hasAnyAncestor(hasTestTag(ERROR))).assertIsDisplayed()
    }

    @Test
    fun `the reactions sheet lists who reacted`() {
        openReactions()
        compose.onNode(hasText("Ben Meier", substring = true) and hasAnyAncestor(hasTestTag(LIST))).assertIsDisplayed()
    }

    @Test
    fun `reactions of a post deleted meanwhile show the generic error state`() {
        assertEquals(200, SignedInBackend.call("DELETE", "posts/101", "token-anna"))
        openReactions()

        assertErrorState(R.string.error_title_generic_error, R.string.error_message_generic_error)
    }

    @Test
    fun `an unreachable server shows the no-internet state`() {
        SignedInBackend.stop()
        openReactions()

        assertErrorState(R.string.error_title_no_internet_connection_error, R.string.error_message_no_internet_connection_error)
        compose.onNodeWithText(app.getString(R.string.btn_reload)).assertIsDisplayed()
    }

    companion object {
        private const val ERROR = "PostReactionsScreenErrrorState"
        private const val LIST = "PostReactionsScreenList"
    }
}
