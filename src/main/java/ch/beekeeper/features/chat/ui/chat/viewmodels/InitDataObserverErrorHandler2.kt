/*
 * Error callback that hands any Throwable to the view model's handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private class InitDataObserverErrorHandler2(viewModel: ChatViewModel) :
    (Throwable) -> Unit by { viewModel.handleError(it) }
