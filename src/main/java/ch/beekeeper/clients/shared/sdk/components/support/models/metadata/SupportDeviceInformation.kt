/*
 * Holds device details and prints them as one pipe-separated line.
 */
package ch.beekeeper.clients.shared.sdk.components.support.models.metadata

public data class SupportDeviceInformation(
    val platformName: String,
    val modelName: String,
    val systemName: String,
    val systemVersion: String
) {

    override fun toString(): String {
        // The last of the four segments repeats systemName, joined to systemVersion by a space.
        return "$platformName | $modelName | $systemName | $systemName $systemVersion"
    }
}
