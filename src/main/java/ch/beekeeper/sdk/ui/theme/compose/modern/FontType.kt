/*
 * Maps four font weights to bundled font resources, each exposed as a Compose font.
 */
package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.annotation.FontRes
import androidx.compose.ui.text.font.Font

import ch.beekeeper.sdk.ui.R

enum class FontType(
    @FontRes private val resId: Int
) {
    REGULAR(R.font.inter_regular),
    MEDIUM(R.font.inter_medium),
    SEMI_BOLD(R.font.inter_semi_bold),
    BOLD(R.font.inter_bold);

    /**
     * Builds a new Font on every read; nothing is cached.
     */
    val font get() = Font(resId)
}
