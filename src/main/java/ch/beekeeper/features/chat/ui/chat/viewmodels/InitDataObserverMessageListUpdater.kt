/*
 * Callback that passes each new list of message list items to the view model's
 * updateMessageListInViewState.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.features.chat.ui.chat.models.MessageListItem

private class InitDataObserverMessageListUpdater(viewModel: ChatViewModel) :
    (List<MessageListItem>) -> Unit by { viewModel.updateMessageListInViewState(it) }
