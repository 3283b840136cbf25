/*
 * Contract for reading the last recorded upgrade app version; the result may be null.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion

public interface FindLastExecutedUpgradeActionAppVersionUseCaseType {
    public suspend operator fun invoke(): AppVersion?
}
