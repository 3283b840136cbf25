/*
 * Shows a user or group avatar. A default drawable, made of a tinted background with an icon on
 * top, stays visible until Glide loads the remote image over it. Callers pass their Glide
 * RequestManager to setAvatar, setAvatarUrl or setAvatarType. previousUrl stops the same URL from
 * loading twice. glideResourceReady, set by the first listener callback and reset by clear, keeps
 * setAvatarType from replacing an image that has already loaded. Alpha and a desaturating colour
 * filter show the progress and grayed-out states.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject

class AvatarView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val ALPHA_REGULAR = 1.0f
        private const val ALPHA_IN_PROGRESS = 0.6f
        private const val ALPHA_GRAYED_OUT = 0.7f
        /**
         * Saturation 0 turns every pixel gray; it lives lazily in the companion, so one filter
         * object serves every instance.
         */
        private val grayedOutFilter by lazy {
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
    }

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var userSession: UserSession

    /**
     * Every assignment recomputes alpha, even when the value is unchanged; progress (0.6) wins
     * over grayed out (0.7).
     */
    var inProgress = false
        set(value) {
            field = value
            updateAlpha()
        }

    var isGrayedOut = false
        set(value) {
            if (field != value) {
                field = value
                // Setting null also drops any other colour filter set on this view.
                colorFilter = if (isGrayedOut) grayedOutFilter else null
                updateAlpha()
            }
        }

    /**
     * Shown while no remote image is displayed, and given to Glide as the placeholder and error
     * image; it is rebuilt when the avatar type changes.
     */
    private var defaultDrawable: Drawable?
    private var glideResourceReady = false
    private var isGroupAvatar = false
    /**
     * Compared in setAvatarUrl so that the same URL does not start a second load.
     */
    private var previousUrl: Uri? = null

    private var isRounded = true
    private var useTenantColors = true
    private var cornerRadius = 0

    init {
        // Injection must come before createDefaultAvatar below, which reads colors when
        // useTenantColors is true.
        provideUIComponent(context).inject(this)
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0)
            try {
                isRounded = typedArray.getBoolean(R.styleable.AvatarView_rounded, true)
                useTenantColors = typedArray.getBoolean(R.styleable.AvatarView_useTenantColors, true)
                cornerRadius = typedArray.getDimension(R.styleable.AvatarView_cornerRadius, 0f).toInt()
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
        // A drawable already set from XML becomes the default; otherwise the user version is
        // built, because isGroupAvatar is still false at this point.
        defaultDrawable = drawable ?: createDefaultAvatar()
        setImageDrawable(defaultDrawable)
    }

    private fun createDefaultAvatar(): LayerDrawable {
        return if (isGroupAvatar) {
            createUsersGroupAvatar()
        } else {
            createUserAvatar()
        }
    }

    private fun createUserAvatar(): LayerDrawable {
        // Layers draw in array order, so the icon sits on top of the background.
        return LayerDrawable(arrayOf(getDefaultBackground(), getUserIcon()))
    }

    private fun createUsersGroupAvatar(): LayerDrawable {
        return LayerDrawable(arrayOf(getDefaultBackground(), getUsersGroupIcon()))
    }

    private fun getUserIcon(): Drawable {
        // mutate gives this drawable its own state, so tinting it does not recolour other users of
        // the same resource.
        return this@AvatarView.drawable(R.drawable.profile_no_pic_user).let { userIcon ->
            if (useTenantColors) {
                userIcon.mutate().apply {
                    setTint(colors.link)
                }
            } else {
                userIcon
            }
        }
    }

    private fun getUsersGroupIcon(): Drawable {
        return this@AvatarView.drawable(R.drawable.profile_no_pic_users_group).let { usersGroupIcon ->
            if (useTenantColors) {
                usersGroupIcon.mutate().apply {
                    setTint(colors.link)
                }
            } else {
                usersGroupIcon
            }
        }
    }

    private fun getDefaultBackground(): Drawable {
        return this@AvatarView.drawable(R.drawable.profile_no_pic_background).let { defaultBackground ->
            if (useTenantColors) {
                defaultBackground.mutate().apply {
                    setTint(colors.linkLowOpacity)
                }
            } else {
                defaultBackground
            }
        }
    }

    /**
     * If a remote image has loaded, it stays. Otherwise the new default is shown and previousUrl
     * is loaded again, so that Glide's placeholder and error image match the new type.
     */
    fun setAvatarType(isGroupAvatar: Boolean, glide: RequestManager) {
        this.isGroupAvatar = isGroupAvatar
        defaultDrawable = createDefaultAvatar()
        if (!glideResourceReady) {
            setImageDrawable(defaultDrawable)
            previousUrl?.let { url ->
                reloadGlide(url, glide)
            }
        }
    }

    /**
     * Example: two calls with the same non-null URI start one load; null clears the image.
     */
    fun setAvatarUrl(url: Uri?, glide: RequestManager) {
        if (url != null) {
            if (url != previousUrl) {
                reloadGlide(url, glide)
            }
        } else {
            clear(glide)
        }
        previousUrl = url
    }

    fun setAvatarUrl(url: String?, glide: RequestManager) {
        // A null string gives a null URI, and so does a string that takeUnlessEmpty rejects;
        // either way the Uri overload clears the avatar.
        val uri = url?.takeUnlessEmpty()?.toUri()
        setAvatarUrl(uri, glide)
    }

    fun setAvatar(avatar: Avatar, glide: RequestManager) {
        // A null isGroup leaves the current avatar type unchanged.
        avatar.isGroup?.let { isGroup ->
            setAvatarType(isGroup, glide)
        }
        isGrayedOut = avatar.isGrayedOut
        when (avatar) {
            is Avatar.Placeholder -> {
                // Clearing cancels any pending Glide request so it cannot overwrite the
                // placeholder; it also resets previousUrl, so a later Custom avatar with the old
                // URL loads again.
                clear(glide)
                setImageResource(avatar.placeholder)
            }
            is Avatar.Custom -> {
                setAvatarUrl(avatar.url, glide)
            }
        }
    }

    private fun reloadGlide(url: Uri, glide: RequestManager) {
        // A null builder means no request can be made, so only the default is shown.
        val requestBuilder = glide.load(url, userSession.userCredentials)
        if (requestBuilder == null) {
            setImageDrawable(defaultDrawable)
        } else {
            requestBuilder
                .placeholder(defaultDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(*getTransformations())
                .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(false)))
                .listeners({
                    // Records that a remote image is on screen; setAvatarType checks this flag
                    // before replacing the image.
                    glideResourceReady = true
                }, { false })
                .error(defaultDrawable)
                .into(this)
        }
    }

    private fun getTransformations(): Array<BitmapTransformation> {
        return when {
            // Circle crop takes priority, so cornerRadius applies only when rounded is false; for
            // example, 8 px gives a center crop with 8 px corners.
            isRounded -> arrayOf(CircleCrop())
            cornerRadius > 0 -> arrayOf(CenterCrop(), RoundedCorners(cornerRadius))
            else -> arrayOf(CenterCrop())
        }
    }

    private fun updateAlpha() {
        alpha = when {
            inProgress -> ALPHA_IN_PROGRESS
            isGrayedOut -> ALPHA_GRAYED_OUT
            else -> ALPHA_REGULAR
        }
    }

    private fun clear(glide: RequestManager) {
        previousUrl = null
        glide.clear(this)
        setImageDrawable(defaultDrawable)
        // Resetting lets a later setAvatarType show its new default.
        glideResourceReady = false
    }
}
