/*
 * Callback that hands each new message bar state to the view model's updateMessageBarState.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.features.chat.ui.chat.models.MessageBarState

private class InitDataObserverMessageBarUpdater(viewModel: ChatViewModel) :
    (MessageBarState) -> Unit by { viewModel.updateMessageBarState(it) }
