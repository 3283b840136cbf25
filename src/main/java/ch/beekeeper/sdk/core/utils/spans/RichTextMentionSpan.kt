/*
 * A clickable user-mention span that runs an optional callback on click and draws the text bold,
 * without underline.
 */
package ch.beekeeper.sdk.core.utils.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class RichTextMentionSpan(
    val userId: String,
    val displayName: String,
    private val onClickAction: (() -> Unit)? = null
) : ClickableSpan() {
    override fun onClick(view: View) {
        onClickAction?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call sets the link colour and underline; the underline is then turned off
        // again.
        super.updateDrawState(ds)
        ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        ds.isUnderlineText = false
    }
}
