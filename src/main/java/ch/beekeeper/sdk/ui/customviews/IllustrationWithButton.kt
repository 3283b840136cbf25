/*
 * A frame layout that inflates an illustration above a themed button and fills both from an
 * IllustrationConfig: image with its colored-element count, localized title and subtitle, and
 * button text.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import kotterknife.bindView

class IllustrationWithButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val illustration: Illustration by bindView(R.id.illustration)
    private val illustrationButton: ThemedButton by bindView(R.id.illustration_button)

    init {
        // The layout must be inflated here, before any call reaches the bound illustration and
        // button views, because those lookups only resolve once these children exist.
        setContentView(R.layout.illustration_with_button)
    }

    fun setOnButtonClickListener(listener: View.OnClickListener?) {
        // The listener goes through the throttled wrapper, so rapid repeated taps are not all
        // forwarded, and a null listener is passed on as-is.
        illustrationButton.setThrottledOnClickListener(listener = listener)
    }

    fun updateIllustration(config: IllustrationConfig) {
        illustration.setIconWithColor(config.imageId, config.numberOfColoredElements)
        // Title and text are localized with the illustration's own context when this method runs,
        // not when the config is built.
        illustration.setTitle(config.title.localize(illustration.context))
        illustration.setSubtitle(config.text.localize(illustration.context))
        illustrationButton.setText(config.button, true)
    }
}
