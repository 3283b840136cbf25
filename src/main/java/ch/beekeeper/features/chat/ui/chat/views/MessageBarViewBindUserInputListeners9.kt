/*
 * Wraps a MessageBarView as a callback that forwards each EnterLinkView user event to its
 * onEnterLinkEvent.
 */
package ch.beekeeper.features.chat.ui.chat.views

import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView

private class MessageBarViewBindUserInputListeners9(
    private val view: MessageBarView,
) : (EnterLinkView.UserEvent) -> Unit {

    override fun invoke(event: EnterLinkView.UserEvent) =
        view.onEnterLinkEvent(event)
}
