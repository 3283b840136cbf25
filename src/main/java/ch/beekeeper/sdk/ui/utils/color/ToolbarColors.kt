/*
 * Resolves the toolbar's colors for the current toolbar style from the injected palette, exposing
 * them as Compose colors and a left-to-right gradient drawable. The style lives in toolbarType,
 * whose setter swaps in LEGACY whenever brand styling is disabled. Each getter is computed on
 * every access by calling the chosen enum entry's lambdas on BeekeeperColors, so nothing is cached
 * and every value follows the latest toolbarType.
 */
package ch.beekeeper.sdk.ui.utils.color

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.colors.isDarkColor
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import javax.inject.Inject

class ToolbarColors @Inject constructor(
    private val colors: BeekeeperColors,
    private val featureFlags: FeatureFlags,
) {

    /**
     * The initial value also goes through the conversion. The flag is read only when a value is
     * assigned, so a later flag change does not alter the stored type.
     */
    var toolbarType: ToolbarType = convertToLegacyIfNecessary(ToolbarType.DEFAULT, featureFlags)
        set(value) {
            field = convertToLegacyIfNecessary(value, featureFlags)
        }

    val isStatusBarBackgroundDark
        get() = toolbarType.isStatusBarBackgroundDark(colors)

    val toolbarTextColor
        get() = Color(toolbarType.titleColor(colors))

    val toolbarSubtitleColor
        get() = Color(toolbarType.subTitleColor(colors))

    val toolbarIconColor
        get() = Color(toolbarType.iconColor(colors))

    /**
     * A new drawable is built on every read. Without a gradient both stops are equal, which gives
     * a solid fill.
     */
    val calculateToolbarBackground: Drawable
        get() = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                gradientStartColor.toArgb(), gradientEndColor.toArgb()
            )
        )

    val gradientStartColor
        get() = Color(toolbarType.gradientStartColor(colors))

    /**
     * When hasGradient is false the end stop reuses the start color; for example, DEFAULT with no
     * brand gradient yields brand for both stops.
     */
    val gradientEndColor
        get() = Color(
            if (toolbarType.hasGradient(colors)) {
                toolbarType.gradientEndColor(colors)
            } else {
                toolbarType.gradientStartColor(colors)
            }
        )

    // Falls back to the legacy toolbar styling while brand styling is disabled.
    private fun convertToLegacyIfNecessary(
        type: ToolbarType,
        featureFlags: FeatureFlags
    ): ToolbarType {
        // With the flag off, the requested type is discarded entirely.
        return if (featureFlags.isBrandStylingEnabled()) type else ToolbarType.LEGACY
    }

    /**
     * Subtitle and icon colors default to the title color. The status bar counts as dark when the
     * title color is not dark.
     */
    enum class ToolbarType(
        val gradientStartColor: BeekeeperColors.() -> Int,
        val gradientEndColor: BeekeeperColors.() -> Int,
        val hasGradient: BeekeeperColors.() -> Boolean,
        val titleColor: BeekeeperColors.() -> Int,
        val subTitleColor: BeekeeperColors.() -> Int = titleColor,
        val iconColor: BeekeeperColors.() -> Int = titleColor,
        val isStatusBarBackgroundDark: BeekeeperColors.() -> Boolean =
            { !Color(titleColor(this)).isDarkColor(true) }
    ) {
        // Reads fixed resource colors through the palette's context, never uses a gradient, and
        // never reports a dark status bar.
        LEGACY(
            gradientStartColor = { color(context, R.color.toolbar_background_color) },
            gradientEndColor = { color(context, R.color.toolbar_background_color) },
            hasGradient = { false },
            titleColor = { color(context, R.color.toolbar_title_color) },
            subTitleColor = { color(context, R.color.toolbar_subtitle_color) },
            iconColor = { color(context, R.color.toolbar_icon_color) },
            isStatusBarBackgroundDark = { false },
        ),
        HOME_SCREEN(
            gradientStartColor = BeekeeperColors::navigation,
            gradientEndColor = BeekeeperColors::navigationGradientEnd,
            hasGradient = BeekeeperColors::hasNavigationGradient,
            titleColor = BeekeeperColors::navigationContrast
        ),
        DEFAULT(
            gradientStartColor = BeekeeperColors::brand,
            gradientEndColor = BeekeeperColors::brandGradientEnd,
            hasGradient = BeekeeperColors::hasBrandGradient,
            titleColor = BeekeeperColors::brandContrast
        )
    }

}
