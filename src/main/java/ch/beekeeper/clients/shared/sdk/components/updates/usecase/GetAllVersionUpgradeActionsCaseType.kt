/*
 * Contract for a synchronous call that returns every known version upgrade action.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.updates.models.VersionUpgradeAction

public interface GetAllVersionUpgradeActionsCaseType {
    public operator fun invoke(): List<VersionUpgradeAction>
}
