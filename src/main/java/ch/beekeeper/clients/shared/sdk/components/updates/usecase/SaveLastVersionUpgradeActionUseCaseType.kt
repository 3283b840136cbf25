/*
 * Contract for persisting the version whose upgrade actions last executed.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion

interface SaveLastVersionUpgradeActionUseCaseType {
    suspend operator fun invoke(version: AppVersion)
}
