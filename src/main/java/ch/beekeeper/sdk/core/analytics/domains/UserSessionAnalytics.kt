/*
 * Reports log-out prompts, log-outs, multi-login changes and app resumes to Itly, one event per
 * method. Each domain set is turned into an array in the set's own iteration order, and the
 * installation id is sent as the device id property.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import javax.inject.Inject

class UserSessionAnalytics @Inject constructor() {

    fun trackLogOutPromptAborted() = Itly.logOutPromptAborted()

    fun trackLogOutPromptConfirmed() = Itly.logOutPromptConfirmed()

    fun trackUserLoggedOut(forced: Boolean) = Itly.userLoggedOut(forced)

    fun trackMultiLoginAppLoaded(linkedDomains: Set<String>, installationId: String, linkedAccountsCount: Int) =
        Itly.multiLoginAppLoaded(linkedDomains.toTypedArray(), installationId, linkedAccountsCount)

    /**
     * The Itly properties do not follow the parameter names: isSameDomainAccountSwitch fills
     * hasAnotherAccountInThisTenant and isSameAccountSwitch fills isFromTheSameTenant, so check
     * this mapping before reordering arguments at a call site.
     */
    fun trackMultiLoginAccountAdded(
        accounts: Set<String>,
        installationId: String,
        isSameAccountSwitch: Boolean,
        isSameDomainAccountSwitch: Boolean,
        previousAccount: String,
    ) = Itly.multiLoginAccountAdded(
        allAccountsTenantDomains = accounts.toTypedArray(),
        beekeeperDeviceId = installationId,
        hasAnotherAccountInThisTenant = isSameDomainAccountSwitch,
        isFromTheSameTenant = isSameAccountSwitch,
        previousAccountDomain = previousAccount,
    )

    /**
     * isTenantSwitch is sent as isFromTheSameTenant, and tenantDomain as previousAccountDomain.
     */
    fun trackSwitchAccount(accountDomains: Set<String>, installationId: String, isTenantSwitch: Boolean, tenantDomain: String) =
        Itly.multiLoginAccountSwitched(
            allAccountsTenantDomains = accountDomains.toTypedArray(),
            beekeeperDeviceId = installationId,
            isFromTheSameTenant = isTenantSwitch,
            previousAccountDomain = tenantDomain,
        )

    /**
     * areAllNotificationsChannelsEnabled may be null and is passed to Itly unchanged as
     * hasAllNotificationCategoriesEnabled.
     */
    fun trackAppResumed(
        accountDomainNames: Set<String>,
        installationId: String,
        areNotificationsEnabled: Boolean,
        accountsAmount: Int,
        areAllNotificationsChannelsEnabled: Boolean?,
    ) = Itly.appResumed(
        allAccountsTenantDomains = accountDomainNames.toTypedArray(),
        beekeeperDeviceId = installationId,
        hasNotificationsEnabled = areNotificationsEnabled,
        numberOfAccounts = accountsAmount,
        hasAllNotificationCategoriesEnabled = areAllNotificationsChannelsEnabled,
    )
}
