/*
 * Base for chat list rows. setItem is the bind entry point and passes the item to updateViews,
 * which subclasses override to fill their views. Any override of setItem must call super.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.ViewGroup

import androidx.annotation.CallSuper

import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder

abstract class MessageViewHolder<T : MessageListItem>(
    layout: Int,
    parent: ViewGroup,
) : BaseViewHolder(layout, parent) {

    @CallSuper
    open fun setItem(item: T) {
        updateViews(item)
    }

    protected open fun updateViews(message: T) = Unit
}
