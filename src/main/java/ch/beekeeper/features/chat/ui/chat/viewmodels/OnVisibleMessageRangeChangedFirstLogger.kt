/*
 * Holds a ChatViewModel and, on each invocation, calls the logException extension on it with the
 * received throwable; its body matches the second logger below.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.sdk.core.utils.extensions.logException

private class OnVisibleMessageRangeChangedFirstLogger(private val viewModel: ChatViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.logException(throwable)
    }
}
