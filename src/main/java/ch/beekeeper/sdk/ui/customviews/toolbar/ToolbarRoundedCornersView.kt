/*
 * Draws a rounded-corner overlay for a toolbar through an embedded Compose view, and shows it only
 * when brand styling is enabled. Injected colors supply the theme and the overlay's gradient ends.
 * setToolbarType and onToolbarScroll replace a Compose-backed state value, and the overlay reads
 * that value while drawing. Replacing it therefore makes the overlay recompose with the new radius
 * and toolbar colors.
 */
package ch.beekeeper.sdk.ui.customviews.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.composable.modern.roundedcorners.RoundedCornersOverlay
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors.ToolbarType
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject

class ToolbarRoundedCornersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * This is the full corner radius, used while the toolbar is unscrolled.
         */
        private val DEFAULT_RADIUS = 16.dp
    }

    @Inject lateinit var colors: BeekeeperColors

    @Inject lateinit var featureFlags: FeatureFlags

    @Inject lateinit var toolbarColors: ToolbarColors

    /**
     * The Compose view is created with this view's own XML attributes and default style.
     */
    private val composeView = ComposeView(context, attrs, defStyleAttr)

    /**
     * This is held in Compose state, so reading it inside setContent subscribes the overlay to
     * later replacements.
     */
    private var roundedCornersState by mutableStateOf(RoundedCornersState())

    init {
        // This must come first, because the lateinit fields are read by setContent and setVisible
        // below.
        provideUIComponent(context).inject(this)

        composeView.setContent {
            ModernBeekeeperComposeTheme(tenantColors = colors.composeModernTenantColors) {
                RoundedCornersOverlay(
                    backdropColorStart = toolbarColors.gradientStartColor,
                    backdropColorEnd = toolbarColors.gradientEndColor,
                    cornerRadius = roundedCornersState.radius,
                )
            }
        }
        addView(composeView)
        // The feature flag is checked only once, at construction.
        setVisible(featureFlags.isBrandStylingEnabled())
    }

    fun setToolbarType(toolbarType: ToolbarType) {
        this.toolbarColors.toolbarType = toolbarType
        // The overlay only uses the radius, but replacing the state still makes it recompose, so
        // toolbarColors is read again with the new type.
        this.roundedCornersState = roundedCornersState.copy(toolbarType = toolbarType)

    }

    fun onToolbarScroll(progress: Float) {
        val clampedProgress = progress.coerceIn(0f, 1f)
        // For example, progress 0.25 gives 16dp × 0.75 = 12dp. Progress of 1 or more gives 0dp,
        // and negative progress keeps 16dp.
        val radius = DEFAULT_RADIUS * (1 - clampedProgress)
        roundedCornersState = roundedCornersState.copy(radius = radius)

    }

    /**
     * This is immutable, so the setters build a new copy and the state sees a changed value.
     */
    private data class RoundedCornersState(
        val toolbarType: ToolbarType = ToolbarType.DEFAULT,
        val radius: Dp = DEFAULT_RADIUS,
    )
}
