/*
 * Error callback that sends the Throwable only to the view model's logException extension.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.sdk.core.utils.extensions.logException

private class InitDataObserverExceptionLogger(viewModel: ChatViewModel) :
    (Throwable) -> Unit by { viewModel.logException(it) }
