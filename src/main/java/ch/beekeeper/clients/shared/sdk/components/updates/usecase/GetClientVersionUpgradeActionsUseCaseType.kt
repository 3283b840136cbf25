/*
 * Contract for a synchronous call that returns the client-provided version upgrade actions.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.updates.models.VersionUpgradeAction

public interface GetClientVersionUpgradeActionsUseCaseType {
    public operator fun invoke(): List<VersionUpgradeAction>
}
