/*
 * Contract for building the ordered list of upgrade actions to run from the current app version
 * and the version whose actions last executed.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion
import ch.beekeeper.clients.shared.sdk.components.updates.models.VersionUpgradeAction

interface GetVersionUpgradeActionsToExecuteUseCaseType {
    suspend operator fun invoke(
        currentVersion: AppVersion,
        lastUpdateExecutedVersion: AppVersion,
    ): List<VersionUpgradeAction>
}
