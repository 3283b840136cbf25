/*
 * Shows one image or video medium in a rounded card and switches its overlays for a video that
 * failed, is still processing, or is ready. Assigning medium redraws the card through updateViews.
 * While the medium is pending, a repeating task calls updateViews every 50 ms so the progress bar
 * and percentage text advance. Attaching the card to a window restarts that polling for a pending
 * medium, and detaching stops it. Preferences are injected in init before the layout is inflated.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.cardview.widget.CardView

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.tasks.RepeatingTask

import com.bumptech.glide.RequestManager

import javax.inject.Inject

import kotterknife.bindView

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MediumCardView(
    context: Context,
    private val glide: RequestManager,
    elevation: Float,
) : CardView(context) {

    @Inject
    lateinit var preferences: UserPreferences

    private val imageView: GlideImageView by bindView(R.id.image)
    private val playButton: CircularButton by bindView(R.id.play_button)
    private val errorText: TextView by bindView(R.id.error_text)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val alertIcon: ImageView by bindView(R.id.alert_icon)
    private val overlayContainer: View by bindView(R.id.overlay_container)
    private val videoDurationView: TextView by bindView(R.id.video_duration)

    @VisibleForTesting
    internal val updateProgressTask: RepeatingTask by lazy {
        // Reruns updateViews at PROGRESS_UPDATE_INTERVAL; it is created lazily, on first use by
        // the setter or a window callback.
        RepeatingTask(
            action = ::updateViews,
            interval = PROGRESS_UPDATE_INTERVAL,
            lifecycle = null
        )
    }

    /**
     * Assigning a value equal to the current one skips both the redraw and the task toggle.
     */
    var medium: MediumRealmModel? = null
        set(value) {
            if (field != value) {
                field = value
                updateViews()
                // Keep refreshing the views while the medium is still being processed
                updateProgressTask.toggle(value?.isPending == true)
            }
        }

    init {
        // Injection has to happen before anything reads preferences.
        context.provideUIComponent().inject(this)
        setContentView(R.layout.medium_card)

        setCardBackgroundColor(color(R.color.background_very_light))
        setCardElevation(elevation)
        setRadius(resources.getDimension(R.dimen.post_image_corner_radius))

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    @VisibleForTesting
    internal fun updateViews() {
        val medium = medium
        // Only videos lose the placeholder; a null medium or an image keeps it.
        imageView.hasPlaceholder = medium == null || medium.isImage

        if (medium == null) {
            playButton.setVisible(false)
            errorText.setVisible(false)
            alertIcon.setVisible(false)
            progressBar.setVisible(false)
            overlayContainer.setVisible(false)
            imageView.clear(glide)
        } else {
            // A medium that is not a video takes the last branch, which hides every overlay and
            // loads the image.
            if (medium.isVideo) {
                // The error check runs before the pending check, so a video flagged as both shows
                // the failure message.
                if (medium.isError) {
                    playButton.setVisible(false)
                    progressBar.setVisible(false)
                    errorText.setText(R.string.error_video_failed_to_process)
                    errorText.setVisible(true)
                    alertIcon.setVisible(true)
                    overlayContainer.setVisible(true)
                    imageView.clear(glide)
                } else if (medium.isPending) {
                    playButton.setVisible(false)
                    alertIcon.setVisible(false)
                    // A pending video is expected to carry progress, because the !! throws if it
                    // is null. The same percentage feeds the bar and the message.
                    val percentage = medium.progress!!.calculateProgressPercentage()
                    progressBar.setProgress(percentage)
                    progressBar.setVisible(true)
                    errorText.text = StringFormatter.format(
                        context.getString(R.string.message_video_not_yet_available),
                        percentage
                    )
                    errorText.setVisible(true)
                    overlayContainer.setVisible(true)
                    // There is no thumbnail while processing, so any earlier image is cleared.
                    imageView.clear(glide)
                } else {
                    errorText.setVisible(false)
                    alertIcon.setVisible(false)
                    progressBar.setVisible(false)
                    overlayContainer.setVisible(false)
                    playButton.setVisible(true)
                    // The image loads only when the video is ready, and the play button is shown
                    // over it.
                    updateImage()
                }
            } else {
                playButton.setVisible(false)
                errorText.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                overlayContainer.setVisible(false)
                updateImage()
            }
        }

        updateVideoDuration()
    }

    /**
     * This is reached only from branches where medium is non-null, which is what the !! relies on.
     */
    private fun updateImage() {
        imageView.loadMedium(medium = medium!!, glide = glide)
    }

    private fun updateVideoDuration() {
        // A zero duration counts as no duration, and so does a null medium, so images and cleared
        // cards hide the label. For example, 90000 becomes 90 seconds and is passed to DateUtils
        // for display.
        val duration = medium?.duration.takeIf { it != 0L }

        if (duration != null) {
            videoDurationView.setVisible(true)
            videoDurationView.text = DateUtils.formatDuration(duration.toDuration(DurationUnit.MILLISECONDS))
        } else {
            videoDurationView.setVisible(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes polling when the card comes back on screen with a medium still being processed.
        updateProgressTask.toggle(medium?.isPending == true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here means no refreshes run while the card is off screen, even if the medium is
        // still pending.
        updateProgressTask.stop()
    }

    companion object {
        /**
         * At 50 ms the task can fire up to 20 times per second.
         */
        private val PROGRESS_UPDATE_INTERVAL: Duration = 50.toDuration(DurationUnit.MILLISECONDS)
    }

}
