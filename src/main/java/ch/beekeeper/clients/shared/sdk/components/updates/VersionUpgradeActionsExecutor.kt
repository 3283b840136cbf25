/*
 * Runs upgrade actions when the app version has moved on from the last recorded one. It reads the
 * current and stored versions; if none is stored it records the current version and runs nothing.
 * Otherwise it asks for the actions between the two, runs them one at a time in list order, and
 * only then records the current version, so an action that throws skips the save and the next call
 * passes the same two versions again.
 */
package ch.beekeeper.clients.shared.sdk.components.updates

import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.FindLastExecutedUpgradeActionAppVersionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetCurrentAppVersionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetVersionUpgradeActionsToExecuteUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.SaveLastVersionUpgradeActionUseCaseType

public class VersionUpgradeActionsExecutor(
    private val getVersionUpgradeActionsToExecuteUseCase: GetVersionUpgradeActionsToExecuteUseCaseType,
    private val getCurrentAppVersionUseCase: GetCurrentAppVersionUseCaseType,
    private val findLastUpgradeActionAppVersionUseCase: FindLastExecutedUpgradeActionAppVersionUseCaseType,
    private val saveLastExecutedVersionUpgradeActionUseCase: SaveLastVersionUpgradeActionUseCaseType,
) : VersionUpgradeActionsExecutorType {

    override suspend fun execute() {
        val currentVersion = getCurrentAppVersionUseCase()
        val lastExecutedVersion = findLastUpgradeActionAppVersionUseCase()

        // First run: nothing to upgrade from, just remember the current version
        if (lastExecutedVersion == null) {
            saveLastExecutedVersionUpgradeActionUseCase(currentVersion)
            return
        }

        // The current version goes first and the last recorded version second.
        val versionUpgradeActions = getVersionUpgradeActionsToExecuteUseCase(
            currentVersion,
            lastExecutedVersion,
        )

        // With no actions the stored version is left unchanged, so a move from 1.0.0 to 1.1.0
        // keeps 1.0.0 and a later 1.2.0 is still compared against 1.0.0.
        if (versionUpgradeActions.isEmpty()) {
            return
        }

        logDebug(
            "Updating from ${lastExecutedVersion.versionString()} " +
                    "to ${currentVersion.versionString()}, " +
                    "will execute ${versionUpgradeActions.size} version upgrade actions."
        )

        versionUpgradeActions.forEach { action ->
            val targetVersionString = action.targetVersion?.versionString()
            val previousVersionString = action.previousVersion?.versionString()
            logDebug(
                "Executing $action " +
                        "for target version $targetVersionString " +
                        "or previous version $previousVersionString"
            )
            action.execute()
        }

        saveLastExecutedVersionUpgradeActionUseCase(currentVersion)
    }
}
