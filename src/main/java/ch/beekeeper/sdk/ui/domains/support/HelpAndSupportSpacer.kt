/*
 * Declared as a LazyItemScope extension, so it can only be called inside a lazy list item; its
 * height comes from MaterialDimensions.standard8, and its color is read from the nearest provided
 * LocalModernSemanticColors at composition time.
 */
package ch.beekeeper.sdk.ui.domains.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

// Full-width band in the background color that separates list sections.
@Composable
internal fun LazyItemScope.HelpAndSupportSpacer() {
    Spacer(
        Modifier.Companion
            .fillMaxWidth()
            .height(MaterialDimensions.standard8)
            .background(LocalModernSemanticColors.current.background),
    )
}
