package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.ui.graphics.Color

/**
 * Colors are opaque ARGB values: the leading FF byte is full alpha.
 */
internal object ComponentLibraryColors {
    val Primary = Color(0xFF09819F)
    val Black = Color(0xFF202021)

    val GreyDark = Color(0xFF5E5F61)
    val GreyLight = Color(0xFFDBDCDF)
    val GreyVeryLight = Color(0xFFF1F2F3)
    val AlmostWhite = Color(0xFFF6F6F6)
    val White = Color(0xFFFFFFFF)

    /**
     * Two reds are kept distinct; choose deliberately between them.
     */
    val Red = Color(0xFFD00025)
    val RedSoft = Color(0xFFFE535B)
}
