/*
 * Sealed set of session states that consumers can match exhaustively with when. Objects mark
 * states that carry no data, while data classes carry credentials, a user, an error, or the
 * expired session's names.
 */
package ch.beekeeper.sdk.core.authentication.model

import ch.beekeeper.sdk.core.domains.config.models.User

sealed interface SessionState {

    data object Loading : SessionState

    data object NotInitialized : SessionState

    data object NotAuthenticated : SessionState

    data object PreparingForAccountSwitch : SessionState

    data class AuthenticatedForApi(
        override val userCredentials: UserCredentials
    ) : SessionState

    data class FullyAuthenticated(
        override val userCredentials: UserCredentials,
        override val user: User
    ) : SessionState

    data class Error(
        val error: Throwable
    ) : SessionState

    data class SessionExpired(
        val userName: String?,
        val tenantName: String?,
        val domainName: String?
    ) : SessionState

    data object AwaitingSessionReload : SessionState

    /**
     * Null by default; only AuthenticatedForApi and FullyAuthenticated override it (and user), so
     * callers can read credentials from any state without casting to a subtype.
     */
    val userCredentials: UserCredentials?
        get() = null

    val user: User?
        get() = null
}
