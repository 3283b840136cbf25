/*
 * Error callback that forwards any Throwable to the view model's handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private class CancelMessageSendingErrorHandler(viewModel: ChatViewModel) :
    (Throwable) -> Unit by { viewModel.handleError(it) }
