/*
 * Makes the element clickable with a null indication, so no ripple is drawn, while press
 * interactions still reach the given interactionSource.
 */
package ch.beekeeper.sdk.ui.utils.compose.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

public fun Modifier.clickableWithoutRipple(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
): Modifier {
    return this.then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        ),
    )
}
