/*
 * Log tag that labels offline-mode sync log messages.
 */
package ch.beekeeper.clients.shared.sdk.components.offline

import ch.beekeeper.clients.shared.sdk.components.logging.LogTag

object OfflineModeSyncTag : LogTag {
    override val tag: String = "[OFFLINE-MODE-SYNC]"
}
