/*
 * Wraps a MessageBarView as a callback that forwards each PreviewLinkView user event to its
 * onPreviewLinkEvent.
 */
package ch.beekeeper.features.chat.ui.chat.views

import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView

private class MessageBarViewBindUserInputListeners10(
    private val view: MessageBarView,
) : (PreviewLinkView.UserEvent) -> Unit {

    override fun invoke(event: PreviewLinkView.UserEvent) =
        view.onPreviewLinkEvent(event)
}
