/*
 * Holds the tenant's color palette as Android color ints, read from the styling in the stored
 * tenant config. update() parses the color strings, falls back from brand to link colors when
 * brand values are absent, derives the gradient ends and the low-opacity link variants, and then
 * rebuilds the Compose palette from the link color. The constructor runs update() once. The int
 * and boolean fields are written only inside update(), so callers must call it again after the
 * tenant config changes.
 */
package ch.beekeeper.sdk.ui.config

import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color as ComposeColor
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.colors.ColorShade
import ch.beekeeper.sdk.core.utils.colors.ColorUtils
import ch.beekeeper.sdk.core.utils.colors.generateShadeFromColorInt
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.theme.compose.ComposeModernTenantColors
import javax.inject.Inject

@UIScope
public class BeekeeperColors @Inject constructor(
    val context: Context,
    private val preferences: UserPreferences
) {
    public var link: Int = 0
        private set
    public var linkLowOpacity: Int = 0
        private set
    public var linkVeryLowOpacity: Int = 0
        private set
    public var linkContrast: Int = 0
        private set
    public var brand: Int = 0
        private set
    public var brandContrast: Int = 0
        private set
    public var navigation: Int = 0
        private set
    public var navigationContrast: Int = 0
        private set
    @Deprecated(message = "Not used anymore")
    public var background: Int = 0
        private set
    @Deprecated(message = "Not used anymore")
    public var backgroundContrast: Int = 0
        private set

    public var hasBrandGradient: Boolean = false
        private set
    public var hasNavigationGradient: Boolean = false
        private set
    public var navigationGradientEnd: Int = 0
        private set
    public var brandGradientEnd: Int = 0
        private set


    // For new Modern UI Components built upon Jetpack Compose framework
    public var composeModernTenantColors: ComposeModernTenantColors by mutableStateOf(ComposeModernTenantColors())

    init {
        update()
    }

    fun update() {
        val tenantConfig = preferences.tenantConfig
        val styling = tenantConfig.styling

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // aborts update() partway and leaves the earlier fields already changed. Link must be
        // assigned before brand, because brand falls back to it.
        this.link = Color.parseColor(styling.colorLink)
        this.linkContrast = Color.parseColor(styling.colorLinkContrast)
        // When styling has no brand color, brand equals link. In the same way, brandContrast
        // equals linkContrast when no brand contrast is given.
        this.brand = styling.colorBrand?.let { Color.parseColor(it) } ?: this.link;
        this.brandContrast = styling.colorBrandContrast?.let { Color.parseColor(it) } ?: this.linkContrast;
        // Derived from brand after the fallback, so without a brand color the gradient end is a
        // darker shade of the link color.
        this.brandGradientEnd = brand.generateShadeFromColorInt(ColorShade.Darker600)

        this.navigation = Color.parseColor(styling.color)
        this.navigationContrast = Color.parseColor(styling.colorContrast)
        this.navigationGradientEnd = navigation.generateShadeFromColorInt(ColorShade.Darker600)

        this.hasBrandGradient = styling.colorBrandGradient;
        this.hasNavigationGradient = styling.colorGradient;

        this.background = Color.parseColor(styling.colorBackground)
        this.backgroundContrast = Color.parseColor(styling.colorBackgroundContrast)

        // Both calls read link, so they must run after it is parsed. Otherwise they would use the
        // previous or zero value.
        generateSupplementaryColors()
        updateComposeColors()
    }

    private fun updateComposeColors() {
        // The link color is the base for the compose palette
        val baseColor = ComposeColor(color = link)
        composeModernTenantColors = ComposeModernTenantColors.computeFromBase(baseColor)
    }

    private fun generateSupplementaryColors() {
        // Recomputed from the link color on every update, so these variants follow a changed link
        // value.
        this.linkLowOpacity = ColorUtils.adjustAlpha(link, 0.16f);
        this.linkVeryLowOpacity = ColorUtils.adjustAlpha(link, 0.06f);
    }
}
