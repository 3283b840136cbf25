/*
 * A progress spinner whose indeterminate drawable is tinted from the injected colors. An
 * explicitly set `color` wins; otherwise `isPlacedOnLinkColor` chooses between `linkContrast` and
 * `link`. Each setter re-tints only when its value actually changes.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class ThemedProgressSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    var isPlacedOnLinkColor: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    var color: Int? = null
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    init {
        context.provideUIComponent().inject(this)
        updateViews()
    }

    private fun updateViews() {
        // For example, when `color` is null and `isPlacedOnLinkColor` is true, the spinner uses
        // `colors.linkContrast`.
        val color = color ?: if (isPlacedOnLinkColor) colors.linkContrast else colors.link
        indeterminateDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
