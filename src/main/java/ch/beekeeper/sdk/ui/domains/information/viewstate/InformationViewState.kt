/*
 * Holds the three values the screen shows. companyPolicyVisible is true only when a company policy
 * name exists.
 */
package ch.beekeeper.sdk.ui.domains.information.viewstate

/**
 * Each field keeps its partial wrapper, so the reducer can swap it in whole.
 */
data class InformationViewState(
    val versionName: PartialInformationViewState.VersionName,
    val beekeeperPolicyName: PartialInformationViewState.BeekeeperPolicyName,
    val companyPolicyName: PartialInformationViewState.CompanyPolicyName
) {

    /**
     * Helpers
     */

    val companyPolicyVisible: Boolean
        get() = companyPolicyName.data != null

}
