/*
 * Records a version as the last one whose upgrade actions ran, passing its major, minor and patch
 * parts separately to the DAO's save call.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.data.daos.VersionUpgradeActionDAO
import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion

internal class SaveLastVersionUpgradeActionUseCase(
    private val versionUpgradeActionDAO: VersionUpgradeActionDAO,
) : SaveLastVersionUpgradeActionUseCaseType {

    override suspend operator fun invoke(version: AppVersion) =
        versionUpgradeActionDAO.saveUpgradeActionVersion(
            major = version.major,
            minor = version.minor,
            patch = version.patch
        )

}
