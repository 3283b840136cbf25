/*
 * Closed set of reasons an account session can end, matched exhaustively by when.
 */
package ch.beekeeper.sdk.core.authentication.model

sealed interface AccountExitReason {
    data object Logout : AccountExitReason
    data object AdditionalAccountLogin : AccountExitReason
    data object AccountSwitch : AccountExitReason
}
