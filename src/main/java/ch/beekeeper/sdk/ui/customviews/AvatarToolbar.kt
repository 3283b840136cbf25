/*
 * Shows a toolbar whose inflated content holds either a title and subtitle or a remote logo, plus
 * an optional avatar and an animated notification dot. Construction injects the user session and
 * inflates the layout before any bound view is touched, because every bound view comes from that
 * layout. Setting an avatar also sets the grayed-out flag, which re-applies colors. Logo loading
 * hides the titles first and shows them again only if the image request fails or cannot be built.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.changeVisibilityWithZoomAnimation

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import javax.inject.Inject

import kotterknife.bindView

class AvatarToolbar(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    /**
     * Read only by updateColors for the title alpha; the setter skips the repaint when the value
     * is unchanged.
     */
    private var grayedOut: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateColors()
            }
        }

    @Inject lateinit var userSession: UserSession

    private val toolbarTitles: View by bindView(R.id.toolbar_titles)
    private val avatarViewContainer: ViewGroup by bindView(R.id.toolbar_avatar_container)
    private val avatarView: AvatarView by bindView(R.id.toolbar_avatar)
    private val logoView: ImageView by bindView(R.id.toolbar_logo)
    private val titleView: TextView by bindView(R.id.toolbar_title)
    private val subtitleView: TextView by bindView(R.id.toolbar_subtitle)
    private val notificationDot: ImageView by bindView(R.id.avatar_notification_dot)

    init {
        // Injection must come first so userSession is ready for setLogoUrl, and setContentView
        // inflates toolbar_content, which holds every view bound below.
        context.provideUIComponent().inject(this)
        setContentView(R.layout.toolbar_content)
        // Children may draw past their own bounds instead of being clipped.
        clipChildren = false
    }

    override fun updateColors() {
        // Keeps the title color's RGB and sets alpha to 0.6, so an opaque 0xFF000000 becomes about
        // 0x99000000 (0.6 × 255 = 153).
        titleView.setTextColor(if (grayedOut) Color(titleColor).copy(alpha = GRAYED_OUT_COLOR_ALPHA).toArgb() else titleColor)
        subtitleView.setTextColor(subtitleColor)
        updateMenuIconColors(iconColor)
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
        // Null, empty or whitespace-only text hides the subtitle, so no blank row is left.
        subtitleView.setVisible(subtitle.isNullOrBlank().not())
    }

    override fun setTitleTextAppearance(context: Context, resId: Int) {
        // The passed context is ignored; the style goes straight to the inner title view.
        titleView.setTextAppearance(resId)
    }

    override fun setSubtitleTextAppearance(context: Context, resId: Int) {
        subtitleView.setTextAppearance(resId)
    }

    override fun setTitleClickListener(listener: () -> Unit) {
        // The avatar and the title block share one listener, and a later call replaces it on both.
        avatarViewContainer.setOnClickListener { listener() }
        ViewUtils.setOnClickListener(toolbarTitles, { listener() }, true)
    }

    fun setAvatarUrl(url: Uri?, glide: RequestManager) {
        // Converting to String lets both overloads share one check, so a null Uri hides the
        // avatar.
        setAvatarUrl(url?.toString(), glide)
    }

    fun setAvatar(avatar: Avatar, glide: RequestManager) {
        avatarView.setAvatar(avatar, glide)
        // A custom avatar without a URL hides the container, while a placeholder is always shown.
        avatarViewContainer.setVisible(when (avatar) {
            is Avatar.Custom -> avatar.url != null
            is Avatar.Placeholder -> true
        })
        grayedOut = avatar.isGrayedOut
    }

    fun setNotificationsDot(show: Boolean) {
        notificationDot.changeVisibilityWithZoomAnimation(show)
    }

    fun setAvatarUrl(url: String?, glide: RequestManager) {
        // Null and empty strings only hide the container; the previous image stays in avatarView.
        if (url.isNullOrEmpty()) {
            avatarViewContainer.setVisible(false)
        } else {
            avatarView.setAvatarUrl(url, glide)
            avatarViewContainer.setVisible(true)
        }
    }

    fun setLogoUrl(url: String?, glide: RequestManager) {
        toolbarTitles.setVisible(false)
        // A null url becomes an empty string, and if load returns null the Elvis branch below
        // restores the titles.
        glide.load(url ?: "", userSession.userCredentials)
                ?.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                ?.transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(false)))
                ?.listeners(
                        onSuccess = { logoView.setVisible(true) },
                        onError = {
                            logoView.setVisible(false)
                            toolbarTitles.setVisible(true)
                            false
                        }
                )?.into(logoView) ?: run {
                    logoView.setVisible(false)
                    toolbarTitles.setVisible(true)
                }
    }

    /**
     * Leaves AvatarView instances out of the icon views that the base toolbar reports.
     */
    override fun getMenuIconViews(): List<ImageView> = super.getMenuIconViews().filterNot { it is AvatarView }

    companion object {
        /**
         * The title keeps 60% of its opacity while grayed out.
         */
        private const val GRAYED_OUT_COLOR_ALPHA = 0.6f
    }
}
