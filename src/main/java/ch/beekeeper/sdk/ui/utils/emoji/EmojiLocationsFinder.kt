/*
 * Finds the character ranges that EmojiCompat marks as emoji in a text, returning an empty list
 * whenever EmojiCompat is not ready or processing throws.
 */
package ch.beekeeper.sdk.ui.utils.emoji

import android.text.Spannable
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.getSpanRanges
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import javax.inject.Inject
import kotlin.ranges.IntRange

class EmojiLocationsFinder @Inject constructor() {

    fun processLocations(text: CharSequence): List<IntRange> {
        return try {
            if (isEmojiCompatInitializing()) {
                logWarn(
                    message = "EmojiCompat is still initializing. Cannot process emoji locations yet."
                )
                return emptyList()
            }

            // Processes the whole text with no emoji limit and replaces every emoji with a span,
            // so each EmojiSpan range marks one emoji; a non-Spannable result yields an empty
            // list.
            EmojiCompat.get()
                .process(text, 0, text.length, Int.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_ALL)
                .let { it as? Spannable ?: return emptyList() }
                .getSpanRanges(EmojiSpan::class.java)
        } catch (t: Throwable) {
            Logging.exception(this::class.java.name, t)
            emptyList()
        }
    }

    /**
     * Stays true until EmojiCompat is configured and its load state is SUCCEEDED, so a failed load
     * is treated the same as a pending one.
     */
    private fun isEmojiCompatInitializing(): Boolean {
        return !EmojiCompat.isConfigured() || EmojiCompat.get().loadState != EmojiCompat.LOAD_STATE_SUCCEEDED
    }
}
