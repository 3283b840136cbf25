/*
 * Generates random UUID strings and checks whether a string parses as one.
 */
package ch.beekeeper.sdk.core.utils

import java.util.UUID

object UUIDUtils {

    fun createUUID(): String = UUID.randomUUID().toString()

    fun isUUID(uuid: String): Boolean = runCatching { UUID.fromString(uuid) }.isSuccess
}
