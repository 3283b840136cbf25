/*
 * Counts emoji only in text made entirely of emoji: blank text gives 0, as does text whose indices
 * are not perfectly covered by the found ranges; otherwise the count is the number of ranges.
 */
package ch.beekeeper.sdk.ui.utils.emoji

import ch.beekeeper.sdk.core.utils.extensions.isPerfectlyCoveredBy
import javax.inject.Inject

class EmojiUtils @Inject constructor(
    private val emojiLocationsFinder: EmojiLocationsFinder,
) {

    fun getEmojiOnlyCount(text: CharSequence): Int {
        return if (text.isBlank()) {
            0
        } else {
            emojiLocationsFinder.processLocations(text).takeIf { emojiLocations ->
                text.indices.isPerfectlyCoveredBy(emojiLocations)
            }
                ?.size
                ?: 0
        }
    }
}
