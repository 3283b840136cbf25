/*
 * Tests PostEditorActivity's stream selector and the chips of the chosen streams, for a user
 * signed in against SignedInBackend. The selector is opened in setUp with the add-streams button,
 * and setup then waits until the "Kitchen Team" check box exists. Compose nodes are matched by
 * test tag together with text, either their own or an ancestor's or descendant's. The tests check
 * that rows toggle their check boxes while the current stream stays checked and disabled. They
 * also check that after Done the chosen streams show as chips, where only an added stream's chip
 * has an icon that removes it.
 */
package ch.beekeeper.sdk.ui.customviews

import android.widget.ImageButton
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.CheckBoxListItemTestTags
import ch.beekeeper.sdk.ui.customviews.composable.ChipComponentTestTags
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** CheckBoxListItem in the post editor's stream selector and the Chip of each chosen stream in the editor. */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class PostStreamChipsTest {

    /**
     * A lower order than the compose rule's, so the device rule wraps it.
     */
    @get:Rule(order = -2)
    val device = SignedInBackend.device

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        SignedInBackend.signIn(ApplicationProvider.getApplicationContext())
        // The selector is opened inside onActivity, which runs on the activity's thread.
        ActivityScenario.launch<PostEditorActivity>(PostEditorActivity.IntentBuilder(1).build(ApplicationProvider.getApplicationContext()))
            .onActivity { it.findViewById<ImageButton>(R.id.beekeeper_stream_addpost_add_streams).performClick() }
        // Polls for up to 10 seconds, settling the backend for 100 ms on each poll; runCatching
        // turns a failed assertExists into false, so the wait goes on instead of failing.
        compose.waitUntil(10_000) { SignedInBackend.settle(100); checkbox("Kitchen Team").let { runCatching { it.assertExists() }.isSuccess } }
    }

    /**
     * A substring match, so the row is found even when its text holds more than the stream name.
     */
    private fun item(name: String) = compose.onNode(hasTestTag("DuplicationPostTargetStreamListCheckBoxListItem") and hasText(name, substring = true))
    /**
     * Finds the check box through an ancestor that carries the name, since the check box node
     * itself has no text.
     */
    private fun checkbox(name: String) = compose.onNode(hasTestTag(CheckBoxListItemTestTags.CHECKBOX) and hasAnyAncestor(hasText(name, substring = true)))
    private fun chip(name: String) = hasTestTag("PostStreamsComponentChips") and hasAnyDescendant(hasText(name))
    /**
     * Titles come in node order, each node's Text values joined, so the expected list checks order
     * as well.
     */
    private fun chipTitles() = compose.onAllNodesWithTag(ChipComponentTestTags.TITLE).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }
    private fun done() = compose.onNodeWithTag("NavigationBar_Button")

    @Test
    fun `a stream row toggles its check box, the current stream's stays checked and disabled`() {
        // The current stream is both checked and disabled from the start.
        checkbox("Current stream").assertIsOn().assertIsNotEnabled()
        checkbox("Kitchen Team").assertIsOff()

        item("Kitchen Team").performClick()
        // Tapping the current stream's row leaves its check box on, as the assertion below checks.
        item("Current stream").performClick()
        compose.waitForIdle()
        checkbox("Kitchen Team").assertIsOn()
        checkbox("Current stream").assertIsOn()

        item("Kitchen Team").performClick()
        compose.waitForIdle()
        checkbox("Kitchen Team").assertIsOff()
    }

    @Test
    fun `chosen streams show as chips, only the added one with a remove icon that drops it`() {
        item("Kitchen Team").performClick()
        done().performClick()
        SignedInBackend.settle()
        compose.waitForIdle()

        assertEquals(listOf("Current stream", "Kitchen Team"), chipTitles())
        // The current stream's chip has no icon, so it cannot be removed.
        compose.onNode(hasTestTag(ChipComponentTestTags.ICON) and hasAnyAncestor(chip("Current stream"))).assertDoesNotExist()
        // Tapping the added stream's icon drops that chip and leaves only the current stream.
        compose.onNode(hasTestTag(ChipComponentTestTags.ICON) and hasAnyAncestor(chip("Kitchen Team"))).performClick()
        compose.waitForIdle()
        assertEquals(listOf("Current stream"), chipTitles())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = SignedInBackend.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = SignedInBackend.stop()
    }
}
