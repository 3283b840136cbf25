/*
 * A clickable bold span without underline that passes the view's context and its URL to an
 * optional callback on click.
 */
package ch.beekeeper.sdk.core.utils.spans

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class StreamMentionSpan(val url: String, private val onClickAction: ((Context, String) -> Unit)?) : ClickableSpan() {
    override fun onClick(view: View) {
        onClickAction?.invoke(view.context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The link colour from the super call is kept, and its underline is replaced by bold text.
        super.updateDrawState(ds)
        ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        ds.isUnderlineText = false
    }
}
