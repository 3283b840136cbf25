/*
 * Log tag "[FILE_SYSTEM]" for file system log messages.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem

import ch.beekeeper.clients.shared.sdk.components.logging.LogTag

object FileSystemTag : LogTag {
    override val tag = "[FILE_SYSTEM]"
}
