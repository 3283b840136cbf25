package ch.beekeeper.sdk.ui.authentication

import ch.beekeeper.sdk.core.authentication.model.Authentication
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase

/**
 * Stores the account, switches to it if needed, loads the user session and tracks the added account.
 */
internal suspend fun AuthenticatorActivity.storeCredentialsAndFinishBlock(authentication: Authentication) =
    storeAccountUseCase(StoreAccountUseCase.Params(authentication, isHttps))
        .let {
            // Each step runs only after the previous one returns. The switch must happen after
            // storing so the session loads for the stored account.
            switchToNewAccountIfNeeded()
        }
        .let { loadUserSessionUseCase(LoadUserSessionUseCase.Params(true)) }
        .let { trackMultiLoginAccountAddedUseCase() }
