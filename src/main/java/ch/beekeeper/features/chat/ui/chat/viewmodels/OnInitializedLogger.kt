/*
 * Used as a (Throwable) -> Unit callback, it hands each throwable to the logException extension
 * with the held ChatViewModel as receiver, and does nothing else.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.sdk.core.utils.extensions.logException

private class OnInitializedLogger(private val viewModel: ChatViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.logException(throwable)
    }
}
