/*
 * Collects user, tenant, app and device details for a support request and renders them as a
 * bulleted text block.
 */
package ch.beekeeper.clients.shared.sdk.components.support.models.metadata

public data class SupportUserMetadata(
    val identifier: String,
    val fullName: String,
    val email: String,
    val subdomain: String,
    val appVersion: String,
    val deviceInfo: SupportDeviceInformation
) {

    override fun toString(): String {
        // The device bullet embeds SupportDeviceInformation's own toString, which puts the device
        // on one pipe-separated line.
        return "• Tenant: $subdomain\n• Username: $fullName\n• UserId: $identifier" +
            "\n• App Version: $appVersion\n• Device: $deviceInfo"
    }
}
