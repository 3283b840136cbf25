/*
 * Describes one web view menu entry: an id, a localized title, an optional drawable, and the event
 * sent when the entry is chosen.
 */
package ch.beekeeper.sdk.ui.webviews

import androidx.annotation.DrawableRes
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

data class WebViewMenuItem(
    val id: Int,
    val title: Localizable,
    @DrawableRes val icon: Int?,
    val event: WebViewMenuItemEvent
) {
    companion object {
        /**
         * Id 99 stays below the offset of 1000 that context menu items use, so the ids cannot
         * collide.
         */
        val CLOSE = WebViewMenuItem(
            id = 99,
            title = StringResLocalizable(R.string.btn_close),
            icon = R.drawable.ic_close,
            event = WebViewMenuItemEvent.MenuBridgeEvent(BridgeEvent.CloseEvent)
        )
    }
}
