/*
 * Produces a random UUID in its standard 36-character string form.
 */
package ch.beekeeper.clients.shared.sdk.utils

import java.util.UUID

internal object UUIDUtils {
    fun generate(): String = UUID.randomUUID().toString()
}
