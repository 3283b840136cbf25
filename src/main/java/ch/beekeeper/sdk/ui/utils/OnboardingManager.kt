/*
 * Runs a one-time guided tour that shows a balloon above each registered view in registration
 * order. addMarker queues the views, and startOnboarding checks and sets a preference flag before
 * snapshotting the count. showNextMarker then pops the head of the queue, dismisses the previous
 * balloon and displays the next one. Next advances through the queue, Skip closes the tour, and
 * each step is reported to analytics. The injection in init must finish before any other call,
 * because the fields it fills are lateinit.
 */
package ch.beekeeper.sdk.ui.utils

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView

import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import javax.inject.Inject

class OnboardingManager(val context: Activity) {
    /**
     * One-based number of the step on screen, raised before each display. totalMarkers is the
     * queue size captured at start.
     */
    private var currentIndex: Int = 0
    private var totalMarkers: Int = 0

    private var currentBalloon: Balloon? = null

    /**
     * Steps still pending, removed as they are shown.
     */
    private val viewMarkers: MutableList<OnboardingMarker> = mutableListOf()

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var onboardingAnalytics: OnboardingAnalytics

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        context.provideUIComponent().inject(this)
    }

    fun addMarker(marker: OnboardingMarkerType, view: View?, url: Uri) {
        // Null views are dropped, so they never count toward totalMarkers.
        if (view != null) {
            viewMarkers.add(
                OnboardingMarker(
                    marker,
                    view,
                    url
                )
            )
        }
    }

    fun startOnboarding() {
        if (appPreferences.onboardingTourShown) return

        currentIndex = 0
        totalMarkers = viewMarkers.size
        // The flag is set before the first balloon appears, so a skipped or interrupted tour is
        // not offered again.
        appPreferences.onboardingTourShown = true

        showNextMarker()
    }

    private fun showNextMarker() {
        currentIndex += 1
        currentBalloon?.dismiss()

        // With three markers the steps read 1, 2 and 3 of 3. The Next after the third raises the
        // index to 4, finds the queue empty and dismisses.
        if (viewMarkers.isNotEmpty()) {
            val viewMarker = viewMarkers.removeAt(0)

            display(
                OnboardingTourViewModel(
                    context,
                    viewMarker,
                    currentIndex,
                    totalMarkers
                )
            )
        } else {
            dismissOnboarding()
        }
    }

    private fun display(viewModel: OnboardingTourViewModel) {
        LinkHandler.handle(context, viewModel.targetUrl)

        currentBalloon = Balloon.Builder(context).apply {
            setLayout(R.layout.onboarding_tour_dialog)

            setArrowSize(20)
            setArrowColor(colors.link)
            setArrowDrawable(context.resources.getDrawable(R.drawable.ic_popup_arrow))
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowAlignAnchorPadding(10)
            setArrowAlignAnchorPaddingRatio(1f)

            setWidth(350)
            setCornerRadius(5f)

            setBalloonAnimation(BalloonAnimation.FADE)

            // Because it is non-focusable and ignores outside touches, the balloon stays up until
            // Skip, Next or the following step dismisses it.
            setFocusable(false)
            setDismissWhenTouchOutside(false)
        }.build()

        val balloonView = currentBalloon!!.getContentView()

        bindViewModel(balloonView, viewModel)

        balloonView.findViewById<Button>(R.id.onboarding_tour_skip_button).setOnClickListener {
            dismissOnboarding()
            onboardingAnalytics.trackOnboardingMarkerSkipped(
                key = viewModel.analyticsKey
            )
        }

        // The discarded event uses the key of the step being left, captured by this lambda, even
        // though showNextMarker has already moved on.
        balloonView.findViewById<Button>(R.id.onboarding_tour_next_button).setOnClickListener {
            showNextMarker()
            onboardingAnalytics.trackOnboardingMarkerDiscarded(
                key = viewModel.analyticsKey
            )
        }

        currentBalloon!!.showAlignTop(viewModel.marker.targetView)
        onboardingAnalytics.trackOnboardingMarkerOpened(
            key = viewModel.analyticsKey
        )
    }

    /**
     * The next button's background must be a GradientDrawable, because it is cast to one to
     * recolor it.
     */
    private fun bindViewModel(balloonView: View, viewModel: OnboardingTourViewModel) {
        val stepTextView = balloonView.findViewById<TextView>(R.id.onboarding_tour_steps)
        val titleTextView = balloonView.findViewById<TextView>(R.id.onboarding_tour_title)
        val descriptionTextView =
            balloonView.findViewById<TextView>(R.id.onboarding_tour_description)
        val skipButton = balloonView.findViewById<Button>(R.id.onboarding_tour_skip_button)
        val nextButton = balloonView.findViewById<Button>(R.id.onboarding_tour_next_button)

        stepTextView.setTextColor(colors.linkContrast)
        stepTextView.alpha = 0.65f
        titleTextView.setTextColor(colors.linkContrast)
        descriptionTextView.setTextColor(colors.linkContrast)
        balloonView.setBackgroundColor(colors.link)
        skipButton.setBackgroundColor(colors.link)
        skipButton.setTextColor(colors.linkContrast)
        nextButton.setTextColor(colors.linkContrast)

        // Set the background color of the next button with the rounded corners
        val background = nextButton.background as GradientDrawable
        background.setColor(colors.link)

        stepTextView.text = viewModel.stepText
        titleTextView.text = viewModel.titleText
        descriptionTextView.text = viewModel.descriptionText
        skipButton.text = viewModel.skipButtonText
        nextButton.text = viewModel.nextButtonText
    }

    private fun dismissOnboarding() {
        currentBalloon?.dismiss()
    }
}
