/*
 * Holds colour roles for Compose and makes them available through a static composition local.
 * Constructor roles have design-system defaults, and a provider can override any of them by
 * passing its own instance. The tenant-based roles are getters that read LocalModernTenantColors
 * on each access, so they cannot be set through the constructor.
 */
package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import ch.beekeeper.sdk.ui.theme.compose.LocalModernTenantColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernDesignSystemColors.Base
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernDesignSystemColors.Neutrals

/**
 * The design system's colours by role. Action and link roles follow the tenant colours provided
 * around the reading composable.
 */
@Immutable
class ModernSemanticColors(
    val text: Color = Neutrals.Grey800,
    val textBody: Color = Neutrals.Grey700,
    val textSecondary: Color = Neutrals.Grey400,
    val textLight: Color = Neutrals.Grey300,
    val textDisabled: Color = Neutrals.Grey200,
    val textInvert: Color = Neutrals.White100a,
    val textSuccess: Color = Base.Green600,
    val textAction: Color = Neutrals.White100a,
    val surface: Color = Neutrals.White100a,
    val surfaceDisabled: Color = Neutrals.Grey50,
    val onSurface: Color = Neutrals.Grey800,
    val background: Color = Neutrals.White100a,
    val backgroundPage: Color = Neutrals.Grey25,
    val backgroundBody: Color = Neutrals.White100a,
    val backgroundNeutral: Color = Neutrals.Grey700,
    val backgroundButton: Color = ModernDesignSystemColors.BackgroundButton,
    val backgroundActionDestructive: Color = Base.Red500,
    val dividerColor: Color = Neutrals.Grey50,
    val border: Color = Neutrals.Grey100,
    val borderLight: Color = Neutrals.Grey50,
    val borderBody: Color = Neutrals.Grey100,
    val shimmerBackground: Color = ModernDesignSystemColors.ShimmerBackground,
    val shimmerShine: Color = ModernDesignSystemColors.ShimmerShine,
    val icon: Color = Neutrals.Grey500,
    val iconPrimary: Color = Neutrals.Grey700,
    val iconSecondary: Color = Neutrals.Grey400,
    val iconInvert: Color = Neutrals.White100a,
    val iconError: Color = Base.Red500,
    val iconDisabled: Color = Neutrals.Grey200,
    val illustrationMediumGrey: Color = Neutrals.Grey300,
    val errorDark: Color = Base.Red600,
    val shadow: Color = Neutrals.Black20a,
    val ripple: Color = Neutrals.Black100a,
) {
    // A read-only composable getter, so it can be read only during composition and adds no restart
    // group of its own.
    val backgroundAction: Color
        @Composable @ReadOnlyComposable get() = LocalModernTenantColors.current.tenant500

    val backgroundActionLowOpacity: Color
        // The tenant 500 colour with its alpha set to 0.1. Example: an opaque tenant colour keeps
        // its RGB and becomes 10% opaque.
        @Composable @ReadOnlyComposable get() = LocalModernTenantColors.current.tenant500.copy(alpha = LOW_OPACITY)

    val backgroundIconBrandDefault: Color
        @Composable @ReadOnlyComposable get() = LocalModernTenantColors.current.tenant500

    val textLink: Color
        @Composable @ReadOnlyComposable get() = LocalModernTenantColors.current.tenant500

    val iconAction: Color
        @Composable @ReadOnlyComposable get() = LocalModernTenantColors.current.tenant500

    // Uses tenant600, not tenant500 like the other action roles.
    val textActionSecondaryColor: Color
        @Composable @ReadOnlyComposable get() = LocalModernTenantColors.current.tenant600

    // A function rather than a property, but resolved the same way, from tenant50.
    @Composable
    @ReadOnlyComposable
    fun backgroundActionSecondaryColor(): Color = LocalModernTenantColors.current.tenant50

    private companion object {
        const val LOW_OPACITY = 0.1f
    }
}

/**
 * Static local: providing a new value recomposes the whole provided subtree instead of tracking
 * individual readers. Reads outside any provider get a default instance.
 */
val LocalModernSemanticColors: ProvidableCompositionLocal<ModernSemanticColors> = staticCompositionLocalOf { ModernSemanticColors() }

/**
 * Shares its name with the class. A call with content provides colours, while one without
 * constructs a palette. Omitting colors provides the defaults.
 */
@Composable
fun ModernSemanticColors(colors: ModernSemanticColors = ModernSemanticColors(), content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalModernSemanticColors provides colors, content = content)
}
