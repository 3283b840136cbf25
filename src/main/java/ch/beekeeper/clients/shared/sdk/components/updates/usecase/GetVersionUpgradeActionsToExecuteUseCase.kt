/*
 * Picks which version upgrade actions should run when the app moves from the version whose actions
 * last ran to the current one. It fetches every action from the injected provider, keeps those
 * that pass either of two version tests, and returns them sorted.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion
import ch.beekeeper.clients.shared.sdk.components.updates.models.VersionUpgradeAction

internal class GetVersionUpgradeActionsToExecuteUseCase(
    private val getAllVersionUpgradeActionsCaseType: GetAllVersionUpgradeActionsCaseType,
) : GetVersionUpgradeActionsToExecuteUseCaseType {

    override suspend operator fun invoke(
        currentVersion: AppVersion,
        lastUpdateExecutedVersion: AppVersion,
    ) = getAllVersionUpgradeActionsCaseType()
        .filter { action ->
            // Which updates to install?
            val isVersionNumberLowerOrEqualCurrentVersionAndGreaterThanLastUpdateVersion =
                action.targetVersion?.run {
                    // Half-open range (last, current]: with last 1.2.0 and current 1.4.0, targets
                    // 1.3.0 and 1.4.0 pass and 1.2.0 does not. A null target never passes.
                    this > lastUpdateExecutedVersion && this <= currentVersion
                } ?: false

            // Which rollbacks to execute?
            val isGreaterThanCurrentVersionAndEqualPreviousUpdateVersionLowerCurrentVersion =
                action.previousVersion?.run {
                    // Matches when the previous version equals the last executed one and lies
                    // below current; a null previous version never matches.
                    this == lastUpdateExecutedVersion && this < currentVersion
                } ?: false

            // Either test is enough. Survivors are ordered by target version, with null targets
            // first, then by ordinal.
            isVersionNumberLowerOrEqualCurrentVersionAndGreaterThanLastUpdateVersion
                    || isGreaterThanCurrentVersionAndEqualPreviousUpdateVersionLowerCurrentVersion
        }
        .run { sortVersionUpgradeActions(this) }

    // order by version and then by ordinal number
    private fun sortVersionUpgradeActions(upgradeActions: List<VersionUpgradeAction>) =
        upgradeActions.sortedWith(
            compareBy(VersionUpgradeAction::targetVersion)
                .thenBy(VersionUpgradeAction::ordinal)
        )

}
