/*
 * Error callback that passes any Throwable on to the view model's handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private class CustomKeyboardOptionErrorHandler(viewModel: ChatViewModel) :
    (Throwable) -> Unit by { viewModel.handleError(it) }
