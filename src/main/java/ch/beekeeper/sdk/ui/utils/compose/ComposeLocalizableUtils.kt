/*
 * Turns a Localizable into a String during composition by calling its localize with the current
 * Context, with nullable and receiver-style variants that delegate to the non-null function.
 */
package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import ch.beekeeper.sdk.ui.utils.localization.Localizable

@Composable
fun localizable(localizable: Localizable): String {
    // Read so that the composition depends on the configuration.
    LocalConfiguration.current
    val context = LocalContext.current
    return localizable.localize(context).toString()
}

/**
 * Returns null for a null argument, which is also the default.
 */
@Composable
fun localizable(localizable: Localizable? = null): String? {
    return localizable?.let { localizable(it) }
}

@Composable
@JvmName("localizableOf")
fun Localizable.localizable(): String = localizable(this)

@Composable
@JvmName("localizableOfNullable")
fun Localizable?.localizable(): String? = this?.let { localizable(it) }
