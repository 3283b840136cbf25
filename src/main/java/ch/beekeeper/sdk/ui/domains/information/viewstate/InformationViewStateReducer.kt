/*
 * Merges one partial update into the information state by copying the state with the matching
 * field replaced and all the others unchanged.
 */
package ch.beekeeper.sdk.ui.domains.information.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object InformationViewStateReducer : ViewStateReducer<InformationViewState, PartialInformationViewState> {

    /**
     * The when covers the sealed interface exhaustively with no else branch, so adding a subtype
     * forces a new branch here.
     */
    override fun reduce(
        state: InformationViewState,
        partialState: PartialInformationViewState
    ) = when (partialState) {
        is PartialInformationViewState.VersionName -> {
            state.copy(versionName = partialState)
        }
        is PartialInformationViewState.BeekeeperPolicyName -> {
            state.copy(beekeeperPolicyName = partialState)
        }
        is PartialInformationViewState.CompanyPolicyName -> {
            state.copy(companyPolicyName = partialState)
        }
    }

}
