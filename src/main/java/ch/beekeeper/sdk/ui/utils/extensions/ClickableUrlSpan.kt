/*
 * A text span that, when tapped, hands its fixed URI to the supplied callback.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

internal class ClickableUrlSpan(private val uri: Uri, private val onUrlClick: (Uri) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onUrlClick(uri)
}
