/*
 * Records taps in the account view; each method fires one Itly event with no properties, and the
 * class holds no state and needs no dependencies.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import javax.inject.Inject

class AccountViewAnalytics @Inject constructor() {

    fun trackAccountViewAddAnotherAccountClicked() = Itly.accountViewAddAnotherAccountClicked()

    fun trackAccountViewLogOutClicked() = Itly.accountViewLogOutClicked()

    fun trackAccountViewMyCompanyIdClicked() = Itly.accountViewMyCompanyIdClicked()

    fun trackAccountViewProfileClicked() = Itly.accountViewProfileClicked()

    fun trackAccountViewSettingsClicked() = Itly.accountViewSettingsClicked()
}
