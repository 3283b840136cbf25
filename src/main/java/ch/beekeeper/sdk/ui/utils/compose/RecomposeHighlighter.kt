/*
 * Returns the receiver unchanged and adds no behavior.
 */
package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.ui.Modifier

public fun Modifier.recomposeHighlighter(): Modifier {
    return this
}
