/*
 * Stores, lists and clears version-upgrade action records through generated SQLDelight queries.
 * The insert and the delete run inside the inherited withTransaction helper. Listing runs the
 * select through getAll. Each record holds the version numbers and the moment it was saved.
 */
package ch.beekeeper.clients.shared.sdk.components.data.daos

import ch.beekeeper.clients.shared.database.VersionUpgradeActionModel
import ch.beekeeper.clients.shared.database.VersionUpgradeActionModelQueries
import ch.beekeeper.clients.shared.sdk.components.database.VersionUpgradeActionsDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.database.type.versionUpgradeActions.BaseVersionUpgradeActionsDAO
import ch.beekeeper.clients.shared.sdk.utils.LocalDateTimeUTC
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import ch.beekeeper.clients.shared.sdk.utils.toUTCInstant

internal class VersionUpgradeActionDAOImpl(
    databaseInstance: VersionUpgradeActionsDatabaseInstance,
    dispatchers: DispatcherProviderType,
) : BaseVersionUpgradeActionsDAO<VersionUpgradeActionModelQueries>(databaseInstance, dispatchers), VersionUpgradeActionDAO {

    /**
     * Re-read from database on every access, so this DAO keeps no query object of its own.
     */
    override val dbQuery: VersionUpgradeActionModelQueries
        get() = database.versionUpgradeActionModelQueries

    override suspend fun saveUpgradeActionVersion(major: Int, minor: Int, patch: Int) = withTransaction {
        // Taken at insert time as a UTC instant rendered to a string, so stored dates share one
        // time zone.
        val actionDate = LocalDateTimeUTC.now().toUTCInstant().toString()
        // The Int parts are widened to Long to match the generated query's parameter types.
        dbQuery.insertVersionUpgradeAction(major = major.toLong(), minor = minor.toLong(), patch = patch.toLong(), dateUTC = actionDate)
    }

    /**
     * Returns every stored row; the list is empty when nothing was saved.
     */
    override suspend fun getUpgradeActionVersionsAsList(): List<VersionUpgradeActionModel> =
        getAll(dbQuery.selectAllVersionUpgradeActions())

    override suspend fun removeAllUpgradeActionVersions() = withTransaction {
        dbQuery.removeAllVersionUpgradeActions()
    }
}
