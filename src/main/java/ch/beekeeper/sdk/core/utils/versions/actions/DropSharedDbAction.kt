/*
 * Upgrade action that deletes the app's shared.db database and logs the outcome, catching any
 * exception from the deletion so that it is logged instead of thrown.
 */
package ch.beekeeper.sdk.core.utils.versions.actions

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion
import ch.beekeeper.clients.shared.sdk.components.updates.models.VersionUpgradeAction
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import javax.inject.Inject

class DropSharedDbAction @Inject constructor(private val context: Context) : VersionUpgradeAction {
    override val ordinal: Int = 0
    /**
     * No target version is set, only a previous version of 10.5.0, which matches the log text
     * below.
     */
    override val targetVersion: AppVersion? = null
    override val previousVersion: AppVersion? = AppVersion(major = 10, minor = 5, patch = 0)

    override suspend fun execute() {
        runCatching {
            logInfo(this, "Dropping shared database because previous installed version was 10.5.0")

            // deleteDatabase returns false both when the file cannot be removed and when no
            // shared.db exists, so a missing file also lands in the error branch.
            if (context.deleteDatabase("shared.db")) {
                logInfo(this, "Database shared.db deleted successfully.")
            } else {
                logError(this, "Failed to delete database shared.db.")
            }

        }.onFailure {
            logError(this, "Failed to drop shared database.")
        }
    }

}
