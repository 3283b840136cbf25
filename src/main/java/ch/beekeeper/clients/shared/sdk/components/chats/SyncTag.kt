/*
 * Log tag that groups inbox sync messages under one prefix.
 */
package ch.beekeeper.clients.shared.sdk.components.chats

import ch.beekeeper.clients.shared.sdk.components.logging.LogTag

object SyncTag : LogTag {
    override val tag = "[SYNC]"
}
