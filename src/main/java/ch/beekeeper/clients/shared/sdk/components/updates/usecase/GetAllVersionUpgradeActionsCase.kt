/*
 * Builds the full list of upgrade actions, with the common ones first and the client-supplied ones
 * after them. The common list is empty, so the result equals the client list.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.updates.models.VersionUpgradeAction

public class GetAllVersionUpgradeActionsCase(
    private val getClientVersionUpgradeActionsUseCase: GetClientVersionUpgradeActionsUseCaseType,
) : GetAllVersionUpgradeActionsCaseType {

    override fun invoke(): List<VersionUpgradeAction> {
        val allVersionUpgradeActions = getCommonVersionUpgradeActions() +
                getClientVersionUpgradeActionsUseCase()
        return allVersionUpgradeActions
    }

    private fun getCommonVersionUpgradeActions(): List<VersionUpgradeAction> {
        return listOf()
    }

}
