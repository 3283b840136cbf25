/*
 * Text view that checks each text it receives for being emoji-only and whether those emojis count
 * as big, exposing the results through isEmojisOnly and isBigEmojis.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

open class EmojiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SelectionFixTextView(context, attrs) {

    @Inject
    lateinit var emojiUtils: EmojiUtils

    /**
     * Most emojis an emoji-only text may hold to be flagged big; at the default 0 no text
     * qualifies.
     */
    var maxBigEmoji: Int = 0

    var isEmojisOnly: Boolean = false
        private set

    var isBigEmojis: Boolean = false
        private set

    init {
        provideUIComponent(context).inject(this)
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        // Cleared on every call, so null or empty text and API levels below P report false;
        // isBigEmojis keeps its earlier value unless the new text is emoji-only.
        isEmojisOnly = false
        if (text != null && text.isNotEmpty()) {
            // setText can run from the superclass constructor, before injection
            if (::emojiUtils.isInitialized && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val emojiCount = emojiUtils.getEmojiOnlyCount(text)
                isEmojisOnly = emojiCount > 0
                if (isEmojisOnly) {
                    // With maxBigEmoji 3, two emojis are big and four are not.
                    isBigEmojis = emojiCount <= maxBigEmoji
                }
            }
        }
        super.setText(text, type)
    }

}
