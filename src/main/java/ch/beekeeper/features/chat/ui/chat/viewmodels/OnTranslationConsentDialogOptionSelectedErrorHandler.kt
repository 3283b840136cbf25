/*
 * Wraps a ChatViewModel so that any throwable passed to this (Throwable) -> Unit callback goes to
 * that view model's handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private class OnTranslationConsentDialogOptionSelectedErrorHandler(private val viewModel: ChatViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
