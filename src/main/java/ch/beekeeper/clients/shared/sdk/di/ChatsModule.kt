package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.chats.ChatsConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.chats.ChatsConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitor
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ObserveChatsConnectionUseCase
import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ObserveChatsConnectionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCase
import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCaseType
import org.koin.dsl.module

/**
 * Koin definitions for chats. Monitors are singletons so every consumer observes the same
 * connection state; use cases are factories and get a fresh instance per injection.
 */
val chatsModule = module {

    factory {
        ObserveMessageDetailsUseCase(
            messageRepository = get(),
            getConversationRecipients = get(),
            observeContacts = get(),
            observeXMPPMessage = get(),
            getXMPPMessageFromCacheOrLoad = get(),
        )
    }

    // The interface binding resolves the concrete factory above, so both types share one
    // construction path; each resolution still yields a new instance.
    factory<ObserveMessageDetailsUseCaseType> {
        get<ObserveMessageDetailsUseCase>()
    }

    // Single so inbox sync state is tracked once and shared by ChatsConnectionMonitor and any
    // other consumer.
    single<InboxSyncMonitorType> {
        InboxSyncMonitor(
            observeSessionState = get(),
            observeApiClientState = get(),
            observeHttpCallExecution = get(),
            syncRepository = get(),
        )
    }

    single<XMPPConnectionMonitorType> {
        XMPPConnectionMonitor(
            observeXMPPConnection = get(),
            observeReconnectState = get(),
        )
    }

    // Depends on both monitors above; because they are singles, this monitor combines the same
    // instances other consumers see.
    single<ChatsConnectionMonitorType> {
        ChatsConnectionMonitor(
            observeApiClientState = get(),
            inboxSyncMonitor = get(),
            xmppConnectionMonitor = get(),
        )
    }

    // Factory: each use case is cheap and only wraps the shared ChatsConnectionMonitor singleton.
    factory<ObserveChatsConnectionUseCaseType> {
        ObserveChatsConnectionUseCase(
            chatsConnectionMonitor = get(),
        )
    }
}
