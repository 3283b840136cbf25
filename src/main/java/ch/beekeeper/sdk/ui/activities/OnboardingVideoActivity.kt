/*
 * Plays the onboarding video once and then closes. Skipping, normal completion and playback errors
 * all go through finishVideo. finishVideo records that the video was shown and returns RESULT_OK,
 * so the caller gets the same result on every path.
 */
package ch.beekeeper.sdk.ui.activities

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.VideoView
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import javax.inject.Inject
import kotterknife.bindView

class OnboardingVideoActivity : BaseActivity() {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var onboardingAnalytics: OnboardingAnalytics

    private val videoView: VideoView by bindView(R.id.onboarding_video_view)
    private val skipButton: Button by bindView(R.id.skip_onboarding_video_button)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before skipButton or videoView is touched, because the bindView
        // delegates look the views up in it.
        setContentView(R.layout.onboarding_video_activity)
        skipButton.setOnClickListener {
            onboardingAnalytics.trackOnboardingVideoSkipped()
            finishVideo()
        }
        videoView.setOnCompletionListener { finishVideo() }
        videoView.setOnErrorListener { _, _, _ ->
            finishVideo()
            // Returning true marks the error as handled, so the completion listener is not also
            // called and finishVideo runs once.
            true
        }
        videoView.setVideoURI(Uri.parse(OnboardingUtils(this).videoUrl))
        videoView.start()
    }

    private fun finishVideo() {
        appPreferences.onboardingVideoShown = true
        setResult(RESULT_OK)
        finish()
    }

    class IntentBuilder : ActivityIntentBuilder(OnboardingVideoActivity::class.java)
}
