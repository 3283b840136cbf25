/*
 * Groups a request tag with five Long field identifiers, one each for user id, subdomain, device,
 * app version and additional info.
 */
package ch.beekeeper.clients.shared.sdk.components.support.models.metadata

public data class SupportRequestMetadata(
    val requestTag: String,
    val userIdFieldId: Long,
    val subdomainFieldId: Long,
    val mobileDeviceFieldId: Long,
    val appVersionFieldId: Long,
    val additionalInfoFieldId: Long,
)
