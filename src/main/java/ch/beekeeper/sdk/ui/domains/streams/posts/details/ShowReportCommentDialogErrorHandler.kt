/*
 * Wraps an ErrorHandler as a function value, so any Throwable given to invoke goes to
 * handleActionError.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.ui.utils.ErrorHandler

class ShowReportCommentDialogErrorHandler(private val errorHandler: ErrorHandler) :
    Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        errorHandler.handleActionError(e)
    }
}
