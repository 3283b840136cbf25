/*
 * Builds notification channel group values from an Account: the user id serves as group id, and
 * the group name joins the tenant name (domain name when takeUnlessEmpty yields null) with the
 * display name or a localized placeholder.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.account.models.Account
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

internal val Account.channelGroupId: String
    get() = accountName.userId

internal val Account.tenantOrDomainName: String
    get() = tenantName.takeUnlessEmpty() ?: accountName.domainName

internal fun Account.channelGroupName(context: Context): String {
    // For tenant T and display name D this gives "T @ D".
    return "$tenantOrDomainName @ ${displayNameOrPlaceholder.localize(context = context)}"
}

internal val Account.displayNameOrPlaceholder: Localizable
    get() = displayName.takeUnlessEmpty()?.toLocalizable() ?: StringResLocalizable(R.string.title_user_profile)
