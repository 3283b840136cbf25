/*
 * Log tag that labels offline streams sync log messages.
 */
package ch.beekeeper.clients.shared.sdk.components.offline

import ch.beekeeper.clients.shared.sdk.components.logging.LogTag

object OfflineStreamsSyncTag : LogTag {
    override val tag: String = "[OFFLINE-STREAMS-SYNC]"
}
