/*
 * Hands out chat and message objects from the Koin graph. These are the message-details use case,
 * three connection and sync monitors, and the chats-connection use case. Only the message-details
 * lookup takes input from the caller. The others resolve by type alone.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.chats.ChatsConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ObserveChatsConnectionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.messages.platform.GetMessageDetailsUseCase
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class ChatsComponent : KoinComponent {

    /**
     * Both platform use cases are supplied by the caller instead of the graph and are passed as
     * definition parameters in this order. The definition for ObserveMessageDetailsUseCaseType
     * must read them in the same positions.
     */
    fun provideMessageDetailsUseCase(
        getMessageDetailsUseCase: GetMessageDetailsUseCase,
        observeProfilesUseCase: ObserveProfilesUseCase,
    ): ObserveMessageDetailsUseCaseType {
        return get { parametersOf(getMessageDetailsUseCase, observeProfilesUseCase) }
    }

    fun provideChatsConnectionMonitor(): ChatsConnectionMonitorType {
        return get()
    }

    fun provideXmppConnectionMonitor(): XMPPConnectionMonitorType {
        return get()
    }

    fun provideInboxSyncMonitor(): InboxSyncMonitorType {
        return get()
    }

    fun provideObserveChatsConnectionUseCase(): ObserveChatsConnectionUseCaseType {
        return get()
    }
}
