package ch.beekeeper.sdk.ui.pincode

/**
 * It represents a different types of pin code and biometric authentication errors
 */
internal sealed class AppLockAuthException(val errorMessage: String) : Exception() {

    /**
     * Emitted when the user dismisses biometric prompt; tracked as a cancellation rather than a
     * failed unlock.
     */
    data object Cancellation : AppLockAuthException("Authentication cancelled")

    /**
     * Emitted once the invalid try counter reaches MAX_PIN_RETRIES_ALLOWED; further pin attempts
     * are refused until a new pin is saved.
     */
    data object PermanentFailure : AppLockAuthException("Exceeded the maximum number of tries. Reset the pin code.")

    /**
     * [Failure] it's a base fail case for authentication error
     *
     * @property errorCode represents error code where:
     * * [ERROR_CODE_INVALID_CREDENTIALS] - error code for a wrong given pin code
     * * [ERROR_CODE_UNSPECIFIED] - error code for the unknown error
     *
     * @property errorMessage explains fail case
     */
    class Failure(
        val errorCode: Int = ERROR_CODE_UNSPECIFIED,
        errorMessage: String = "Failed to authenticate"
    ) : AppLockAuthException(errorMessage) {

        companion object {
            /**
             * Used only when a supplied pin hashes to a different value than the stored hash.
             */
            const val ERROR_CODE_INVALID_CREDENTIALS = -2
            const val ERROR_CODE_UNSPECIFIED = -1
        }
    }

}
