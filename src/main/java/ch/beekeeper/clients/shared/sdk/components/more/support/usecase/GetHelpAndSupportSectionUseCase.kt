/*
 * Builds the help and support section of the More list: a header followed by a contact-admin
 * button when a support email is set, and a contact-support button when the feature flag is on.
 */
package ch.beekeeper.clients.shared.sdk.components.more.support.usecase

import ch.beekeeper.clients.shared.sdk.components.config.models.ClientConfig
import ch.beekeeper.clients.shared.sdk.components.more.support.models.ActionId
import ch.beekeeper.clients.shared.sdk.components.more.support.models.MoreItem
import ch.beekeeper.clients.shared.sdk.utils.images.CommonImage
import ch.beekeeper.clients.shared.sdk.utils.images.ImageKey
import ch.beekeeper.clients.shared.sdk.utils.strings.ResourceLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.StringKey

class GetHelpAndSupportSectionUseCase(private val clientConfig: ClientConfig) {

    operator fun invoke(): List<MoreItem> {
        val buttons = buildList {
            // Null, empty or whitespace-only emails count as absent.
            if (!clientConfig.tenantConfig.general.supportEmail.isNullOrBlank()) {
                add(MoreItem.IconButton(ActionId.CONTACT_ADMIN, ResourceLocalizedString(StringKey.CONTACT_SYSTEM_ADMIN), CommonImage(ImageKey.IC_MORE_INFO)))
            }
            if (clientConfig.tenantConfig.featureFlags.contactBeekeeperSupportEnabled) {
                add(MoreItem.IconButton(ActionId.CONTACT_SUPPORT, ResourceLocalizedString(StringKey.CONTACT_SUPPORT), CommonImage(ImageKey.IC_MORE_HELP)))
            }
        }
        // With neither button the whole section is left out, so no header shows alone; a blank
        // email with the flag on gives the header plus CONTACT_SUPPORT.
        if (buttons.isEmpty()) return emptyList()
        return listOf(MoreItem.SectionHeader(ResourceLocalizedString(StringKey.HELP_AND_SUPPORT_SECTION_TITLE))) + buttons
    }
}
