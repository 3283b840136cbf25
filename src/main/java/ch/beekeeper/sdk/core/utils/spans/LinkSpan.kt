/*
 * A URL span whose click passes the context and URL to an optional callback and never opens the
 * URL itself.
 */
package ch.beekeeper.sdk.core.utils.spans

import android.content.Context
import android.text.style.URLSpan
import android.view.View

class LinkSpan(url: String, private val onClickAction: ((Context, String) -> Unit)?) : URLSpan(url) {
    override fun onClick(widget: View) {
        onClickAction?.invoke(widget.context, url)
    }
}
