/*
 * Singleton log tag supplying the fixed text "[AUTH]" for log output.
 */
package ch.beekeeper.sdk.core.utils.logs

import ch.beekeeper.clients.shared.sdk.components.logging.LogTag

object AuthTag : LogTag {
    override val tag: String = "[AUTH]"
}
