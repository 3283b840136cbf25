/*
 * Describes one share destination: its type, a feature-flag condition that defaults to always
 * true, and a callback that opens the destination with the payload held in ShareData.
 */
package ch.beekeeper.sdk.ui.sharing

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

data class SharingTargetConfig(
    val type: ShareType,
    val condition: (FeatureFlags) -> Boolean = { true },
    val open: (ctx: Context, popups: IntentHandler.Performer, data: ShareData) -> Unit,
) {
    // Each field has a default, so a caller fills in only what its share carries and leaves the
    // rest null or false.
    data class ShareData(
        val chatId: String? = null,
        val isGroupChat: Boolean = false,
        val text: String? = null,
        val uris: List<Uri>? = null,
    )

    enum class ShareType {
        POST,
        CHAT,
        CHAT_SELECTOR,
    }
}
