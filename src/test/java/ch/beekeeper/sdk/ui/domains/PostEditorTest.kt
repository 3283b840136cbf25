/*
 * Drives the post editor under Robolectric against a signed-in stub backend, and checks each
 * outcome in three places: the backend's post list, the local post and draft stores reached
 * through the core component, and the screens themselves. Each test opens the editor lazily by
 * first naming editor. It enters text through the on-screen field found by its hint, and taps
 * toolbar actions, described buttons or Compose nodes. It then waits with settle for the state
 * that should follow and asserts on it. Text always goes in through type, so the stored draft is
 * what confirms the input landed.
 */
package ch.beekeeper.sdk.ui.domains

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.view.allViews
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsFragment
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import ch.beekeeper.sdk.ui.customviews.SignedInBackend
import ch.beekeeper.sdk.ui.onScreen
import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.tapSeenText
import ch.beekeeper.sdk.ui.tapToolbarAction
import ch.beekeeper.sdk.ui.textsOnScreen
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostEditorTest : DomainsTest() {

    /**
     * Order -2 makes this rule wrap the compose rule, whose default order is 0, so the signed-in
     * device is in place around it.
     */
    @get:Rule(order = -2)
    val device = SignedInBackend.device

    @get:Rule
    val compose = createEmptyComposeRule()

    private val core by lazy { CoreComponentProvider[app] }
    /**
     * Built on first access and taken through its lifecycle by setup(), so the first test line
     * that names editor opens the screen; every test but the Edit post one uses this same editor.
     */
    private val editor by lazy { Robolectric.buildActivity(PostEditorActivity::class.java, PostEditorActivity.IntentBuilder(1).build(app)).setup().get() }
    /**
     * Looked up on every read rather than kept; single() throws unless exactly one
     * PostEditorFragment is attached.
     */
    private val viewModel get() = editor.supportFragmentManager.fragments.filterIsInstance<PostEditorFragment>().single().viewModel

    /**
     * Any failure while reading, including no draft being stored, becomes null, so assertNull on
     * this means the draft store gave no text back.
     */
    private fun draftText() = runCatching { core.postDraftDAO().getPostDraftByIds(1, 0).blockingGet().text }.getOrNull()

    /** Types [text] into the field that asks for the post's text; the draft keeps it. */
    private fun type(text: String) {
        // Waiting for a draft first means the editor has created it before the text is set. The
        // lookup needs the field still empty, so type works once per editor. The last wait holds
        // until the draft stores exactly the given text, spaces included.
        settle({ draftText() != null })
        editor.window.decorView.fieldWithHint("Write your post").setText(text)
        settle({ draftText() == text })
    }

    /**
     * Texts of the backend's posts, read through the app's own post service with 1 and an empty
     * string.
     */
    private fun backendTexts() = core.postServiceProvider().getAllPosts(1, "").blockingGet().map { it.text }

    @Before
    fun signInAsAnna() = signIn()

    @Test
    fun `a saved post reaches the backend and the stream feed and its draft is gone`() {
        type("Rye loaves are back on Monday")
        assertEquals("New post", editor.shownToolbar().title.toString())

        editor.tapToolbarAction("Save")
        settle({ editor.isFinishing })

        assertTrue(editor.isFinishing)
        assertTrue("Rye loaves are back on Monday" in backendTexts())
        assertTrue(core.postDAO().getPostsForStream(1).blockingGet().any { it.text == "Rye loaves are back on Monday" })
        assertNull(draftText())
    }

    @Test
    fun `a post without text is not saved`() {
        type("   ")

        editor.tapToolbarAction("Save")
        // A fixed wait instead of a condition: nothing is expected to change, so there is no state
        // to wait for.
        settle(millis = 1_000)

        assertFalse(editor.isFinishing)
        assertFalse("   " in backendTexts())
    }

    @Test
    fun `leaving with changes asks to confirm and discarding leaves nothing`() {
        type("Half-finished thought")

        editor.tapToolbarAction("Back")
        // A function, not a value, so each call looks again for the newest dialog still showing;
        // the confirm dialog appears only after Back is handled.
        val dialog = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView }
        settle({ dialog()?.textsOnScreen()?.contains("Discard") == true })
        assertFalse(editor.isFinishing)

        dialog()!!.tapSeenText("Discard")
        settle({ editor.isFinishing })

        assertTrue(editor.isFinishing)
        assertNull(draftText())
        assertFalse("Half-finished thought" in backendTexts())
    }

    @Test
    fun `leaving an untouched new post closes without asking`() {
        // Waits until the untouched editor has stored its draft, so the later null check shows
        // that leaving removed it rather than that none was made.
        settle({ draftText() != null })

        @Suppress("DEPRECATION") editor.onBackPressed()
        settle({ editor.isFinishing })

        assertTrue(editor.isFinishing)
        // No dialog was put into the view state, so leaving did not ask to confirm.
        assertNull(viewModel.currentViewState.dialog.data)
        assertNull(draftText())
    }

    @Test
    fun `a post into a second stream picked from the listed rows reaches both streams`() {
        type("The oven is repaired")

        editor.window.decorView.tapDescribed("Add stream")
        // The stream picker is a fragment inside the editor; the Compose checks below run only
        // once it is attached and Compose is idle.
        settle({ editor.supportFragmentManager.fragments.any { it is SelectMultipleStreamsFragment } })
        compose.waitForIdle()
        compose.onNodeWithText("Announcements").assertIsDisplayed()
        compose.onNodeWithText("Kitchen Team").assertIsDisplayed().performClick()
        // The bar's button must be enabled once a row is picked; clicking it returns the choice,
        // after which the editor must hold two streams.
        compose.onNodeWithTag("NavigationBar_Button").assertIsEnabled().performClick()
        settle({ viewModel.currentViewState.streams.data.size == 2 })

        editor.tapToolbarAction("Save")
        settle({ editor.isFinishing })

        assertTrue("The oven is repaired" in backendTexts())
        // Both backend reads must hold the text, the one above with 1 and this one with 3.
        assertTrue(core.postServiceProvider().getAllPosts(3, "").blockingGet().any { it.text == "The oven is repaired" })
    }

    @Test
    fun `Edit post shows the post's label once and saves a label added and one removed`() {
        // The post screen stores the post that its Edit post opens.
        Robolectric.buildActivity(StreamPostActivity::class.java, StreamPostActivity.IntentBuilder(101).build(app)).setup()
        settle({ core.postDAO().getPostByIdAsOptional(101).blockingGet().value != null })
        // Opened with 2 and post(101), so the editor loads the stored post; its label must then be
        // shown exactly once.
        val edit = Robolectric.buildActivity(PostEditorActivity::class.java, PostEditorActivity.IntentBuilder(2).post(101).build(app)).setup().get()
        val screen = edit.window.decorView
        settle({ "important" in screen.textsOnScreen() })
        assertEquals(1, screen.textsOnScreen().count { it == "important" })

        // The editor first puts the cursor in the post's text; Add label then moves it to the labels' field.
        settle({ (screen.findFocus() as? EditText)?.hint?.toString() == "Write your post" })
        // Taken while the field is still empty, because fieldWithHint only matches empty fields.
        val labelField = screen.fieldWithHint("Add label")
        screen.tapDescribed("Add label")
        settle({ labelField.isFocused })
        assertTrue(labelField.isFocused)
        // The text ends in a space; the wait below needs "rolls" to show as a text on screen.
        labelField.setText("rolls ")
        settle({ "rolls" in screen.textsOnScreen() })
        // Tapping the shown label asks for confirmation in a dialog; the label goes only after
        // Yes.
        screen.tapSeenText("important")
        val dialog = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView }
        settle({ dialog()?.textsOnScreen()?.contains("Yes") == true })
        dialog()!!.tapSeenText("Yes")
        settle({ "important" !in screen.textsOnScreen() })
        // Of the two label texts only "rolls" may remain, and only once.
        assertEquals(listOf("rolls"), screen.textsOnScreen().filter { it in listOf("rolls", "important") })
        screen.screenshot("post-editor-labels")

        edit.tapToolbarAction("Save")
        settle({ edit.isFinishing })
        // single() throws unless exactly one backend post has id 101; its labels must be just the
        // added one.
        assertEquals(listOf("rolls"), core.postServiceProvider().getAllPosts(2, "").blockingGet().single { it.id == 101 }.labels.toList())
    }

    @Test
    fun `a poll finished with the bar's Done is sent with the post`() {
        type("Lunch on Friday?")

        editor.window.decorView.tapDescribed("Add poll")
        var started: Intent? = null
        // nextStartedActivityForResult takes the request off Robolectric's queue, so its intent is
        // kept in started, both to build the poll screen and to hand its result back.
        settle({ shadowOf(editor).nextStartedActivityForResult?.also { started = it.intent } != null })
        val poll = Robolectric.buildActivity(PollEditorActivity::class.java, started).setup().get()
        assertEquals("Poll options", poll.shownToolbar().title.toString())
        for (option in listOf("Pizza", "Soup")) {
            // Each pass needs an empty field with this hint; once the first option is typed its
            // field is no longer empty, so the second lookup must find another field.
            poll.window.decorView.fieldWithHint("Add an option").setText(option)
            settle(millis = 300)
        }
        poll.window.decorView.screenshot("poll-editor")
        poll.tapToolbarAction("Done")
        settle({ poll.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(poll).resultCode)
        // These activities are built separately, so receiveResult hands the poll screen's code and
        // data to the editor under the original request.
        shadowOf(editor).receiveResult(started, shadowOf(poll).resultCode, shadowOf(poll).resultIntent)
        settle({ editor.window.decorView.textsOnScreen().containsAll(listOf("Pizza", "Soup")) })
        editor.window.decorView.screenshot("post-editor-poll")

        editor.tapToolbarAction("Save")
        settle({ editor.isFinishing })

        val post = core.postServiceProvider().getAllPosts(1, "").blockingGet().single { it.text == "Lunch on Friday?" }
        // The options must reach the backend in the order they were typed.
        assertEquals(listOf("Pizza", "Soup"), post.options.map { it.text })
    }
}

/** The empty field on screen in [this] view that shows [hint], where a user sees to type. */
internal fun View.fieldWithHint(hint: String): EditText =
    allViews.filterIsInstance<EditText>().first { it.onScreen() && it.text.isEmpty() && it.hint?.toString() == hint }

/** Taps the button on screen in [this] view whose icon [description] names. */
internal fun View.tapDescribed(description: String) =
    allViews.first { it.onScreen() && it.isClickable && it.contentDescription?.toString() == description }.performClick()
