/*
 * Singleton events the offline home view sends to ask for opening offline forms, chats or streams.
 */
package ch.beekeeper.clients.shared.sdk.components.home

import ch.beekeeper.clients.shared.sdk.ViewEvent

open class OfflineHomeViewEvent : ViewEvent() {
    object OpenOfflineForms : OfflineHomeViewEvent()

    object OpenChats : OfflineHomeViewEvent()

    object OpenStreams : OfflineHomeViewEvent()
}
