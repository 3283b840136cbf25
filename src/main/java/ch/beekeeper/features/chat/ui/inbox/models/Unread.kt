/*
 * An inbox filter chip for unread chats, unselected by default.
 */
package ch.beekeeper.features.chat.ui.inbox.models

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

internal data class Unread(
  override val selected: Boolean = false,
  override val name: StringResLocalizable = StringResLocalizable(R.string.filter_chip_unread)
) : InboxFilter {

  override fun copy(selected: Boolean): InboxFilter {
    // Passing name forces the generated data-class copy rather than this one-parameter override,
    // so there is no recursion.
    return copy(selected = selected, name = name)
  }
}
