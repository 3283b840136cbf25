/*
 * Shows the action icon for a file attachment's state and, while it downloads, a spinning progress
 * ring. setStatus drives both parts in order: first the icon is picked and shown or hidden, then
 * the progress bar is updated and its rotation is started or stopped. The rotation animation is
 * built lazily on the first download and reused after that.
 */
package ch.beekeeper.sdk.ui.domains.files.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.visible
import kotlin.time.Duration.Companion.seconds
import kotterknife.bindView

/**
 * A view that presents an icon and an optional progress indicator
 * that corresponds to the [FileAttachmentStatus] provided.
 */
class FileStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setContentView(R.layout.file_attachment_status_view)
    }

    private val iconView: ImageView by bindView(R.id.fileview_icon)

    private val progressIndicator: ProgressBar by bindView(R.id.fileview_progress)

    fun setStatus(status: FileAttachmentStatus) {
        updateIcon(status)
        updateDownloadProgress(status)
    }

    private fun updateIcon(status: FileAttachmentStatus) {
        // Disabled has no icon, so its null falls through to 0, meaning no drawable resource.
        val iconRes = when (status) {
            is FileAttachmentStatus.Initial -> R.drawable.ic_download
            is FileAttachmentStatus.Downloading -> R.drawable.ic_close
            is FileAttachmentStatus.Downloaded -> R.drawable.ic_open_in_new_tab
            is FileAttachmentStatus.Failed -> R.drawable.ic_alert
            is FileAttachmentStatus.Locked -> R.drawable.ic_lock_filled
            is FileAttachmentStatus.Disabled -> null
        } ?: 0

        iconView.setImageResource(iconRes)
        // Only Disabled hides the icon; every other state shows the image chosen above.
        iconView.visible = status != FileAttachmentStatus.Disabled
    }

    private fun updateDownloadProgress(status: FileAttachmentStatus) {
        when (status) {
            is FileAttachmentStatus.Downloading -> {
                setProgress(status.percentage)

                // A Downloading update can arrive for each percentage change, so the rotation is
                // started only when no animation is attached, which keeps the spinner from
                // restarting at 0 degrees.
                if (progressIndicator.animation == null) {
                    progressIndicator.startAnimation(rotationAnimation)
                }
                progressIndicator.visible = true
            }

            else -> {
                // Teardown runs only while the bar is visible, so repeated non-downloading updates
                // do no work. Nulling the animation lets the null check above start a fresh
                // rotation on the next download.
                if (progressIndicator.visible) {
                    progressIndicator.clearAnimation()
                    progressIndicator.animation = null
                    progressIndicator.visible = false
                }
            }
        }
    }

    private val rotationAnimation by lazy {
        // The pivot sits at half the configured status view size, so the ring spins around its
        // centre when the bar is laid out at that size.
        val centerLength = dimen(R.dimen.file_status_view_v2_size) / 2f
        RotateAnimation(
            0f, 360f,
            centerLength, centerLength
        ).apply {
            interpolator = LinearInterpolator()
            // One full turn takes 2 seconds and repeats until the animation is cleared.
            duration = PROGRESS_SPINNER_ROTATION_DURATION.inWholeMilliseconds
            repeatCount = Animation.INFINITE
            fillAfter = true
        }
    }

    private fun setProgress(percentage: Int) {
        // Passing true animates the bar toward the new percentage instead of jumping straight to
        // it.
        progressIndicator.setProgress(percentage, true)
    }

    companion object {
        private val PROGRESS_SPINNER_ROTATION_DURATION = 2.seconds
    }
}
