/*
 * Exercises the post screen for post 104 against the signed-in test backend. It covers listed
 * comments, options menus, sending comments, reactions, the likes list, a refused reaction and
 * duplicating the post to another stream. openPost signs in, builds the StreamPostActivity lazily
 * and waits until the post is in the local post DAO, so every test starts with post 104 stored.
 * Checks read three sources: views found by depth-first search, Compose nodes through the empty
 * compose rule, and the backend's JSON fetched over HTTP with the signed-in user's token. Native
 * graphics mode lets views be measured and drawn for screenshots and layout boxes.
 */
package ch.beekeeper.sdk.ui.domains

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.PostDuplicateViewModel
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.streams.mappers.toDomainModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.textsOnScreen
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ch.beekeeper.sdk.ui.tapToolbarAction
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.DuplicatePostStreamSelectorFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ReactToPostUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import ch.beekeeper.sdk.ui.customviews.SignedInBackend
import org.junit.Test
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostActionsTest : DomainsTest() {

    /**
     * JUnit applies rules with lower order outside those with higher order, so order -2 wraps the
     * compose rule, which keeps the default order.
     */
    @get:Rule(order = -2)
    val device = SignedInBackend.device

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Lazy, so it resolves only after openPost has signed in.
     */
    private val core by lazy { CoreComponentProvider[app] }
    /**
     * Built on first access; openPost touches it once so the activity opens before each test body.
     */
    private val screen by lazy { Robolectric.buildActivity(StreamPostActivity::class.java, StreamPostActivity.IntentBuilder(104).build(app)).setup().get() }

    /**
     * The local copy of post 104 from the DAO, or null while it is not yet stored.
     */
    private fun stored() = core.postDAO().getPostByIdAsOptional(104).blockingGet().value

    /**
     * Depth-first search returning the first view, root included, that matches.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this else
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(match) } }

    /**
     * First PostView in the tree, read for the reaction bar's current reaction and offered
     * reactions.
     */
    private fun View.postView(): PostView? = this as? PostView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).postView() } }

    /**
     * Calls the screen's reaction use case directly with the stored post and its reaction summary,
     * without the UI; runBlocking returns its result to the caller.
     */
    private fun react(emoji: String, name: String) = runBlocking {
        val post = stored()!!
        screen.reactToPostUseCase(ReactToPostUseCase.Params(post.toDomainModel(), post.reactionSummary.toDomainModel(), emoji, name, name))
    }

    /** Anna's reaction to the post, as the backend has it. */
    private fun reactionOnBackend() = (URL("http://$TENANT/api/2/posts/104").openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Token token-anna")
        // Reads current_user_reaction.name from the post's JSON, or null when that object is
        // missing, and disconnects after reading.
        JSONObject(inputStream.bufferedReader().readText()).optJSONObject("current_user_reaction")?.getString("name").also { disconnect() }
    }

    /** The app's steps after a tap (a picked emoji counts after a short delay on the Compose clock), until the backend and the bar have the reaction. */
    private fun settleReaction(name: String?, emoji: String?) {
        // Runs pending Compose work first, so a delayed emoji pick is sent before polling starts.
        compose.waitForIdle()
        // Polling ends only when the backend and the PostView both have the expected reaction;
        // null for both means the reaction is removed.
        settle({ reactionOnBackend() == name && screen.window.decorView.postView()?.currentUserPostReaction == emoji })
        // Lets the bar recompose with the new state before callers assert on Compose nodes.
        compose.waitForIdle()
        assertEquals(name, reactionOnBackend())
    }

    @Before
    fun openPost() {
        signIn()
        screen
        // Every test needs post 104 stored locally before it starts.
        settle({ stored() != null })
    }

    @Test
    fun `the post screen lists the post's comments`() {
        // Matches a shown text view holding the seeded comment's exact text.
        val comment = { v: View -> v is TextView && v.isShown && v.text.toString() == "Agreed, well done." }
        settle({ screen.window.decorView.find(comment) != null })

        assertTrue(screen.window.decorView.find(comment) != null)
        // Its one toolbar shows the post's stream and the up arrow, which leaves the post.
        settle({ screen.title == "General" })
        assertEquals("General", screen.shownToolbar().title)
        // The back button is found by its accessibility label; tapping it finishes the screen.
        screen.tapToolbarAction(app.getString(R.string.accessibility_id_back_button))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the post's and a comment's "…" open their options, and a comment sent with Send reaches the backend`() {
        // Texts of all showing dialogs, where both options menus open.
        val menu = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.textsOnScreen() } }
        // Finds a shown view under root by its content description.
        val labelled = { label: String, root: View -> root.find { it.isShown && it.contentDescription == label } }
        val decor = screen.window.decorView
        settle({ labelled("Post options", decor) != null })
        labelled("Post options", decor)!!.performClick()
        settle({ "Copy link" in menu() })
        assertTrue("Copy link" in menu())
        // Dismissing the menu keeps its texts out of the later comment-menu checks.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        val text = "Fresh rolls at six."
        screen.findViewById<TextView>(R.id.stream_mention_edit_text).setText(text)
        // The send button is waited for only after the field holds text.
        settle({ labelled("Send comment", decor) != null })
        decor.screenshot("post-comment-typed")
        assertTrue(listOf("Mention someone", "Add image").all { labelled(it, decor) != null })
        labelled("Send comment", decor)!!.performClick()
        // Searches for the sent text in the raw body of the comments response.
        val onBackend = { text in URL("http://$TENANT/api/2/posts/104/comments").openConnection().apply { setRequestProperty("Authorization", "Token token-anna") }.getInputStream().bufferedReader().readText() }
        // A direct child of a RecyclerView, that is a list row, containing a text view with the
        // sent text.
        val row = { decor.find { it.parent is RecyclerView && it.find { t -> t is TextView && t.text.toString() == text } != null } }
        settle({ onBackend() && row() != null })
        assertTrue(onBackend())

        // The options button is searched within the new comment's row only, so the post's own
        // options button cannot match.
        labelled("Comment options", row()!!)!!.performClick()
        settle({ "Delete" in menu() })
        // The menu shows its title and both actions.
        assertTrue(menu().containsAll(listOf("Comment options", "Edit", "Delete")))
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // The sent comment leaves Compose frames pending on this test's clock: they run here, not in the next test.
        compose.waitForIdle()
    }

    @Test
    fun `after Send the comments list shows the sent comment and one another user added meanwhile`() {
        val decor = screen.window.decorView
        // Same row finder as above, but the matching text view must also be shown.
        val row = { text: String -> decor.find { it.parent is RecyclerView && it.find { t -> t is TextView && t.isShown && t.text.toString() == text } != null } }
        settle({ row("Agreed, well done.") != null })
        // Ben comments from his own client while Anna has the post open.
        val bens = "I'll bring the ladder."
        (URL("http://$TENANT/api/2/posts/104/comments").openConnection() as HttpURLConnection).run {
            // Posts another user's comment straight to the backend with that user's token; the 200
            // check ensures it exists before the app sends its own.
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Token token-ben")
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"text": "$bens", "uuid": "ben-ladder", "media": []}""".toByteArray()) }
            assertEquals(200, responseCode)
            disconnect()
        }

        val mine = "Thanks, see you at eight."
        screen.findViewById<TextView>(R.id.stream_mention_edit_text).setText(mine)
        val send = { decor.find { it.isShown && it.contentDescription == "Send comment" } }
        settle({ send() != null })
        send()!!.performClick()
        // Both rows must show, so the list after Send includes the comment added on the backend
        // meanwhile.
        settle({ row(mine) != null && row(bens) != null })
        assertTrue(row(mine) != null)
        assertTrue("Ben's comment is not listed after Anna's Send", row(bens) != null)
        // The sent comment leaves Compose frames pending on this test's clock: they run here, not in the next test.
        compose.waitForIdle()
    }

    @Test
    fun `a reaction from the post's bar reaches the backend and its summary, is changed from the long-press picker and removed`() {
        // Waits until the bar offers three reactions before touching Compose nodes.
        settle({ screen.window.decorView.postView()?.availableReactions?.items?.size == 3 })
        compose.waitForIdle()
        // No reaction yet, so the stats node is absent.
        compose.onNodeWithTag(STATS).assertDoesNotExist()

        // A plain tap reacts with like.
        compose.onNodeWithTag(LIKE).performClick()
        settleReaction("like", "👍")
        compose.onNodeWithTag(STATS).assertTextContains("👍").assertTextContains("1")

        // A long press opens the picker; the heart is matched only inside the emoji bar, by
        // ancestor tag, and picked with a raw down and up.
        compose.onNodeWithTag(LIKE).performTouchInput { longClick() }
        compose.onNode(hasText("❤️") and hasAnyAncestor(hasTestTag(EMOJIS))).performTouchInput { down(center); up() }
        settleReaction("love", "❤️")
        compose.onNodeWithTag(STATS).assertTextContains("❤️").assertTextContains("1")
        // The like button now names the chosen reaction.
        compose.onNodeWithTag(LIKE).assertTextContains("love")

        // Tapping the button again removes the reaction on the backend and in the bar.
        compose.onNodeWithTag(LIKE).performClick()
        settleReaction(null, null)
        compose.onNodeWithTag(STATS).assertDoesNotExist()
    }

    @Test
    fun `a post's likes counter lists its likers, a row each with the avatar beside the name`() {
        // Opens post 101 in its own activity; its counter shows two likes.
        val post = Robolectric.buildActivity(StreamPostActivity::class.java, StreamPostActivity.IntentBuilder(101).build(app)).setup().get()
        val counter = { post.window.decorView.find { it is TextView && it.isShown && it.text.toString() == "2 likes" } }
        settle({ counter() != null })
        counter()!!.performClick()
        var intent: Intent? = null
        // The counter's click starts the likers screen; its intent is captured and the activity
        // built by hand.
        settle({ shadowOf(post).nextStartedActivity?.also { intent = it } != null })
        val likes = Robolectric.buildActivity(StreamPostLikesActivity::class.java, intent).setup().get()
        val list = likes.findViewById<RecyclerView>(R.id.items_list)
        // Waits for both rows and for the second to be laid out with a height.
        settle({ list.childCount == 2 && list.getChildAt(1).height > 0 })
        likes.window.decorView.screenshot("post-likers")

        // Global visible rectangle of the view with id inside row.
        val box = { row: View, id: Int -> Rect().also { row.findViewById<View>(id).getGlobalVisibleRect(it) } }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Ben Meier", "Carla Rossi"), rows.map { it.findViewById<TextView>(R.id.beekeeper_user_display_name).text.toString() })
        for (row in rows) {
            val avatar = box(row, R.id.beekeeper_user_avatar)
            val name = box(row, R.id.beekeeper_user_display_name)
            // The avatar at the row's start, the name to its right and level with it, in a row little taller than the avatar.
            assertTrue(avatar.right <= name.left && name.centerY() in avatar.top..avatar.bottom && row.height < 2 * avatar.height())
        }
    }

    @Test
    fun `a reaction the backend refuses leaves no count and no temporary reaction`() {
        // Count before the attempt, compared after the failure.
        val before = stored()!!.reactionCount

        // The use case's result must be a failure for this reaction name.
        assertTrue(react("🤷", "shrug").isFailure)

        assertEquals(before, stored()!!.reactionCount)
        // No temporary reaction may remain after the failure.
        assertNull(core.postDAO().observeTemporaryPostReaction(104).blockingFirst().value)
    }

    @Test
    fun `a post is duplicated into the stream picked from the listed rows, which show every stream but its own`() {
        // Shows the duplicate selector directly as a dialog fragment, tagged so it can be found.
        DuplicatePostStreamSelectorFragment.Builder(104, 1).build().show(screen.supportFragmentManager, "duplicate")
        settle({ screen.supportFragmentManager.findFragmentByTag("duplicate") != null })
        val selector = screen.supportFragmentManager.findFragmentByTag("duplicate") as DuplicatePostStreamSelectorFragment
        // Same owner and factory as the fragment, so the provider returns the fragment's own view
        // model instance.
        val viewModel = ViewModelProvider(selector, selector.factory)[PostDuplicateViewModel::class.java]
        settle({ viewModel.currentState.allStreams.data.isNotEmpty() })
        compose.waitForIdle()

        compose.onNodeWithText("Announcements").assertIsDisplayed()
        // The post's own stream, General, is not listed.
        compose.onAllNodesWithText("General").assertCountEquals(0)
        // The confirm button stays disabled until a stream is picked.
        compose.onNodeWithTag("NavigationBar_Button").assertIsNotEnabled()
        compose.onNodeWithText("Kitchen Team").assertIsDisplayed().performClick()
        compose.onNodeWithTag("NavigationBar_Button").assertIsEnabled().performClick()
        settle({ viewModel.currentState.postDuplication.data == RemoteProcessState.SUCCESS })

        val text = stored()!!.text
        // The copy is found by text among the posts fetched for 3, and must not be among those
        // fetched for 2.
        assertTrue(core.postServiceProvider().getAllPosts(3, "").blockingGet().any { it.text == text })
        assertFalse(core.postServiceProvider().getAllPosts(2, "").blockingGet().any { it.text == text })
        // The selector dismisses itself after a successful duplication.
        settle({ screen.supportFragmentManager.findFragmentByTag("duplicate") == null })
        assertNull(screen.supportFragmentManager.findFragmentByTag("duplicate"))
    }

    private companion object {
        /**
         * Compose test tags of the bar's like button, the reaction stats and the picker's emoji
         * bar.
         */
        const val LIKE = "PostInteractionsBarLike"
        const val STATS = "PostInteractionsViewStats"
        const val EMOJIS = "PostReactionsPopupEmojisBar"
    }
}
