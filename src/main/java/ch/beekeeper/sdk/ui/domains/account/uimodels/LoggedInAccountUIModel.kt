/*
 * Row model for one logged-in account, identified by the account's user id.
 */
package ch.beekeeper.sdk.ui.domains.account.uimodels

import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.utils.models.Identifiable
import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class LoggedInAccountUIModel(
    val tenantName: String,
    val userName: Localizable,
    val isSelected: Boolean,
    val accountName: AccountName,
    val hasNotifications: Boolean,
) : Identifiable {
    override val id: String
        get() = accountName.userId

    /**
     * The selected row never shows the dot. For example, hasNotifications true with isSelected
     * true gives false.
     */
    val shouldShowNotificationsDot: Boolean
        get() = hasNotifications && !isSelected
}
