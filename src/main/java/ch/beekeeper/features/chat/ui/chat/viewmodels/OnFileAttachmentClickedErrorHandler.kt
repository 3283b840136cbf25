/*
 * Passes any throwable it is invoked with straight to the given ChatViewModel's handleError,
 * keeping no state of its own.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private class OnFileAttachmentClickedErrorHandler(private val viewModel: ChatViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
