/*
 * Holds a ChatViewModel and, on each invocation, calls the logException extension on it with the
 * received throwable, the same body as the first logger.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.sdk.core.utils.extensions.logException

private class OnVisibleMessageRangeChangedSecondLogger(private val viewModel: ChatViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.logException(throwable)
    }
}
