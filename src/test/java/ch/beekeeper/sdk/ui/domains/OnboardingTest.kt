/*
 * Walks the onboarding flow on HomeActivity. With three onboarding flags set in the stored tenant
 * config, the start dialog launches OnboardingVideoActivity on the localized video. That
 * activity's result starts a tour of five balloons, and the More tab's restart entry brings the
 * start dialog back. Balloons live in separate windows, so the helpers read every root view held
 * by Robolectric's shadow window manager instead of only the activity's decor view. The other View
 * extensions search a view tree depth first for shown text, a list or a clickable ancestor.
 */
package ch.beekeeper.sdk.ui.domains

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl

class OnboardingTest : DomainsTest() {

    /**
     * Every root view added through the window manager, including the windows that hold the tour
     * balloons.
     */
    private fun HomeActivity.windows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views

    /** The step texts of the tour balloons shown over the home screen. */
    private fun HomeActivity.balloonSteps(): List<String> = windows().mapNotNull { it.findViewById<TextView>(R.id.onboarding_tour_steps)?.takeIf { v -> v.isShown }?.text?.toString() }

    /**
     * Clicks the first shown next button found across all windows; firstNotNullOf throws if none
     * is shown.
     */
    private fun HomeActivity.nextBalloon() = windows().firstNotNullOf { it.findViewById<Button>(R.id.onboarding_tour_next_button)?.takeIf { b -> b.isShown } }.performClick()

    /**
     * Depth-first search for the first shown TextView whose text equals text exactly, or null.
     */
    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text && isShown) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /**
     * The root itself if it is a RecyclerView, else the first one found by descending only into
     * shown children.
     */
    private fun View.list(): RecyclerView? = this as? RecyclerView ?: (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).takeIf { v -> v.isShown }?.list() }
    }

    /**
     * Climbs to the nearest clickable view so the tap reaches the view handling clicks; at the top
     * of the tree the parent is not a View and the cast fails.
     */
    private fun View.clickableParent(): View = if (isClickable) this else (parent as View).clickableParent()

    @Test
    fun `the start dialog plays the localized video, then the tour shows its balloons, and restarting shows them again`() {
        signIn()
        // Polls until the client config no longer needs an update before the tenant config is
        // edited below.
        while (ui.configRepository().shouldUpdateClientConfig().blockingGet()) settle(millis = 100)
        settle(millis = 500)
        val prefs = ui.userPreferences()
        // Turns on the three onboarding flags; the non-null assertion requires a tenant config
        // already stored by sign-in.
        prefs.tenantConfigJson = JSONObject(prefs.tenantConfigJson!!).apply {
            listOf("PLO_onboarding_mobile", "onboarding_video_v2", "onboarding_restart").forEach { getJSONObject("feature_flags").put(it, true) }
        }.toString()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The start dialog appears on its own after setup; it is then taken as an AlertDialog to
        // press its start-video button.
        settle({ ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<Button>(R.id.start_video_onboarding_video_button)!!.performClick()

        // Robolectric records but does not launch started activities, so the video activity is
        // built by hand from the recorded intent.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(OnboardingVideoActivity::class.java.name, started.intent.component!!.className)
        val video = Robolectric.buildActivity(OnboardingVideoActivity::class.java, started.intent).setup().get()
        val videoView = video.findViewById<VideoView>(R.id.onboarding_video_view)
        // The video view must play the English localized resource given by OnboardingUtils.
        assertEquals(OnboardingUtils.localizedFileResourceUrl("en"), shadowOf(videoView).videoURIString)
        video.findViewById<Button>(R.id.skip_onboarding_video_button).performClick()
        assertTrue(video.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(video).resultCode)

        // The OK result is fed back to home by hand, which starts the tour.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
        // One balloon at a time, one for each tab of the navigation bar.
        val steps = mutableListOf<String>()
        // Each round waits until exactly one balloon shows a step text not yet recorded, records
        // it and presses next; five rounds cover steps 1/5 to 5/5.
        while (steps.size < 5) {
            settle({ home.balloonSteps().singleOrNull()?.let { it !in steps } == true })
            steps += home.balloonSteps().single()
            home.nextBalloon()
        }
        // After the fifth next, no balloon remains.
        settle({ home.balloonSteps().isEmpty() })
        assertEquals(listOf("1/5", "2/5", "3/5", "4/5", "5/5"), steps)
        assertEquals(emptyList<String>(), home.balloonSteps())

        // The More tab's "restart introduction" brings the start dialog back; skipping the video goes straight to the tour.
        home.switchTab<ch.beekeeper.sdk.ui.fragments.BaseFragment>("More Tab")
        val restart = app.getString(R.string.title_restart_onboarding)
        settle({
            // The user scrolls the More list down to its general section.
            home.window.decorView.list()?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            home.window.decorView.withText(restart) != null
        })
        home.window.decorView.withText(restart)!!.clickableParent().performClick()
        // Waits for a showing dialog other than the first start dialog, so the old one is not
        // taken for the restarted one.
        settle({ ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog()?.isShowing == true })
        // Skipping the video needs no activity result to reach the tour.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.skip_video_onboarding_video_button).performClick()
        // The restarted tour begins again at its first step.
        settle({ home.balloonSteps() == listOf("1/5") })
        assertEquals(listOf("1/5"), home.balloonSteps())
    }
}
