/*
 * Opens a post screen under Robolectric, opens the reactions sheet from its summary and reads the
 * sheet's state through the sheet's own ViewModel while checking the Compose nodes it draws. A
 * single test walks three backend states in order. First a reaction comes from another account,
 * then the post is deleted, then the backend is stopped with the network off. Each state is
 * reached by clicking the summary or reload and waiting on the ViewModel.
 */
package ch.beekeeper.sdk.ui.domains

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.customviews.SignedInBackend
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric

/** The post's reactions sheet as the post screen's reaction summary opens it: who reacted, then ErrorStateComponent's generic and no-internet states. */
class PostReactionsSheetTest : DomainsTest() {

    @get:Rule(order = -2)
    val device = SignedInBackend.device

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Depth-first search for the first PostView under this view, itself included; null when there
     * is none.
     */
    private fun View.postView(): PostView? = this as? PostView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).postView() } }

    private fun StreamPostActivity.sheet() = supportFragmentManager.fragments.filterIsInstance<PostReactionsFragment>().firstOrNull()

    /**
     * Asking ViewModelProvider with the sheet as owner and its factory returns the instance the
     * sheet already holds, so this reads the sheet's own state; null while no sheet is attached or
     * nothing has loaded.
     */
    private fun StreamPostActivity.page() = sheet()?.let { ViewModelProvider(it, it.factory)[PostReactionsViewModel::class.java] }
        ?.currentState?.reactions?.data?.firstOrNull()?.profiles

    private fun assertErrorState(title: Int, message: Int) {
        compose.waitForIdle()
        // Each text must sit inside the error state's tagged subtree, so the same string shown
        // elsewhere does not satisfy the check.
        compose.onNode(hasText(app.getString(title)) and hasAnyAncestor(hasTestTag(ERROR))).assertIsDisplayed()
        compose.onNode(hasText(app.getString(message)) and hasAnyAncestor(hasTestTag(ERROR))).assertIsDisplayed()
    }

    @Test
    fun `the sheet lists who reacted, shows the generic error once the post is gone and the no-internet state offline`() {
        signIn()
        // The reaction is made through the backend with a second account's token before the screen
        // opens; the screen must then show a sum of 1.
        assertEquals(200, SignedInBackend.call("PUT", "posts/104/reaction", "token-ben", """{"name":"love"}"""))
        val screen = Robolectric.buildActivity(StreamPostActivity::class.java, StreamPostActivity.IntentBuilder(104).build(app)).setup().get()
        settle({ screen.window.decorView.postView()?.reactionSum == 1 })

        compose.onNodeWithTag(SUMMARY).assertTextContains("1").performClick()
        settle({ screen.page()?.profiles?.isNotEmpty() == true })
        compose.waitForIdle()
        compose.onNode(hasText("Ben Meier", substring = true) and hasAnyAncestor(hasTestTag(LIST))).assertIsDisplayed()

        // dismissNow removes the sheet at once, so the next click opens a new sheet that loads
        // again, now after the post is deleted.
        screen.sheet()!!.dismissNow()
        assertEquals(200, SignedInBackend.call("DELETE", "posts/104", "token-anna"))
        compose.onNodeWithTag(SUMMARY).performClick()
        settle({ screen.page()?.error != null })
        assertErrorState(R.string.error_title_generic_error, R.string.error_message_generic_error)

        // With the backend stopped and the network off, reload must fail with NoInternetException
        // rather than the generic error.
        stopBackend()
        network(false)
        compose.onNodeWithText(app.getString(R.string.btn_reload)).performClick()
        settle({ screen.page()?.error is NoInternetException })
        assertErrorState(R.string.error_title_no_internet_connection_error, R.string.error_message_no_internet_connection_error)
    }

    /**
     * Test tags the Compose screens set; if one differs, the node lookups that use it find
     * nothing.
     */
    companion object {
        private const val ERROR = "PostReactionsScreenErrrorState"
        private const val LIST = "PostReactionsScreenList"
        private const val SUMMARY = "PostInteractionsViewStats"
    }
}
