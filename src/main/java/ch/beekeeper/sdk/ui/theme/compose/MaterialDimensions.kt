package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.ui.unit.dp

/**
 * Fixed dp sizes named by their value, so each name states its size and renaming one means
 * changing every use that expects that exact size.
 */
internal object MaterialDimensions {
    val Standard1 = 1.dp
    val Standard2 = 2.dp
    val Standard4 = 4.dp
    val Standard8 = 8.dp
    val Standard12 = 12.dp
    val Standard16 = 16.dp
    val Standard18 = 18.dp
    val Standard20 = 20.dp
    val Standard22 = 22.dp
    val Standard24 = 24.dp
    val Standard32 = 32.dp
    val Standard36 = 36.dp
    val Standard40 = 40.dp
    val Standard44 = 44.dp
    val Standard48 = 48.dp
    val Standard56 = 56.dp
    val Standard64 = 64.dp
    val Standard72 = 72.dp
    val Standard80 = 80.dp
    val Standard96 = 96.dp
    val Standard100 = 100.dp
    val Standard120 = 120.dp
}
