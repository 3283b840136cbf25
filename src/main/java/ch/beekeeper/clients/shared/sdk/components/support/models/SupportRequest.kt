/*
 * Models a support request carrying contact details, text, tags, attachments and custom fields.
 * The primary constructor takes a ready-made custom field list as given. The secondary constructor
 * builds that list from user and request metadata, so callers pass metadata instead of assembling
 * fields themselves.
 */
package ch.beekeeper.clients.shared.sdk.components.support.models

import ch.beekeeper.clients.shared.sdk.components.support.models.metadata.SupportRequestMetadata
import ch.beekeeper.clients.shared.sdk.components.support.models.metadata.SupportUserMetadata

data class SupportRequest(
    val identifier: String,
    val name: String,
    val email: String,
    val title: String,
    val body: String,
    val tags: List<String>,
    val attachment: List<SupportAttachment>,
    val customFields: List<SupportCustomField>,
) {
    /**
     * Always produces exactly five custom fields in a fixed order: user id, subdomain, device
     * info, app version, then additional info. Each one is keyed by the matching field id from
     * requestMetadata.
     */
    constructor(
        identifier: String,
        name: String,
        email: String,
        title: String,
        body: String,
        tags: List<String>,
        attachment: List<SupportAttachment>,
        userMetadata: SupportUserMetadata,
        requestMetadata: SupportRequestMetadata,
    ) : this(
        identifier = identifier,
        name = name,
        email = email,
        title = title,
        body = body,
        tags = tags,
        attachment = attachment,
        customFields = buildList {
            add(
                SupportCustomField(
                    identifier = requestMetadata.userIdFieldId,
                    value = userMetadata.identifier,
                ),
            )
            add(
                SupportCustomField(
                    identifier = requestMetadata.subdomainFieldId,
                    value = userMetadata.subdomain,
                ),
            )
            // deviceInfo is stored as its toString output, so that string form is what the field
            // carries.
            add(
                SupportCustomField(
                    identifier = requestMetadata.mobileDeviceFieldId,
                    value = userMetadata.deviceInfo.toString(),
                ),
            )
            add(
                SupportCustomField(
                    identifier = requestMetadata.appVersionFieldId,
                    value = userMetadata.appVersion,
                ),
            )
            // The copy replaces fullName and email with this request's name and email, so the
            // additional-info text shows what was entered in the form. userMetadata itself stays
            // unchanged, and the other fields above still use its original values.
            val updatedUserMetadata = userMetadata.copy(
                fullName = name,
                email = email,
            )
            add(
                SupportCustomField(
                    identifier = requestMetadata.additionalInfoFieldId,
                    value = updatedUserMetadata.toString(),
                ),
            )
        },
    )
}
