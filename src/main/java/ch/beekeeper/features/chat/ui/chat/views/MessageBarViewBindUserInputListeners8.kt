/*
 * Wraps a MessageBarView as a callback that forwards each RtfComposerView user event to its
 * onRtfComposerEvent.
 */
package ch.beekeeper.features.chat.ui.chat.views

import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView

private class MessageBarViewBindUserInputListeners8(
    private val view: MessageBarView,
) : (RtfComposerView.UserEvent) -> Unit {

    override fun invoke(event: RtfComposerView.UserEvent) =
        view.onRtfComposerEvent(event)
}
