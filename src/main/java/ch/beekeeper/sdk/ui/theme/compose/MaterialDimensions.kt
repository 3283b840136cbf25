/*
 * Defines a fixed scale of density-independent sizes, from 1 to 120 dp, as internal constants for
 * Compose layouts inside this module.
 */
package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.ui.unit.dp

/**
 * Each field's suffix equals its dp value, so standard16 is 16.dp. A new size is added as a field
 * named after its value.
 */
internal object MaterialDimensions {
    val standard1 = 1.dp
    val standard2 = 2.dp
    val standard4 = 4.dp
    val standard8 = 8.dp
    val standard12 = 12.dp
    val standard16 = 16.dp
    val standard18 = 18.dp
    val standard20 = 20.dp
    val standard22 = 22.dp
    val standard24 = 24.dp
    val standard32 = 32.dp
    val standard36 = 36.dp
    val standard40 = 40.dp
    val standard44 = 44.dp
    val standard48 = 48.dp
    val standard56 = 56.dp
    val standard64 = 64.dp
    val standard72 = 72.dp
    val standard80 = 80.dp
    val standard96 = 96.dp
    val standard100 = 100.dp
    val standard120 = 120.dp
}
