/*
 * Koin definition that builds the use case recording the last executed version upgrade action. It
 * is backed by the same DAO type that the find-last-version use case reads from.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.data.daos.VersionUpgradeActionDAO
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.SaveLastVersionUpgradeActionUseCase
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.SaveLastVersionUpgradeActionUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLastVersionUpgradeActionFactory :
    (Scope, ParametersHolder) -> SaveLastVersionUpgradeActionUseCaseType {
    /**
     * The DAO comes from the calling scope, so it must already be registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SaveLastVersionUpgradeActionUseCaseType = SaveLastVersionUpgradeActionUseCase(versionUpgradeActionDAO = scope.get<VersionUpgradeActionDAO>())
}
