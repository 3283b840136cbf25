/*
 * Checks the home screen's offline placeholder by setting the offline_mode feature flag in the
 * stored tenant config and switching the test network off before opening the Home Screen tab. With
 * the flag on and no network, the placeholder shows content built from the stored user and hides
 * once the network returns. With the flag off, it stays hidden. Each test writes the flag and the
 * network state before homeTab builds the activity.
 */
package ch.beekeeper.sdk.ui.domains

import android.view.View
import ch.beekeeper.clients.shared.sdk.components.home.OfflineHomeViewEvent
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class OfflineHomeTest : DomainsTest() {

    /**
     * Rewrites the stored tenant config JSON with feature_flags.offline_mode set; getAsJsonObject
     * assumes a feature_flags object is already present.
     */
    private fun tenantWithOfflineMode(enabled: Boolean) {
        val prefs = ui.userPreferences()
        val config = JsonParser.parseString(prefs.tenantConfigJson).asJsonObject
        config.getAsJsonObject("feature_flags").addProperty("offline_mode", enabled)
        prefs.tenantConfigJson = config.toString()
    }

    private fun homeTab(): HomeScreenFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.switchTab<HomeScreenFragment>("Home Screen")
        // Waits for the tab's fragment transaction, then single() demands exactly one
        // HomeScreenFragment.
        settle({ home.supportFragmentManager.fragments.any { it is HomeScreenFragment } })
        return home.supportFragmentManager.fragments.filterIsInstance<HomeScreenFragment>().single()
    }

    private fun HomeScreenFragment.placeholderShown() = requireView().findViewById<View>(R.id.offline_placeholder).visibility == View.VISIBLE

    @Test
    fun `without network the home shows the offline placeholder from the stored user and hides it once back online`() {
        signIn()
        tenantWithOfflineMode(true)
        network(false)
        val home = homeTab()
        settle({ home.placeholderShown() })

        val state = home.viewModel.currentState
        assertTrue(home.placeholderShown())
        assertTrue(state.title.toString().contains("Anna Keller"))
        // The offline home offers exactly these three entries, in this order.
        assertEquals(
            listOf(OfflineHomeViewEvent.OpenStreams, OfflineHomeViewEvent.OpenOfflineForms, OfflineHomeViewEvent.OpenChats),
            state.items.map { it.viewEvent },
        )

        network(true)
        settle({ !home.placeholderShown() })
        assertFalse(home.placeholderShown())
    }

    @Test
    fun `without offline mode the home shows no placeholder offline`() {
        signIn()
        tenantWithOfflineMode(false)
        network(false)
        val home = homeTab()
        // With the placeholder expected to stay hidden there is no state to wait for, so a fixed
        // second passes before asserting.
        settle(millis = 1_000)

        assertFalse(home.viewModel.currentState.isVisible)
        assertFalse(home.placeholderShown())
    }
}
