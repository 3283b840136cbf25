/*
 * Gives the tenant25 color of the modern Compose tenant palette as an ARGB int.
 */
package ch.beekeeper.sdk.ui.config

import androidx.compose.ui.graphics.toArgb

fun BeekeeperColors.backgroundSurface(): Int = composeModernTenantColors.tenant25.toArgb()
