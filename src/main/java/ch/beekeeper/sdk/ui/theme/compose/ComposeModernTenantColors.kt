package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.ui.graphics.Color
import ch.beekeeper.sdk.core.utils.colors.ColorShade
import ch.beekeeper.sdk.core.utils.colors.generateShade
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernDesignSystemColors

/**
 * @property tenant25 Lightest shade variant of [tenant500].
 * @property tenant50 Light shade variant of [tenant500].
 * @property tenant100 Bright shade variant of [tenant500].
 * @property tenant200 Bright shade variant of [tenant500].
 * @property tenant300 Bright shade variant of [tenant500].
 * @property tenant400 Bright shade variant of [tenant500].
 * @property tenant500 The main tenant color.
 * @property tenant600 Dark shade variant of [tenant500].
 * @property tenant700 Dark shade variant of [tenant500].
 * @property tenant800 Dark shade variant of [tenant500].
 * @property tenant900 Darkest shade variant of [tenant500].
 */
data class ComposeModernTenantColors(
    val tenant25: Color = ModernDesignSystemColors.DefaultTenantColors.tenant25,
    val tenant50: Color = ModernDesignSystemColors.DefaultTenantColors.tenant50,
    val tenant100: Color = ModernDesignSystemColors.DefaultTenantColors.tenant100,
    val tenant200: Color = ModernDesignSystemColors.DefaultTenantColors.tenant200,
    val tenant300: Color = ModernDesignSystemColors.DefaultTenantColors.tenant300,
    val tenant400: Color = ModernDesignSystemColors.DefaultTenantColors.tenant400,
    val tenant500: Color = ModernDesignSystemColors.DefaultTenantColors.tenant500,
    val tenant600: Color = ModernDesignSystemColors.DefaultTenantColors.tenant600,
    val tenant700: Color = ModernDesignSystemColors.DefaultTenantColors.tenant700,
    val tenant800: Color = ModernDesignSystemColors.DefaultTenantColors.tenant800,
    val tenant900: Color = ModernDesignSystemColors.DefaultTenantColors.tenant900,
) {
    /**
     * computeFromBase keeps the given color unchanged as tenant500 and derives the ten other
     * shades from it, lighter for 25 to 400 and darker for 600 to 900. Calling the constructor
     * with no arguments instead yields the default palette from ModernDesignSystemColors, which is
     * not derived from any base color. Each shade comes from generateShade with its own ColorShade
     * value, so two tenants with the same base color always get the same palette. Changing one
     * ColorShade mapping moves only that single field, never the others.
     */
    companion object {
        /**
         * Returns all tenant variant colors computed.
         *
         * @param baseTenantColor The primary tenant color.
         */
        fun computeFromBase(baseTenantColor: Color): ComposeModernTenantColors =
            ComposeModernTenantColors(
                tenant25 = baseTenantColor.generateShade(shade = ColorShade.Lighter25),
                tenant50 = baseTenantColor.generateShade(shade = ColorShade.Lighter50),
                tenant100 = baseTenantColor.generateShade(shade = ColorShade.Lighter100),
                tenant200 = baseTenantColor.generateShade(shade = ColorShade.Lighter200),
                tenant300 = baseTenantColor.generateShade(shade = ColorShade.Lighter300),
                tenant400 = baseTenantColor.generateShade(shade = ColorShade.Lighter400),
                tenant500 = baseTenantColor,
                tenant600 = baseTenantColor.generateShade(shade = ColorShade.Darker600),
                tenant700 = baseTenantColor.generateShade(shade = ColorShade.Darker700),
                tenant800 = baseTenantColor.generateShade(shade = ColorShade.Darker800),
                tenant900 = baseTenantColor.generateShade(shade = ColorShade.Darker900),
            )
    }
}
