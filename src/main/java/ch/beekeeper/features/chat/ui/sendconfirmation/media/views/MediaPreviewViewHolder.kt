/*
 * Shows one gallery item, either a photo or a video thumbnail, in a preview list, with overlays
 * for loading, selection, errors and video length. The constructor sets up the image view, tints
 * the selection stroke and registers a click handler. updateViews must run on each bind: it stores
 * the item's uri, which the click handler later sends to the event listener as
 * GalleryMediaClicked.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.views

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.sendconfirmation.media.adapters.GalleryMedia
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaPreviewData
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotterknife.bindView

class MediaPreviewViewHolder(
    parent: ViewGroup,
    eventListener: (GalleryMedia.UserEvent) -> Unit,
    colors: BeekeeperColors,
    private val glide: RequestManager,
) : BaseViewHolder(R.layout.media_preview_item, parent) {

    private val photo: GlideImageView by bindView(R.id.media_preview)
    private val videoDurationView: TextView by bindView(R.id.video_duration)
    private val videoDurationOverlay: View by bindView(R.id.video_duration_overlay)
    private val errorBackground: View by bindView(R.id.error_background)
    private val errorIcon: ImageView by bindView(R.id.error_icon)
    private val loadingSpinner: ThemedProgressSpinner by bindView(R.id.loading_spinner)
    private val selectedStroke: ImageView by bindView(R.id.selected_stroke)

    /**
     * Set by updateViews and read by the click handler, so a click before the first bind sends no
     * event.
     */
    private var mediaUri: Uri? = null

    init {
        photo.hasPlaceholder = false
        photo.crossFadeOnEachReload = true
        photo.scaleType = ImageView.ScaleType.CENTER_CROP

        selectedStroke.setImageDrawable(
            context.drawable(R.drawable.photo_preview_selected_stroke)
                .mutate()
                .apply {
                    setTint(colors.link)
                },
        )

        itemView.setThrottledOnClickListener {
            mediaUri
                ?.let { GalleryMedia.UserEvent.GalleryMediaClicked(it) }
                ?.let(eventListener::invoke)
        }
    }

    fun updateViews(mediaPreviewData: MediaPreviewData) {
        mediaUri = mediaPreviewData.uri

        // Videos show their thumbnailUri rather than the video uri itself.
        val media = if (mediaPreviewData.isVideo) mediaPreviewData.thumbnailUri else mediaPreviewData.uri
        // While the item is loading, null is passed in place of the uri, and the photo view is
        // hidden.
        photo.loadUri(uri = media.takeIf { mediaPreviewData.isLoading.not() }, glide = glide)
        photo.setVisible(mediaPreviewData.isLoading.not())

        // A missing duration counts as 0 ms, so the label and overlay stay hidden. For example,
        // 90000 ms is positive, so both are shown.
        val duration = (mediaPreviewData.videoDuration ?: 0L).toDuration(DurationUnit.MILLISECONDS)

        videoDurationView.setVisible(mediaPreviewData.isVideo && duration.isPositive())
        videoDurationOverlay.setVisible(mediaPreviewData.isVideo && duration.isPositive())
        // The text is set even when the label is hidden.
        videoDurationView.text = DateUtils.formatDuration(duration)

        loadingSpinner.setVisible(mediaPreviewData.isLoading)
        selectedStroke.setVisible(mediaPreviewData.isSelected)

        errorIcon.setVisible(mediaPreviewData.hasError)
        errorBackground.setVisible(mediaPreviewData.hasError)
    }
}
