/*
 * Reports the running app version as the hard-coded value 11.1.0, so it changes only when this
 * constant is edited.
 */
package ch.beekeeper.sdk.core.utils.versions

import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetCurrentAppVersionUseCaseType
import javax.inject.Inject

class GetCurrentAppVersionUseCase @Inject constructor() : GetCurrentAppVersionUseCaseType {
    override fun invoke(): AppVersion = AppVersion(major = 11, minor = 1, patch = 0)
}
