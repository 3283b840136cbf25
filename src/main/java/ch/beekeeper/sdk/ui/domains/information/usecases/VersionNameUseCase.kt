/*
 * Picks the version string: the full APP_VERSION_NAME from the core BuildConfig when the SDK
 * config reports debug, otherwise SHORT_APP_VERSION.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases

import ch.beekeeper.sdk.core.BuildConfig
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.usecases.UseCase
import javax.inject.Inject

class VersionNameUseCase @Inject constructor(
    private val beekeeperConfig: BeekeeperConfig
) : UseCase<String>() {

    override fun buildUseCase(): String =
        if (beekeeperConfig.isDebug) BuildConfig.APP_VERSION_NAME else BuildConfig.SHORT_APP_VERSION
}
