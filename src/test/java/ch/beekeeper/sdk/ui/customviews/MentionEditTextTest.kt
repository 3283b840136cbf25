/*
 * Tests StreamMentionEditText in CommentEditorActivity while editing comment COMMENT_ID, whose
 * text starts as ORIGINAL, against SignedInBackend's profile suggestions. Post 102's comments are
 * fetched into the repository before the editor is built, which is where the editor gets the
 * comment to edit. typeAtCursor edits the text where the selection is, and pickSuggestion waits
 * for suggestions and completes one as a tap would. The mentions property reads back each
 * MentionReplacementSpan as the text it covers and its display name. The tests cover picking a
 * suggestion and saving, the search option through the user selector's result, when filtering
 * starts, and how edits affect a mention.
 */
package ch.beekeeper.sdk.ui.customviews

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.core.utils.spans.MentionReplacementSpan
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.tapToolbarAction
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mention edit text as the comment editor drives it, against the backend's profile suggestions. */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class MentionEditTextTest {

    private lateinit var core: CoreComponent
    private lateinit var activity: CommentEditorActivity
    private val editText get() = activity.findViewById<StreamMentionEditText>(R.id.edit_text)
    private val mentions get() = editText.text.let { t -> t.getSpans(0, t.length, MentionReplacementSpan::class.java).map { t.subSequence(t.getSpanStart(it), t.getSpanEnd(it)).toString() to it.displayName } }

    @Before
    fun setUp() {
        core = SignedInBackend.signIn(ApplicationProvider.getApplicationContext())
        // Runs before the activity is built, so comment 202 of post 102 is in the repository when
        // the editor opens.
        core.commentRepository().fetchAndStoreCommentsForPost(102, null, 10).blockingGet()
        val intent = CommentEditorActivity.IntentBuilder(COMMENT_ID, 1).build(ApplicationProvider.getApplicationContext())
        // setup() takes the activity through create to resume, and windowFocusChanged(true) gives
        // its window focus as on a device.
        activity = Robolectric.buildActivity(CommentEditorActivity::class.java, intent).setup().windowFocusChanged(true).get()
        SignedInBackend.settle()
        editText.requestFocus()
    }

    private fun typeAtCursor(s: String) {
        // Replaces the selection, so with a collapsed cursor it inserts at the cursor, and with a
        // range it overwrites the range.
        editText.text.replace(editText.selectionStart, editText.selectionEnd, s)
        SignedInBackend.settle()
    }

    /** Picks the suggestion of that user name, or with null the search option at the list's end. */
    private fun pickSuggestion(name: String?) {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 100 ms until the adapter holds at least three entries or 10 seconds pass;
        // after the deadline it goes on with whatever list there is.
        while (editText.adapter.count < 3 && System.currentTimeMillis() < deadline) SignedInBackend.settle(100)
        // With null the last row is taken; otherwise the first row whose key equals the name, and
        // first throws if none does.
        val position = if (name == null) editText.adapter.count - 1 else (0 until editText.adapter.count).first { (editText.adapter.getItem(it) as Suggestion).key == name }
        // Selecting the row and calling performCompletion takes the same path as a user tapping
        // that suggestion.
        editText.listSelection = position
        editText.performCompletion()
        SignedInBackend.settle()
    }

    @Test
    fun `picking a suggestion for a typed @name inserts the mention, saved with the username in the text`() {
        assertEquals(ORIGINAL, editText.text.toString())
        typeAtCursor(" @be")
        pickSuggestion("ben")

        // The typed "@be" has become "@ben" followed by a space.
        assertEquals("$ORIGINAL @ben ", editText.text.toString())
        assertEquals(listOf("@ben" to "Ben Meier"), mentions)
        assertEquals("Edit comment", activity.shownToolbar().title.toString())
        activity.tapToolbarAction("Save")
        SignedInBackend.settle(1000)
        // The backend's copy of the post's comments holds the edit.
        assertEquals("$ORIGINAL @ben ", core.commentRepository().fetchAndStoreCommentsForPost(102, null, 10).blockingGet().single { it.id == COMMENT_ID }.text)
    }

    @Test
    fun `the search option opens the user selector, whose pick replaces the typed @query`() {
        typeAtCursor(" @be")
        pickSuggestion(null)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UserSelectorActivity::class.java.name, started.component?.className)
        // The result extras are keyed with the selector's class name as prefix; "search" carries
        // the typed query "be" that the pick replaces.
        val prefix = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity"
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent()
            .putExtra("$prefix.username", "ben").putExtra("$prefix.display_name", "Ben Meier").putExtra("$prefix.search", "be"))
        SignedInBackend.settle()

        assertEquals("$ORIGINAL @ben ", editText.text.toString())
        assertEquals(listOf("@ben" to "Ben Meier"), mentions)
    }

    @Test
    fun `suggestions are asked for only with a name after @ at a collapsed cursor outside a mention`() {
        typeAtCursor(" @")
        // "@" with no letters after it is not enough to filter, while "@b" is.
        assertFalse(editText.enoughToFilter())
        typeAtCursor("b")
        assertTrue(editText.enoughToFilter())
        // Selecting the last two characters makes the selection a range, not a collapsed cursor.
        editText.setSelection(editText.length() - 2, editText.length())
        assertFalse(editText.enoughToFilter())

        editText.setSelection(editText.length())
        pickSuggestion("ben")
        // The text ends in "@ben ", so length minus 2 puts the cursor between "e" and "n", inside
        // the mention.
        editText.setSelection(editText.length() - 2)
        assertFalse(editText.enoughToFilter())
    }

    @Test
    fun `text typed after a mention leaves it whole, an edit inside removes it`() {
        typeAtCursor(" @be")
        pickSuggestion("ben")
        typeAtCursor("hi")
        assertEquals(listOf("@ben" to "Ben Meier"), mentions)

        // Removing the last character of the span's text, the "n", leaves "@be"; the expected text
        // shows that the whole remainder goes with the span, leaving two spaces before "hi".
        val end = editText.text.getSpanEnd(editText.text.getSpans(0, editText.length(), MentionReplacementSpan::class.java).single())
        editText.text.delete(end - 1, end)
        SignedInBackend.settle()

        assertEquals("$ORIGINAL  hi", editText.text.toString())
        assertEquals(emptyList<Pair<String, String>>(), mentions)
    }

    companion object {
        private const val COMMENT_ID = 202
        private const val ORIGINAL = "Sounds great, Ben."

        @BeforeClass
        @JvmStatic
        fun startBackend() = SignedInBackend.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = SignedInBackend.stop()
    }
}
