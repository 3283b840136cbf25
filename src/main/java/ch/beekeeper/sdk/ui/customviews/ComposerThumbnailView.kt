/*
 * Shows one attachment thumbnail in a composer and switches its overlays, progress display and
 * image source to match the wrapper's upload or processing state. Callers pass a wrapper and a
 * Glide RequestManager to updateMediumWrapper, which stores the wrapper and redraws. refresh
 * redraws the stored wrapper without replacing it. A click forwards the stored wrapper to
 * eventListener, so clicks before the first update report nothing. Each state branch sets the play
 * button, alert icon, overlay, progress bar, progress text and opacity, so a redraw never keeps
 * overlays left over from the previous state.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.State.*
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

class ComposerThumbnailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Only image uploads and failed images are dimmed to ALPHA_UPLOADING; every video state
         * and ready image uses full opacity.
         */
        private const val ALPHA_READY = 1.0f
        private const val ALPHA_UPLOADING = 0.2f
    }

    private val imageContainer: View by bindView(R.id.thumbnail_container)
    private val imageView: GlideImageView by bindView(R.id.thumbnail)
    private val playButton: View by bindView(R.id.play_button_overlay)
    private val overlayContainer: View by bindView(R.id.overlay_container)
    private val alertIcon: View by bindView(R.id.alert_overlay)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val progressText: TextView by bindView(R.id.progress_text)
    private val textOverlay: TextView by bindView(R.id.text_overlay)
    /**
     * Resolved on first use, which happens only when a ready image picks a server version sized
     * for this width.
     */
    private val thumbnailWidth by lazy { dimen(R.dimen.thumbnail_width) }

    /**
     * Stays null until the first updateMediumWrapper call, and while it is null both refresh and
     * clicks do nothing.
     */
    private var mediumWrapper: MediumWrapperRealmModel? = null
    var eventListener: ((MediumWrapperRealmModel) -> Unit)? = null

    init {
        // The layout must be inflated before any bindView property is read, because those
        // properties look up views inside this layout.
        setContentView(R.layout.composer_thumbnail)

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The bar is determinate so the percentages set in updateViews show as a fill level; its
        // max is left at the default.
        progressBar.isIndeterminate = false

        setOnClickListener {
            mediumWrapper?.let {
                eventListener?.invoke(it)
            }
        }
    }

    /**
     * Redraws from the stored wrapper, which picks up changes made to that same wrapper object,
     * such as new progress values.
     */
    fun refresh(glide: RequestManager) {
        mediumWrapper?.let { updateMediumWrapper(it, glide) }
    }

    fun updateMediumWrapper(wrapper: MediumWrapperRealmModel, glide: RequestManager) {
        mediumWrapper = wrapper

        updateViews(glide)
    }

    private fun updateViews(glide: RequestManager) {
        // A null state leaves the views as they were. Each branch asserts that the objects its
        // state needs are present, so a missing fileUpload or medium throws.
        mediumWrapper?.state?.let {
            when (it) {
                UPLOADING_VIDEO -> {
                    playButton.setVisible(false)
                    alertIcon.setVisible(false)
                    imageContainer.alpha = ALPHA_READY
                    // Upload progress comes from the file upload; for example 42 fills the bar to
                    // 42 and shows "42%".
                    val progressPercentage = mediumWrapper!!.fileUpload!!.progressPercentage
                    // Videos have no thumbnail yet in this state, so any earlier image is cleared
                    // instead of staying under the overlay.
                    clearImage(glide)
                    overlayContainer.setVisible(true)
                    textOverlay.setText(R.string.label_media_state_uploading)

                    progressBar.progress = progressPercentage
                    progressBar.setVisible(true)
                    progressText.text = "$progressPercentage%"
                    progressText.setVisible(true)
                }
                PENDING_VIDEO -> {
                    playButton.setVisible(false)
                    alertIcon.setVisible(false)
                    imageContainer.alpha = ALPHA_READY

                    // Server-side processing progress is computed from the medium's progress
                    // object, not from the local upload.
                    val progressPercentage = mediumWrapper!!.medium!!.progress!!.calculateProgressPercentage()

                    clearImage(glide)
                    overlayContainer.setVisible(true)
                    textOverlay.setText(R.string.label_media_state_processing)

                    progressBar.progress = progressPercentage
                    progressBar.setVisible(true)
                    progressText.text = "$progressPercentage%"
                    progressText.setVisible(true)
                }
                PRE_PROCESSING_VIDEO -> {
                    playButton.setVisible(false)
                    alertIcon.setVisible(false)
                    imageContainer.alpha = ALPHA_READY
                    // Pre-processing shows the upload's progress value with its own label.
                    val progressPercentage = mediumWrapper!!.fileUpload!!.progressPercentage

                    clearImage(glide)
                    overlayContainer.setVisible(true)
                    textOverlay.setText(R.string.label_media_state_preprocessing)

                    progressBar.progress = progressPercentage
                    progressBar.setVisible(true)
                    progressText.text = "$progressPercentage%"
                    progressText.setVisible(true)
                }
                READY_VIDEO -> {
                    overlayContainer.setVisible(false)
                    alertIcon.setVisible(false)
                    progressBar.setVisible(false)
                    imageContainer.alpha = ALPHA_READY
                    progressText.setVisible(false)

                    // The thumbnail URL comes from the server medium, and the play button is shown
                    // only in this state.
                    setImageUrl(mediumWrapper!!.medium!!.thumbnailUrl, glide)

                    playButton.setVisible(true)
                }
                FAILED_VIDEO -> {
                    playButton.setVisible(false)
                    progressBar.setVisible(false)
                    imageContainer.alpha = ALPHA_READY
                    progressText.setVisible(false)

                    clearImage(glide)

                    overlayContainer.setVisible(true)
                    alertIcon.setVisible(true)
                    textOverlay.setText(R.string.error_short)
                }
                UPLOADING_IMAGE -> {
                    playButton.setVisible(false)
                    alertIcon.setVisible(false)
                    progressBar.setVisible(false)
                    progressText.setVisible(false)

                    // Image uploads show the local original file dimmed, with a text label instead
                    // of a progress bar.
                    setImageUri(mediumWrapper!!.fileUpload!!.originalUri, glide)

                    imageContainer.alpha = ALPHA_UPLOADING

                    overlayContainer.setVisible(true)
                    textOverlay.setText(R.string.label_media_state_uploading)
                }
                FAILED_IMAGE -> {
                    playButton.setVisible(false)
                    progressBar.setVisible(false)
                    progressText.setVisible(false)

                    setImageUri(mediumWrapper!!.fileUpload!!.originalUri, glide)

                    imageContainer.alpha = ALPHA_UPLOADING

                    overlayContainer.setVisible(true)
                    alertIcon.setVisible(true)
                    textOverlay.setText(R.string.error_short)
                }
                READY_IMAGE -> {
                    playButton.setVisible(false)
                    overlayContainer.setVisible(false)
                    alertIcon.setVisible(false)
                    progressBar.setVisible(false)
                    imageContainer.alpha = ALPHA_READY
                    progressText.setVisible(false)

                    // A server medium is preferred over the local file. If the wrapper has
                    // neither, the image keeps whatever it showed before.
                    if (mediumWrapper!!.hasMedium) {
                        // Picks the stored version that suits thumbnailWidth; a null URL is passed
                        // on as an empty string.
                        setImageUrl(MediumUtil.getBestVersionForWidth(mediumWrapper!!.medium!!, thumbnailWidth).url ?: "", glide)
                    } else if (mediumWrapper!!.hasFileUpload) {
                        setImageUri(mediumWrapper!!.fileUpload!!.originalUri, glide)
                    }
                }
            }
        }
    }

    private fun setImageUrl(url: String?, glide: RequestManager) {
        imageView.loadUrl(url, glide)
    }

    private fun setImageUri(imageUri: Uri, glide: RequestManager) {
        imageView.loadUri(imageUri, glide)
    }

    private fun clearImage(glide: RequestManager) {
        imageView.clear(glide)
    }
}
