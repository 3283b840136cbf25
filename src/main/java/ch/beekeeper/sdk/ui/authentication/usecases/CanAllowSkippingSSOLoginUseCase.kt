/*
 * Answers true only for an app that is not self-service, given a web URL that is not part of the
 * login flow. A null uri yields false, because the null-safe check must equal true.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import javax.inject.Inject

class CanAllowSkippingSSOLoginUseCase @Inject constructor(
    private val beekeeperConfig: BeekeeperConfig,
) {

    operator fun invoke(params: Params): Boolean =
        !beekeeperConfig.isSelfServiceApp() &&
            params.uri?.isWebUrl() == true &&
            !BeekeeperUrls.isLoginUrlPartOfLoginFlow(params.uri)

    data class Params(val uri: Uri?)
}
