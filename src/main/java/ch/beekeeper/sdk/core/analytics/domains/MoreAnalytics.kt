/*
 * Records taps in the More screen; each method fires one fixed Itly event without properties, and
 * the class holds no state.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import javax.inject.Inject

class MoreAnalytics @Inject constructor() {

    fun trackMoreLogOutClicked() = Itly.moreLogOutClicked()

    fun trackMoreMyCompanyIdClicked() = Itly.moreMyCompanyIdClicked()

    fun trackMoreSettingsClicked() = Itly.moreSettingsClicked()

    fun trackMoreUserDirectoryClicked() = Itly.moreUserDirectoryClicked()

    fun trackMoreYourProfileClicked() = Itly.moreYourProfileClicked()
}
