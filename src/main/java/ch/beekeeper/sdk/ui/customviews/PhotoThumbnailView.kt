/*
 * Shows an image thumbnail for a medium wrapper and overlays upload progress, success or error
 * controls on it. updateMediumWrapper is the entry point. It picks a uri, preferring a local
 * upload's original uri over the medium's url, and hands it to loadUri and load, which load it
 * through Glide. The image is blurred unless the state is ready and the network is available. It
 * then calls showProgress, showSuccess or showError, which set the visibility of the delete, retry
 * and progress controls and the card's error stroke. previousLoadedUri is shared between load and
 * clear so that an already shown unblurred remote image is not fetched again.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.utils.extensions.isLocalFile
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.core.utils.glide.GlideOptions
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import jp.wasabeef.glide.transformations.BlurTransformation
import kotterknife.bindView
import org.jetbrains.anko.dimen
import javax.inject.Inject

class PhotoThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val container: MaterialCardView by bindView(R.id.thumbnail_container)
    private val imageView: ImageView by bindView(R.id.thumbnail_view)
    private val deleteButton: AppCompatImageButton by bindView(R.id.delete_thumbnail_button)
    private val retryButton: AppCompatImageButton by bindView(R.id.retry_button)
    private val progressBar: CircularProgressIndicator by bindView(R.id.thumbnail_progressbar)

    @Inject
    lateinit var userSession: UserSession

    /**
     * Last uri whose unblurred load succeeded; null forces the next load to run.
     */
    private var previousLoadedUri: Uri? = null

    init {
        // Injection runs first because load reads userSession.userCredentials for every request.
        context.provideUIComponent().inject(this)
        // The bindView delegates resolve lazily, so the child views can only be used after this
        // layout is inflated.
        setContentView(R.layout.photo_thumbnail_view)
    }

    fun updateMediumWrapper(
        wrapper: MediumWrapperRealmModel,
        glide: RequestManager,
        isNetworkAvailable: Boolean = true
    ) {
        // With neither a medium nor an upload, the view keeps whatever image and controls it
        // showed before.
        if (!wrapper.hasMedium && !wrapper.hasFileUpload) return
        // Either source may be missing, so uri can be null; loadUri then clears the image.
        val uri = wrapper.fileUpload?.originalUri ?: wrapper.medium?.url?.toUri()

        // Being offline overrides the wrapper state, so even a ready image is shown blurred with
        // retry and delete controls.
        if (!isNetworkAvailable) {
            loadUri(uri, glide, isBlurred = true)
            showError()
            return
        }

        // Only READY_IMAGE gives a sharp image; any state other than the two listed ends in a
        // blurred image with error controls.
        when (wrapper.state) {
            MediumWrapperRealmModel.State.UPLOADING_IMAGE -> {
                loadUri(uri, glide, isBlurred = true)
                showProgress(wrapper.fileUpload?.progressPercentage)
            }

            MediumWrapperRealmModel.State.READY_IMAGE -> {
                loadUri(uri, glide, isBlurred = false)
                showSuccess()
            }

            else -> {
                loadUri(uri, glide, isBlurred = true)
                showError()
            }
        }
    }

    private fun showProgress(progress: Int?) {
        deleteButton.visibility = View.GONE
        retryButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE

        // Unknown or zero progress shows an indeterminate spinner; for example, 45 switches to
        // determinate mode and animates the indicator to 45.
        if (progress == null || progress == 0) {
            progressBar.isIndeterminate = true
        } else {
            progressBar.isIndeterminate = false
            progressBar.setProgress(progress, true)
        }
        // Removes the error stroke that showError may have set earlier.
        container.strokeWidth = 0
    }

    private fun showSuccess() {
        deleteButton.visibility = View.VISIBLE
        retryButton.visibility = View.GONE
        progressBar.visibility = View.GONE
        // Resets progress so a later determinate display does not start from a stale value.
        progressBar.setProgress(0)
        container.strokeWidth = 0
    }

    private fun showError() {
        deleteButton.visibility = View.VISIBLE
        retryButton.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        progressBar.setProgress(0)
        // The stroke width comes from a dimension resource, converted to pixels by dimen.
        container.strokeWidth = context.dimen(R.dimen.error_image_stroke)
    }

    /**
     * A null uri cancels any pending load and forgets the remembered uri.
     */
    private fun loadUri(uri: Uri?, glide: RequestManager, isBlurred: Boolean) {
        if (uri == null) {
            clear(glide)
            return
        }
        load(uri, glide, isBlurred)
    }

    private fun load(uri: Uri, glide: RequestManager, isBlurred: Boolean) {
        // Skip reloading a remote image that is already shown; local files are always reloaded
        if (isBlurred) previousLoadedUri = null
        // Reloads when the uri differs from the last sharp load or points to a local file.
        if (previousLoadedUri != uri || isLocalFile(uri)) {
            runCatching {
                // The load extension may return null; the error is shown and, because runCatching
                // is inline, return leaves load entirely and no request is built.
                glide.load(uri, userSession.userCredentials) ?: run {
                    showError()
                    return
                }
            }.mapCatching {
                // Blurred loads get BlurTransformation(10, 2) as a bitmap transform; sharp loads
                // pass through unchanged.
                if (isBlurred) it.apply(GlideOptions.bitmapTransform(BlurTransformation(10, 2)))
                else it
            }.mapCatching {
                // DATA caches the source data on disk; the cross-fade applies to every load that
                // reaches this step.
                it.diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transition(
                        DrawableTransitionOptions.with(
                            CrossFadeTransitionFactory(false)
                        )
                    )
                    .listeners(
                        // Only a fully loaded, unblurred image is remembered, so the same remote
                        // uri is not fetched again on rebind; blurred loads never set it.
                        onSuccess = { if (!isBlurred) previousLoadedUri = uri },
                        onError = {
                            this@PhotoThumbnailView.showError()
                            false
                        }
                    )
                    .into(imageView)
            }.onFailure {
                // Any exception thrown while building or starting the request ends in the error
                // overlay instead of propagating.
                showError()
            }
        }
    }

    private fun clear(glide: RequestManager) {
        // Clearing also resets previousLoadedUri, so the same uri loads again the next time.
        glide.clear(imageView)
        previousLoadedUri = null
    }

    /**
     * Replaces any listener set before; the button is only visible in success and error states.
     */
    fun setOnDeleteClickListener(listener: View.OnClickListener) {
        deleteButton.setOnClickListener(listener)
    }

    fun setOnRetryClickListener(listener: View.OnClickListener) {
        retryButton.setOnClickListener(listener)
    }
}
