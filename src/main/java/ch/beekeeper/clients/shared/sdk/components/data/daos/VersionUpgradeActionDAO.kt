/*
 * Declares suspending operations to save an upgrade version as major, minor and patch numbers,
 * list them, and remove all.
 */
package ch.beekeeper.clients.shared.sdk.components.data.daos

import ch.beekeeper.clients.shared.database.VersionUpgradeActionModel

interface VersionUpgradeActionDAO {

    suspend fun saveUpgradeActionVersion(major: Int, minor: Int, patch: Int)

    suspend fun getUpgradeActionVersionsAsList(): List<VersionUpgradeActionModel>

    suspend fun removeAllUpgradeActionVersions()
}
