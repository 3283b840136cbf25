/*
 * Adapts a one-argument function reference so that each Boolean scrolling flag it receives is
 * forwarded to ChatViewModel.onScrollingStateChanged on the bound holder.
 */
package ch.beekeeper.features.chat.ui.chat

import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChatFragmentBindUserInputListeners9(
    holder: Any,
) : FunctionReferenceImpl(
    1,
    holder,
    ChatViewModel::class.java,
    "onScrollingStateChanged",
    "onScrollingStateChanged(Z)V",
    0,
), Function1<Boolean, Unit> {
    /**
     * The receiver is cast on every call, so a holder that is not a ChatViewModel throws
     * ClassCastException.
     */
    override fun invoke(isScrolling: Boolean) {
        (receiver as ChatViewModel).onScrollingStateChanged(isScrolling)
    }
}
