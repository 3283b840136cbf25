package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every instance has an app bar height of 128 dp unless another value is passed.
 */
data class AppDimensions(
    val appBarHeight: Dp = 128.dp,
)
