/*
 * Error callback that passes the Throwable straight to the view model's handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private class InitDataObserverErrorHandler(viewModel: ChatViewModel) :
    (Throwable) -> Unit by { viewModel.handleError(it) }
