/*
 * Error callback that passes the Throwable to the view model's logException extension rather than
 * to handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.sdk.core.utils.extensions.logException

private class InitializeExceptionLogger(viewModel: ChatViewModel) :
    (Throwable) -> Unit by { viewModel.logException(it) }
