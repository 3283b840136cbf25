/*
 * A clickable vertical row with an icon, a main text, an optional subtext and top and bottom
 * divider lines, inflated from its own layout and set up from XML attributes or setters.
 * Construction injects dependencies, inflates the content, reads the src, text, bold and dividers
 * attributes, then applies default colors and hides the subtext. The icon comes either from a
 * local drawable, tinted with the current icon color unless told otherwise, or from a remote image
 * loaded through Glide. The stored icon, tint flag and color are applied again together whenever
 * any of them changes, and each such update first cancels a pending Glide load on the icon view.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.IconFilter
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotterknife.bindView

open class IconButton : LinearLayout {

    companion object {
        // Bit flags for [setDividers]
        const val DIVIDERS_TOP = 0x04
        /**
         * Combine the flags with a bitwise or: 0x05 shows both lines and 0 hides both, while other
         * bits such as 0x02 are ignored by setDividers.
         */
        const val DIVIDERS_BOTTOM = 0x01
        /**
         * Indexes into the obtained TypedArray are found with indexOf on this same array, so each
         * attribute's position here is its index there.
         */
        private val ATTRIBUTE_IDS = intArrayOf(android.R.attr.src, android.R.attr.text, R.attr.bold, R.attr.dividers)
    }

    /**
     * Supplies the credentials passed to every remote icon load; it is filled by the inject call
     * at the start of init.
     */
    @Inject
    lateinit var userSession: UserSession

    private val mainTextView: TextView by bindView(R.id.beekeeper_icon_button_main_text)
    private val subtextView: TextView by bindView(R.id.beekeeper_icon_button_subtext)
    private val iconView: ImageView by bindView(R.id.beekeeper_icon_button_icon)
    private val topDivider: View by bindView(R.id.beekeeper_icon_button_top_divider)
    private val bottomDivider: View by bindView(R.id.beekeeper_icon_button_bottom_divider)

    /**
     * Holds the RequestManager of the latest remote load so that a later local icon or color
     * change can cancel it; it is held weakly and set back to null once cleared.
     */
    private var glideReference: WeakReference<RequestManager>? = null

    /**
     * The last local icon and its tint settings, kept so that updateIcon can rebuild the shown
     * drawable when only the color changes.
     */
    private var icon: Drawable? = null
    private var currentIconColor = 0
    private var isTinted = true

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Shared by all constructors. Injection and setContentView must come first, because the
     * setters below reach the child views through bindView and remote loads need userSession.
     */
    private fun init(context: Context, attributeSet: AttributeSet?) {
        context.provideUIComponent().inject(this)

        setContentView(R.layout.customviews_icon_button)
        setBackgroundResource(ViewUtils.getSelectableItemBackgroundResource(context, false))
        orientation = VERTICAL
        val mainTextColor = color(R.color.text_high_emphasis)
        val textSubColor = color(R.color.text_low_emphasis)
        val primaryColor = color(R.color.action_button)

        var attributes: TypedArray? = null
        try {
            if (attributeSet != null) {
                attributes = context.obtainStyledAttributes(attributeSet, ATTRIBUTE_IDS)
                attributes.getDrawable(ATTRIBUTE_IDS.indexOf(android.R.attr.src))?.let { setIcon(it) }
                attributes.getBoolean(ATTRIBUTE_IDS.indexOf(R.attr.bold), false)
                        .let { isBold -> setBold(isBold) }
                attributes.getText(ATTRIBUTE_IDS.indexOf(android.R.attr.text)).let(::setMainText)

                // A missing dividers attribute falls back to DIVIDERS_BOTTOM, the same default as
                // the no-attributes branch.
                attributes.getInt(ATTRIBUTE_IDS.indexOf(R.attr.dividers), DIVIDERS_BOTTOM)
                        .let { setDividers(it) }
            } else {
                setMainText(null as CharSequence?)
                setDividers(DIVIDERS_BOTTOM)
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            attributes?.recycle()
        }

        setMainTextColor(mainTextColor)
        // An XML src icon was first filtered with currentIconColor still 0; this call stores the
        // action_button color and filters it again.
        setIconColor(primaryColor)
        // Must follow setMainTextColor, which also colors the subtext; in the other order the
        // subtext would end up high-emphasis.
        setSubtextColor(textSubColor)
        // Starts the subtext hidden, because setSubText hides the view for null text.
        setSubText(null)
    }

    val mainText: CharSequence
        get() = mainTextView.text

    fun setMainText(value: CharSequence?) {
        mainTextView.text = value
    }

    fun setMainText(textResource: Int) {
        setMainText(context.getString(textResource))
    }

    fun setMainText(localizable: Localizable) {
        setMainText(localizable.localize(context))
    }

    val subText: CharSequence
        get() = subtextView.text

    fun setSubText(value: CharSequence?) {
        // Null or empty text hides the subtext view, and any non-empty text shows it.
        subtextView.setVisible(!value.isNullOrEmpty())
        subtextView.text = value
    }

    fun setSubtext(@StringRes textResource: Int) {
        setSubText(context.getString(textResource))
    }

    fun setSubtext(localizable: Localizable?) {
        setSubText(localizable?.localize(context))
    }

    fun setBold(bold: Boolean) {
        // With a null typeface the platform picks its default family in the requested style, so a
        // font set earlier on the view is replaced.
        mainTextView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setRoundedIcon(url: Uri, glide: RequestManager) {
        applyIconWithTransformation(url, glide, CircleCrop())
    }

    fun setRoundedSquareIcon(url: Uri, glide: RequestManager) {
        // The corner radius is read from a dimension resource in pixels.
        val radius = dimen(R.dimen.icon_button_corner_radius)
        applyIconWithTransformation(url, glide, RoundedCorners(radius))
    }

    private fun applyIconWithTransformation(
            url: Uri,
            glide: RequestManager,
            transformation: Transformation<Bitmap>
    ) {
        // Stored before the load starts so that a later updateIcon can clear this request.
        glideReference = WeakReference(glide)
        // The load extension may return null, in which case the safe calls skip the whole request
        // and the icon view is left unchanged.
        glide.load(url, userSession.userCredentials)
                ?.diskCacheStrategy(DiskCacheStrategy.ALL)
                ?.transform(transformation)
                ?.transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(false)))
                ?.into(iconView)
    }

    /**
     *
     * Sets an icon based on a drawable resource. By default, it is tinted with the [iconColor] accent color of the button.
     *
     * @param iconResource: [DrawableRes] the icon
     * @param isTinted: Boolean: whether the icon is tinted with [iconColor]
     */
    fun setIcon(@DrawableRes iconResource: Int, isTinted: Boolean = true) {
        this.icon = drawable(iconResource)
        this.isTinted = isTinted
        updateIcon()
    }

    /**
     *
     * Sets an icon base on a drawable. By default, it is tinted with the [iconColor] accent color of the button.
     *
     * @param icon: [Drawable] the icon
     * @param isTinted: Boolean: whether the icon is tinted with [iconColor]
     */
    fun setIcon(icon: Drawable, isTinted: Boolean = true) {
        this.icon = icon
        this.isTinted = isTinted
        updateIcon()
    }

    /**
     * Always cancels any remote load first, so setIcon or setIconColor also replaces a Glide
     * image; with no stored icon the view is emptied.
     */
    private fun updateIcon() {
        clearGlide()
        if (this.icon != null) {
            if (this.isTinted) {
                iconView.setImageDrawable(IconFilter.applyFilter(this.icon!!, currentIconColor))
            } else {
                iconView.setImageDrawable(this.icon!!)
            }
        } else {
            iconView.setImageDrawable(null)
        }
    }

    private fun clearGlide() {
        // If the manager has already been collected, get() returns null and nothing is cleared,
        // but the reference is dropped either way.
        glideReference?.get()?.clear(iconView)
        glideReference = null
    }

    /**
     * Sets the color of the icon
     *
     * @param iconColor: [ColorInt] the color of the icon
     */
    fun setIconColor(@ColorInt iconColor: Int) {
        this.currentIconColor = iconColor
        updateIcon()
    }

    /**
     * Sets the color of the text in the button
     *
     * @param textColor: [ColorInt] the color of the text
     */
    fun setMainTextColor(@ColorInt textColor: Int) {
        mainTextView.setTextColor(textColor)
        subtextView.setTextColor(textColor)
    }

    fun setSubtextColor(@ColorInt textColor: Int) {
        subtextView.setTextColor(textColor)
    }

    fun setDividers(dividers: Int) {
        // Example: for dividers = 5, 5 and 4 = 4 > 0 shows the top line and 5 and 1 = 1 > 0 shows
        // the bottom line; for dividers = 4, only the top line is shown.
        topDivider.setVisible(dividers and DIVIDERS_TOP > 0)
        bottomDivider.setVisible(dividers and DIVIDERS_BOTTOM > 0)
    }
}
