/*
 * Picks the display strings for a set of user credentials. The tenant name falls back to the
 * domain name, and the user display name falls back to the localized profile title.
 */
package ch.beekeeper.sdk.ui.domains.account.extensions

import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

internal val UserCredentials.tenantOrDomainName: String
    get() {
        val tenantNameTrimmed = tenantName.takeUnlessEmpty()
        // If the tenant name is rejected and the domain name is null, the result is an empty
        // string rather than null.
        return tenantNameTrimmed ?: domainName.orEmpty()
    }

internal val UserCredentials.userDisplayNameOrPlaceholder: Localizable
    get() {
        val userNameTrimmed = userDisplayName.takeUnlessEmpty()
        return userNameTrimmed?.toLocalizable() ?: StringResLocalizable(R.string.title_user_profile)
    }
