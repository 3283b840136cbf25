package ch.beekeeper.clients.shared.sdk.utils

import java.util.UUID

internal actual object UUIDUtils {
    /**
     * Random (version 4) UUID in its 36-character textual form.
     */
    actual fun generate(): String = UUID.randomUUID().toString()
}
