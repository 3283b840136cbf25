/*
 * Supplies the signed-in user as a CurrentUser by mapping the session's user, and reports a
 * missing user as a failure Result instead of throwing.
 */
package ch.beekeeper.sdk.core.authentication.usecases

import ch.beekeeper.clients.shared.sdk.components.config.models.CurrentUser
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.config.mappers.toCurrentUser

import com.github.kittinunf.result.Result

class GetCurrentUserUseCase(
    private val userSession: UserSession,
) : GetCurrentUserUseCaseType {
    override suspend operator fun invoke(): Result<CurrentUser, Throwable> {
        // A null session user ends the call early with an IllegalStateException failure, so
        // callers must handle the failure branch.
        val user = userSession.user?.toCurrentUser() ?: return Result.failure(IllegalStateException("User not found"))
        return Result.success(user)
    }
}
