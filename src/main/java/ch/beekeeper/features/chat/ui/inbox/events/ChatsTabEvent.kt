/*
 * Sealed event that tells the chats tab to dismiss its bulk action toolbar.
 */
package ch.beekeeper.features.chat.ui.inbox.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

sealed class ChatsTabEvent : BaseActivityEvent() {

    object DismissBulkActionToolbar : ChatsTabEvent()
}
