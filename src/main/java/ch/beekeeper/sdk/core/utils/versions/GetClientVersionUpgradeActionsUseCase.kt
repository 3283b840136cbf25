/*
 * Supplies the list of version upgrade actions to run, which holds only the shared-database drop
 * action injected here.
 */
package ch.beekeeper.sdk.core.utils.versions

import ch.beekeeper.clients.shared.sdk.components.updates.models.VersionUpgradeAction
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetClientVersionUpgradeActionsUseCaseType
import ch.beekeeper.sdk.core.utils.versions.actions.DropSharedDbAction
import javax.inject.Inject

class GetClientVersionUpgradeActionsUseCase @Inject constructor(
    private val dropSharedDbAction: DropSharedDbAction
) : GetClientVersionUpgradeActionsUseCaseType {
    /**
     * Builds and returns a new one-element list on each call.
     */
    override fun invoke(): List<VersionUpgradeAction> =
        listOf(dropSharedDbAction)
}
