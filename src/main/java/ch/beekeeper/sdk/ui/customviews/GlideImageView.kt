/*
 * Displays an image loaded through Glide, passing the user session's credentials, with a progress
 * bar shown while a request runs. The public entry points narrow a medium, a version or a URL down
 * to a Uri, and `load` builds the request through `makeLoadRequest`. Failures go through
 * `shouldRetry`, and `retryLoading` reposts `load` after a delay. `previousUri` and `retryCount`
 * are shared by these steps: `clear` and final failures reset `previousUri`, and only a change of
 * Uri resets the count. Delayed callbacks run on a handler that is destroyed when the view
 * detaches.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import java.io.IOException
import javax.inject.Inject
import kotterknife.bindView
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GlideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_RETRIES = 3
        private val LOADING_RETRY_DELAY = 1.toDuration(DurationUnit.SECONDS)
        private val PROGRESS_BAR_REMOVAL_DELAY = 1.toDuration(DurationUnit.SECONDS)
    }

    var crossFadeOnEachReload: Boolean = false
    var hasPlaceholder = true

    // state variables
    var isRounded: Boolean = false
    private var isLoading: Boolean = false
    private var retryCount = 0
    /**
     * The last Uri requested. It is set to null on clear or final failure, so the same Uri can be
     * loaded again later.
     */
    private var previousUri: Uri? = null

    var hasProgressBar: Boolean = true
        set(value) {
            field = value
            // When the bar is disabled it is hidden at once, and `setLoading` leaves it alone
            // after that.
            if (!field) {
                progressBar.setVisible(false)
            }
        }

    @Inject lateinit var userSession: UserSession

    // views
    private val imageView: ImageView by bindView(R.id.image_view)
    private val progressBar: SmoothProgressBar by bindView(R.id.loading_progressbar)

    private val handler = DestroyableHandler()

    init {
        // Injection must come first, because `load` reads `userSession`.
        context.provideUIComponent().inject(this)
        setContentView(R.layout.glide_image_view)

        progressBar.setSmoothProgressDrawableInterpolator(FastOutSlowInInterpolator())
        progressBar.setSmoothProgressDrawableColor(progressBar.color(R.color.media_progress_spinner))
    }

    var scaleType: ImageView.ScaleType
        get() = imageView.scaleType
        set(value) {
            imageView.scaleType = value
        }

    private fun setPreviousUri(value: Uri?) {
        // The count is kept across retries of the same Uri, so the retry limit applies per Uri and
        // not per attempt.
        if (previousUri != value) {
            retryCount = 0
        }
        previousUri = value
    }

    private fun setLoading(value: Boolean) {
        isLoading = value
        if (!hasProgressBar) return

        if (value) {
            progressBar.setVisible(true)
            progressBar.progressiveStart()
        } else {
            progressBar.progressiveStop()
            // The bar is hidden one second after `progressiveStop`. The callback is posted on
            // `handler`, so detaching the view drops it.
            handler.postDelayed({
                progressBar.setVisible(false)
            }, PROGRESS_BAR_REMOVAL_DELAY)
        }
    }

    fun loadMedium(medium: MediumRealmModel, glide: RequestManager) {
        loadMediumVersion(MediumUtil.getBestVersionForWidth(medium, width), glide)
    }

    fun loadMediumVersion(mediumVersion: MediumVersionRealmModel, glide: RequestManager) {
        loadUrl(mediumVersion.url, glide)
    }

    fun loadUrl(url: String?, glide: RequestManager) {
        if (url.isNullOrEmpty()) {
            clear(glide)
            return
        }

        loadUri(Uri.parse(url), glide)
    }

    fun loadUri(uri: Uri?, glide: RequestManager) {
        if (uri == null) {
            clear(glide)
            return
        }

        // Rebinding the same Uri does not restart a request that is running or finished.
        if (uri == previousUri) return
        setPreviousUri(uri)

        load(uri, glide)
    }

    private fun load(uri: Uri, glide: RequestManager) {
        setLoading(true)

        try {
            // `into` is always reached unless `load` returns null. Only that null case takes the
            // fallback, which shows the broken-image drawable and resets the state.
            glide.load(uri, userSession.userCredentials)?.makeLoadRequest(uri, glide)?.into(imageView)
                ?: run {
                    imageView.setImageResource(R.drawable.ui_broken_image)
                    setLoading(false)
                    setPreviousUri(null)
                }
        } catch (e: OutOfMemoryError) {
            clear(glide)
        }
    }

    fun clear(glide: RequestManager) {
        setLoading(false)

        // Cancels any pending Glide request for this image view.
        glide.clear(imageView)
        setPreviousUri(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.destroy()
    }

    private fun RequestBuilder<Drawable>.makeLoadRequest(uri: Uri, glide: RequestManager): RequestBuilder<Drawable> {
        var request = this
        // The placeholder and the error image both use the broken-image drawable.
        if (hasPlaceholder) request = request.placeholder(R.drawable.ui_broken_image)
        if (isRounded) request = request.transform(CircleCrop())
        return request
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .error(R.drawable.ui_broken_image)
            .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(crossFadeOnEachReload)))
            .listeners(
                onSuccess = {
                    setLoading(false)
                },
                onError = { error ->
                    if (error?.shouldRetry() == true) {
                        // A retryable error raises the count and schedules another attempt.
                        // Otherwise loading stops and the Uri is forgotten.
                        retryCount++
                        retryLoading(uri, glide)
                        true
                    } else {
                        setLoading(false)
                        setPreviousUri(null)
                        false
                    }
                }
            )
    }

    // Retries up to MAX_RETRIES times, but never for a 404 failure
    private fun Exception.shouldRetry(): Boolean = when {
        // The count is checked before it is raised. Counts 0, 1 and 2 retry, and 3 stops, so there
        // are at most four attempts in total.
        this is IOException -> message?.contains("404") != true && retryCount < MAX_RETRIES
        else -> retryCount < MAX_RETRIES
    }

    private fun retryLoading(uri: Uri, glide: RequestManager) {
        // The Uri check drops a retry whose Uri was cleared or replaced by a newer load during the
        // one-second delay.
        handler.postDelayed({ if (uri == previousUri) load(uri, glide) }, LOADING_RETRY_DELAY)
    }
}
