/*
 * Checks the filter header of SharingActivity, launched with shared text, for a user signed in
 * against SignedInBackend, which starts once per class. The filter button opens a dialog that
 * lists the filters. Picking the first filter shows the applied-filters label with an "Unread"
 * chip, and tapping the chip's icon removes the label again. Compose parts are found by test tags
 * and View parts through the activity and the latest dialog. The backend is settled after each
 * action before anything is checked.
 */
package ch.beekeeper.sdk.ui.customviews

import android.app.Application
import android.view.View
import android.widget.ImageButton
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.ui.sharing.SharingActivity
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.AppliedFiltersComponentTestTags
import ch.beekeeper.sdk.ui.customviews.composable.ChipComponentTestTags
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** AppliedFiltersComponent in the filter header of the share-to-chat screen. */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class AppliedFiltersTest {

    /**
     * A lower order than the compose rule's, so the device rule wraps it.
     */
    @get:Rule(order = -2)
    val device = SignedInBackend.device

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<SharingActivity>
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        SignedInBackend.signIn(app)
        // SignedInBackend.signIn runs before the launch, so the screen opens as the signed-in
        // user.
        scenario = ActivityScenario.launch(SharingActivity.IntentBuilder().text("Lunch at noon").build(app))
        SignedInBackend.settle(500)
    }

    private fun tagged(tag: String) = compose.onNodeWithTag(tag)
    /**
     * Matches a tag only inside the active-filter chips container, so the same chip tags elsewhere
     * on screen are not picked.
     */
    private fun inChips(tag: String) = compose.onNode(hasTestTag(tag) and hasAnyAncestor(hasTestTag(AppliedFiltersComponentTestTags.ACTIVE_INBOX_FILTER_CHIPS)))

    @Test
    fun `a chosen filter shows as a chip after the label, whose icon clears it`() {
        tagged(AppliedFiltersComponentTestTags.ACTIVE_INBOX_FILTER_LABEL).assertDoesNotExist()

        scenario.onActivity { a ->
            val views = arrayListOf<View>()
            // The filter button is found by its content description, not by an id.
            a.window.decorView.findViewsWithText(views, a.getString(R.string.filter_header_button), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            (views.single() as ImageButton).performClick()
        }
        SignedInBackend.settle()
        // The dialog's list is measured and laid out by hand at 320 by 2000 px so that its view
        // holders exist; findViewHolderForAdapterPosition returns null for a position that is not
        // laid out.
        val filters = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.items_list).apply { measure(0, 0); layout(0, 0, 320, 2000) }
        // Position 0 is the first filter, whose chip title is checked as "Unread" below.
        filters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SignedInBackend.settle()

        tagged(AppliedFiltersComponentTestTags.ACTIVE_INBOX_FILTER_LABEL).assertIsDisplayed()
        inChips(ChipComponentTestTags.TITLE).assertTextEquals("Unread")
        inChips(ChipComponentTestTags.ICON).performClick()
        SignedInBackend.settle()
        tagged(AppliedFiltersComponentTestTags.ACTIVE_INBOX_FILTER_LABEL).assertDoesNotExist()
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
