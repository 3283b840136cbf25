/*
 * Sealed family of inbox filter chips, each holding a selection flag, a label, and a copy that
 * sets selection.
 */
package ch.beekeeper.features.chat.ui.inbox.models

import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

sealed interface InboxFilter {
   val selected: Boolean
   val name: StringResLocalizable
   fun copy(selected: Boolean): InboxFilter


   companion object {
      val DEFAULT_FILTERS: List<InboxFilter> = listOf(
         Unread(), GroupChats(), OneOnOne(),
      )
   }
}
