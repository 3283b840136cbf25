/*
 * Decides whether a logged-in message should be shown. On each call buildUseCase reads the
 * session's awaitingLoginConfirmationPrompt flag, and only when it is set does it build a
 * string-resource message from the tenant and display names.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import javax.inject.Inject

/**
 * Returns the logged-in prompt message while the user session is awaiting a login
 * confirmation prompt, or null otherwise.
 */
class GetLoginConfirmationPromptMessageUseCase @Inject constructor(
    private val userSession: UserSession
) : ParamsUseCase<GetLoginConfirmationPromptMessageUseCase.Params, Localizable?>() {

    data class Params(val userDisplayName: String, val tenantName: String)

    override fun buildUseCase(params: Params): Localizable? {
        return if (userSession.awaitingLoginConfirmationPrompt) {
            // The format arguments are passed tenant name first, then user display name.
            StringResLocalizable(
                R.string.message_logged_in_snackbar,
                params.tenantName,
                params.userDisplayName
            )
        } else {
            null
        }
    }
}
