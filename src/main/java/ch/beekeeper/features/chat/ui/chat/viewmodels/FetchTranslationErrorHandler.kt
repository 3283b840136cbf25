/*
 * Error callback that forwards each Throwable to the view model's handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private class FetchTranslationErrorHandler(viewModel: ChatViewModel) :
    (Throwable) -> Unit by { viewModel.handleError(it) }
