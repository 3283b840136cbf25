/*
 * Finds the app version stored with the most recent upgrade record. It loads every record from the
 * DAO, picks the one whose dateUTC parses to the latest Instant, and converts that record's major,
 * minor and patch fields with toInt.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.data.daos.VersionUpgradeActionDAO
import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion
import kotlinx.datetime.toInstant

public class FindLastExecutedUpgradeActionAppVersionUseCase(
    private val versionUpgradeActionDAO: VersionUpgradeActionDAO,
) : FindLastExecutedUpgradeActionAppVersionUseCaseType {

    override suspend fun invoke(): AppVersion? {
        val versionUpgradeActionModels = versionUpgradeActionDAO.getUpgradeActionVersionsAsList()

        val mostRecentVersionUpgradeAction = versionUpgradeActionModels
            .maxByOrNull { it.dateUTC.toInstant() }

        // With no records maxByOrNull gives null, which the executor reads as a first run; a
        // malformed date string throws from toInstant instead.
        return mostRecentVersionUpgradeAction?.let {
            AppVersion(
                major = it.major.toInt(),
                minor = it.minor.toInt(),
                patch = it.patch.toInt(),
            )
        }
    }
}
