/*
 * Contract for reading the current app version synchronously as an AppVersion.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.usecase

import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion

public interface GetCurrentAppVersionUseCaseType {
    public operator fun invoke(): AppVersion
}
