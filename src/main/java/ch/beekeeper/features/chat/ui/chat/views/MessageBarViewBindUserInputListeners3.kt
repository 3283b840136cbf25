/*
 * Wraps a MessageBarView as a callback that hands each list of selected LinkSpans to its
 * onSpansSelect.
 */
package ch.beekeeper.features.chat.ui.chat.views

import ch.beekeeper.sdk.core.utils.spans.LinkSpan

private class MessageBarViewBindUserInputListeners3(
    private val view: MessageBarView,
) : (List<LinkSpan>) -> Unit {

    override fun invoke(selected: List<LinkSpan>): Unit = view.onSpansSelect(selected)
}
