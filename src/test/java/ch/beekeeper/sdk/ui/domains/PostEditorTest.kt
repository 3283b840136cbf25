package ch.beekeeper.sdk.ui.domains

import android.text.SpannableString
import android.view.View
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsFragment
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import ch.beekeeper.sdk.ui.customviews.SignedInBackend
import org.junit.Test
import org.robolectric.Robolectric

class PostEditorTest : DomainsTest() {

    @get:Rule(order = -2)
    val device = SignedInBackend.device

    @get:Rule
    val compose = createEmptyComposeRule()

    private val core by lazy { CoreComponentProvider[app] }
    private val editor by lazy { Robolectric.buildActivity(PostEditorActivity::class.java, PostEditorActivity.IntentBuilder(1).build(app)).setup().get() }
    private val viewModel get() = editor.supportFragmentManager.fragments.filterIsInstance<PostEditorFragment>().single().viewModel

    private fun draftText() = runCatching { core.postDraftDAO().getPostDraftByIds(1, 0).blockingGet().text }.getOrNull()

    private fun type(text: String) {
        settle({ draftText() != null })
        viewModel.onTextChanged(SpannableString(text))
        settle({ draftText() == text })
    }

    private fun backendTexts() = core.postServiceProvider().getAllPosts(1, "").blockingGet().map { it.text }

    @Before
    fun signInAsAnna() = signIn()

    @Test
    fun `a saved post reaches the backend and the stream feed and its draft is gone`() {
        type("Rye loaves are back on Monday")

        viewModel.onSaveButtonClicked()
        settle({ editor.isFinishing })

        assertTrue(editor.isFinishing)
        assertTrue("Rye loaves are back on Monday" in backendTexts())
        assertTrue(core.postDAO().getPostsForStream(1).blockingGet().any { it.text == "Rye loaves are back on Monday" })
        assertNull(draftText())
    }

    @Test
    fun `a post without text is not saved`() {
        type("   ")

        viewModel.onSaveButtonClicked()
        settle(millis = 1_000)

        assertFalse(editor.isFinishing)
        assertFalse("   " in backendTexts())
    }

    @Test
    fun `leaving with changes asks to confirm and discarding leaves nothing`() {
        type("Half-finished thought")

        @Suppress("DEPRECATION") editor.onBackPressed()
        settle({ viewModel.currentViewState.dialog.data != null })
        val dialog = viewModel.currentViewState.dialog.data
        assertNotNull(dialog)
        assertFalse(editor.isFinishing)

        viewModel.onDialogEvent(dialog!!.dialogId, AlertDialogButtonClicked(AlertDialogButtonClicked.Button.NEGATIVE))
        settle({ editor.isFinishing })

        assertTrue(editor.isFinishing)
        assertNull(draftText())
        assertFalse("Half-finished thought" in backendTexts())
    }

    @Test
    fun `leaving an untouched new post closes without asking`() {
        settle({ draftText() != null })

        @Suppress("DEPRECATION") editor.onBackPressed()
        settle({ editor.isFinishing })

        assertTrue(editor.isFinishing)
        assertNull(viewModel.currentViewState.dialog.data)
        assertNull(draftText())
    }

    @Test
    fun `a post into a second stream picked from the listed rows reaches both streams`() {
        type("The oven is repaired")

        editor.findViewById<View>(R.id.beekeeper_stream_addpost_add_streams).performClick()
        settle({ editor.supportFragmentManager.fragments.any { it is SelectMultipleStreamsFragment } })
        compose.waitForIdle()
        compose.onNodeWithText("Announcements").assertIsDisplayed()
        compose.onNodeWithText("Kitchen Team").assertIsDisplayed().performClick()
        compose.onNodeWithTag("NavigationBar_Button").assertIsEnabled().performClick()
        settle({ viewModel.currentViewState.streams.data.size == 2 })

        viewModel.onSaveButtonClicked()
        settle({ editor.isFinishing })

        assertTrue("The oven is repaired" in backendTexts())
        assertTrue(core.postServiceProvider().getAllPosts(3, "").blockingGet().any { it.text == "The oven is repaired" })
    }
}
