/*
 * Error callback that forwards the Throwable unchanged to the view model's handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private class InitDataObserverErrorHandler3(viewModel: ChatViewModel) :
    (Throwable) -> Unit by { viewModel.handleError(it) }
