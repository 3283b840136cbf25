/*
 * Shows a medium's image, centre-cropped, with a play icon centred over it for videos. The view
 * clips itself to an outline with rounded corners on all sides, on the top only or on none. The
 * image loads only once both medium and a Glide RequestManager are set; both setters call
 * updateViews, so they may be set in either order. Changing roundedCornersConfig only invalidates
 * the outline, which the outline provider rebuilds from the current config.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import javax.inject.Inject

/**
 * Shows the image of a medium, with a play mark for videos, clipped to rounded corners on the
 * sides [roundedCornersConfig] names.
 */
class MediumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class RoundedCornersConfig { ALL, TOP, NONE }

    @Inject
    lateinit var userSession: UserSession

    private val imageView = GlideImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val playMark = ImageView(context).apply { setImageResource(R.drawable.ic_play) }
    /**
     * Null until setGlide is called; while it is null, updateViews only toggles the play mark.
     */
    private var glide: RequestManager? = null
    private val cornerRadius = resources.getDimension(R.dimen.post_image_corner_radius)

    var medium: MediumRealmModel? = null
        set(value) {
            field = value
            updateViews()
        }

    var roundedCornersConfig: RoundedCornersConfig = RoundedCornersConfig.ALL
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        context.provideUIComponent().inject(this)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(playMark, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Without this the outline would not clip the children.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                when (roundedCornersConfig) {
                    RoundedCornersConfig.ALL -> outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                    // The rect extends one radius below the view, so the bottom corners are
                    // rounded out of sight and only the top ones show; with height 200 and radius
                    // 8 the rect is 208 tall.
                    RoundedCornersConfig.TOP -> outline.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(), cornerRadius)
                    RoundedCornersConfig.NONE -> outline.setRect(0, 0, view.width, view.height)
                }
            }
        }
        // Applies the initial state: the play mark is hidden because medium is null, and nothing
        // loads because glide is null.
        updateViews()
    }

    fun setGlide(glide: RequestManager) {
        this.glide = glide
        updateViews()
    }

    fun setMediumClickListener(listener: ((index: Int) -> Unit)?) {
        // Always reports index 0, since the view shows a single medium; a null listener removes
        // the click listener.
        setOnClickListener(listener?.let { { _: View -> it(0) } })
    }

    private fun updateViews() {
        val medium = medium
        playMark.setVisible(medium?.isVideo == true)
        val glide = glide ?: return
        // A null medium clears the image so an earlier load does not stay visible.
        if (medium == null) imageView.clear(glide) else imageView.loadMedium(medium, glide)
    }
}
