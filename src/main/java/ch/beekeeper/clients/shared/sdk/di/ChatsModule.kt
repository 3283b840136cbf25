/*
 * Registers the chat dependencies in a Koin module. The message-details use cases and the
 * chats-connection use case are factories, so each injection builds a new instance. The
 * inbox-sync, XMPP-connection and chats-connection monitors are singletons, so one instance of
 * each is shared across the container. Both connection monitors take the dependency registered
 * under the "network-connection-monitor" qualifier as their fourth argument.
 */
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
import org.koin.core.qualifier.named
import org.koin.dsl.module

val chatsModule = module {

    // Both use case dependencies are supplied as injection parameters by the caller
    factory { params -> ObserveMessageDetailsUseCase(params.get(), params.get()) }

    // Registers the same construction under the interface type, so both the concrete class and
    // ObserveMessageDetailsUseCaseType can be injected. Each lookup gives a new instance, and both
    // injection parameters must be passed at that point or resolution fails.
    factory<ObserveMessageDetailsUseCaseType> { params -> ObserveMessageDetailsUseCase(params.get(), params.get()) }

    single<InboxSyncMonitorType> { InboxSyncMonitor() }

    single<XMPPConnectionMonitorType> {
        // The unqualified get() calls are resolved by each constructor parameter's type. The
        // fourth argument needs a definition registered under exactly the
        // "network-connection-monitor" name.
        XMPPConnectionMonitor(get(), get(), get(), get(named("network-connection-monitor")), get())
    }

    single<ChatsConnectionMonitorType> {
        ChatsConnectionMonitor(get(), get(), get(), get(named("network-connection-monitor")), get())
    }

    // A new use case is built on every injection, but each one wraps the same singleton
    // ChatsConnectionMonitorType defined above.
    factory<ObserveChatsConnectionUseCaseType> {
        ObserveChatsConnectionUseCase(
            chatsConnectionMonitor = get(),
        )
    }
}
