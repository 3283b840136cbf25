/*
 * Forwards each activity event to the view model's emitEvent without changing it.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

private class MentionSuggestionEventEmitter(viewModel: ChatViewModel) :
    (BaseActivityEvent) -> Unit by { viewModel.emitEvent(it) }
