/*
 * Acts as a (Throwable) -> Unit callback that sends every throwable it receives to the held
 * ChatViewModel's handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private class OnVoiceRecordingFinishedErrorHandler(private val viewModel: ChatViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
