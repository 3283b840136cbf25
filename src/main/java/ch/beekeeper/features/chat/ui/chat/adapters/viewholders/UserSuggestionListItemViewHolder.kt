/*
 * Base holder for rows in the user-suggestion list, typed by item subtype; setItem does nothing by
 * default, so each subclass overrides it to bind its item.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder

abstract class UserSuggestionListItemViewHolder<T: UserSuggestionListItem>(
    @LayoutRes layout: Int,
    parent: ViewGroup, ) : BaseViewHolder(layout, parent) {

    open fun setItem(item: T) {

    }
}
