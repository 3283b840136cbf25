/*
 * Defines one partial update per state field. Only the company policy name may be null, which
 * makes companyPolicyVisible false.
 */
package ch.beekeeper.sdk.ui.domains.information.viewstate

import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface PartialInformationViewState {

    data class VersionName(val data: String) : PartialInformationViewState

    data class BeekeeperPolicyName(val data: Localizable) : PartialInformationViewState

    data class CompanyPolicyName(val data: Localizable?) : PartialInformationViewState

}
