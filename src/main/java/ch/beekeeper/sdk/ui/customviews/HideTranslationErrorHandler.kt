/*
 * Wraps an ErrorHandler as a function, forwarding each received Throwable to its handle.
 */
package ch.beekeeper.sdk.ui.customviews

import ch.beekeeper.sdk.ui.utils.ErrorHandler

internal class HideTranslationErrorHandler(private val errorHandler: ErrorHandler) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        errorHandler.handle(throwable)
    }
}
