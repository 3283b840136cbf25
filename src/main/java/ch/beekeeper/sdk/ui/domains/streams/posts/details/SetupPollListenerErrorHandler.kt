/*
 * Adapts an ErrorHandler into a Throwable-to-Unit function that passes each received error to
 * handleActionError.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.ui.utils.ErrorHandler

class SetupPollListenerErrorHandler(private val errorHandler: ErrorHandler) :
    Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        errorHandler.handleActionError(it)
    }
}
