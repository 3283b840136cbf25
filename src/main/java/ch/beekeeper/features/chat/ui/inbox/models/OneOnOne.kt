/*
 * An inbox filter chip for direct messages, unselected by default.
 */
package ch.beekeeper.features.chat.ui.inbox.models

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

internal data class OneOnOne(
  override val selected: Boolean = false,
  override val name: StringResLocalizable = StringResLocalizable(R.string.filter_chip_direct_messages)
) : InboxFilter {

  override fun copy(selected: Boolean): InboxFilter {
    // This calls the generated data-class copy, which keeps the label and replaces only the
    // selected flag.
    return copy(selected = selected, name = name)
  }
}
