/*
 * Hyperlink UI state: either hidden, or a link and its text range being edited or previewed.
 */
package ch.beekeeper.features.chat.ui.chat.models

import kotlin.ranges.IntRange

sealed interface HyperlinkState {
    data object Hidden : HyperlinkState
    data class Edit(val link: String, val range: IntRange) : HyperlinkState
    data class Preview(val link: String, val range: IntRange) : HyperlinkState
}
