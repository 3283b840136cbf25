/*
 * Error callback that sends the Throwable to the view model's logException extension instead of
 * handleError.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.sdk.core.utils.extensions.logException

private class FetchChatMetaInformationExceptionLogger(viewModel: ChatViewModel) :
    (Throwable) -> Unit by { viewModel.logException(it) }
