/*
 * Holds the component library's fixed colour constants as module-internal values, each a 32-bit
 * ARGB literal passed to Compose's Color.
 */
package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.ui.graphics.Color

internal object ComponentLibraryColors {
    val primary = Color(0xFF09819F)
    val black = Color(0xFF202021)

    val greyDark = Color(0xFF5E5F61)
    val greyLight = Color(0xFFDBDCDF)
    val greyVeryLight = Color(0xFFF1F2F3)
    val almostWhite = Color(0xFFF6F6F6)
    val white = Color(0xFFFFFFFF)

    val red = Color(0xFFD00025)
    val RedSoft = Color(0xFFFE535B)
}
