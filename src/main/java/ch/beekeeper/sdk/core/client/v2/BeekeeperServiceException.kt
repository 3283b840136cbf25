/*
 * Carries either an HTTP status code from a failed Beekeeper API response or a transport failure
 * with code 0, and classifies the code through boolean checks such as 401 or the 4xx range.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

internal class BeekeeperServiceException : Exception {

    /**
     * No cause is attached; a null or empty message falls back to text naming the code, e.g. "...
     * with status code 500".
     */
    constructor(code: Int, message: String?) {
        this.code = code
        this.message = message.takeUnlessEmpty() ?: "HTTP response from Beekeeper API with status code $code"
    }

    /**
     * Transport failures keep code 0, so every status check below is false.
     */
    constructor(message: String?, throwable: Throwable) : super(message, throwable) {
        this.code = 0
        this.message = message
    }

    val code: Int

    override val message: String?

    val isBadRequest: Boolean get() = code == 400

    val isConflict: Boolean get() = code == 409

    val isAuthenticationError: Boolean get() = code == 401

    val isNotFoundError: Boolean get() = code == 404

    val isForbidden: Boolean get() = code == 403

    val isHttpError: Boolean get() : Boolean = code != 0

    val isPreconditionRequiredError: Boolean get() = code == HTTP_PRECONDITION_REQUIRED

    val isClientErrorResponse: Boolean get() = code in 400..499

    companion object {

        private const val HTTP_PRECONDITION_REQUIRED = 428

    }

}
