/*
 * An illustration block with an icon above a title and a subtitle, inflated from its own layout.
 * At construction it injects the color config, inflates the content, then reads two attribute
 * sources: the Illustration styleable for padding and icon size, and the platform src, title and
 * text attributes for the content. Without attributes it only clears the title and subtitle.
 * Setters later replace the icon or the texts, and setIconWithColor colors a vector with the
 * configured link color.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import javax.inject.Inject

import kotterknife.bindView

class Illustration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val ATTRIBUTE_IDS = intArrayOf(android.R.attr.src, android.R.attr.text, android.R.attr.title)
    }

    /**
     * Used only by setIconWithColor, and set by the inject call at the start of init.
     */
    @Inject
    lateinit var colors: BeekeeperColors

    private val container: ConstraintLayout by bindView(R.id.illustration_container)
    private val iconView: ImageView by bindView(R.id.illustration_icon)
    private val titleView: TextView by bindView(R.id.illustration_title)
    private val textView: TextView by bindView(R.id.illustration_text)

    /**
     * Injection and setContentView must run before the bound child views are touched below.
     */
    init {
        context.provideUIComponent().inject(this)
        setContentView(R.layout.customview_illustration)
        if (attrs != null) {
            // Two typed arrays are obtained, one for the custom styleable (padding and size) and
            // one for the platform content attributes; both are recycled in the finally block.
            val a: TypedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.Illustration, 0, 0)
            val attributes = context.obtainStyledAttributes(attrs, ATTRIBUTE_IDS)
            try {
                // When disableDefaultPadding is true, the container's padding is zeroed on all
                // sides; otherwise the layout's padding is kept.
                if (a.getBoolean(R.styleable.Illustration_disableDefaultPadding, false)){
                    container.setPadding(0,0,0,0)
                }
                // Each dimension falls back to its own dimension resource when the attribute is
                // absent, and both are in pixels.
                val iconHeight =a.getDimensionPixelSize(R.styleable.Illustration_iconHeight, dimen(R.dimen.illustration_icon_height))
                val iconWidth =a.getDimensionPixelSize(R.styleable.Illustration_iconWidth, dimen(R.dimen.illustration_icon_width))
                // Assigning layoutParams back, rather than only changing the existing object,
                // makes the view request a new layout with the new size.
                iconView.layoutParams = iconView.layoutParams.apply {
                    height = iconHeight
                    width = iconWidth
                }
                // Only a non-null drawable is applied, so without src the layout's own image
                // stays.
                attributes.getDrawable(ATTRIBUTE_IDS.indexOf(android.R.attr.src)).let { drawable ->
                    if (drawable != null) {
                        setIcon(drawable)
                    }
                }
                // The title comes from android:title and the subtitle from android:text.
                attributes.getText(ATTRIBUTE_IDS.indexOf(android.R.attr.title)).let(::setTitle)
                attributes.getText(ATTRIBUTE_IDS.indexOf(android.R.attr.text)).let(::setSubtitle)
            } finally {
                attributes.recycle()
                a.recycle()
            }
        } else {
            // The casts select the CharSequence overloads among the nullable setters.
            setTitle(null as CharSequence?)
            setSubtitle(null as CharSequence?)
        }
    }

    fun setIcon(icon: Drawable) {
        iconView.setImageDrawable(icon)
    }

    /**
     * numberOfColoredElements defaults to 1 and is passed to Vector.getVectorDrawable along with
     * the link color from the injected colors.
     */
    fun setIconWithColor(iconRes: Int, numberOfColoredElements: Int = 1) {
        iconView.setImageDrawable(Vector.getVectorDrawable(context, iconRes, colors.link, numberOfColoredElements))
    }

    fun setTitle(title: CharSequence?) {
        this.titleView.setText(title)
    }

    /**
     * The Localizable overloads hand the value straight to the setText extension, so null is
     * accepted here as well.
     */
    fun setTitle(localizedTitle: Localizable?) {
        titleView.setText(localizedTitle)
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }

    fun setSubtitle(subtitle: CharSequence?) {
        textView.setText(subtitle)
    }

    fun setSubtitle(subtitle: Int) {
        setSubtitle(context.getString(subtitle))
    }

    fun setSubtitle(localizedSubtitle: Localizable?) {
        textView.setText(localizedSubtitle)
    }
}
