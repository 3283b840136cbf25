package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessor
import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessorType
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCase
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCaseType
import ch.beekeeper.clients.shared.sdk.components.chats.ChatsConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.chats.ChatsConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitor
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCase
import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.GetCachedFileUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.GetCachedFileUseCaseType
import ch.beekeeper.clients.shared.sdk.di.modules.callModule
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val chatsModule = module {
    // Both use case dependencies are supplied as injection parameters by the caller
    factory { params -> ObserveMessageDetailsUseCase(params.get(), params.get()) }
    // Registered a second time under the interface type, so callers may resolve either the
    // concrete class or ObserveMessageDetailsUseCaseType; each resolution builds a new instance
    // from the caller's two parameters.
    factory<ObserveMessageDetailsUseCaseType> { params -> ObserveMessageDetailsUseCase(params.get(), params.get()) }
    single<InboxSyncMonitorType> { InboxSyncMonitor() }
    single<XMPPConnectionMonitorType> {
        // The fourth dependency is resolved by the "network-connection-monitor" qualifier; it must
        // be registered under exactly that name elsewhere or resolution fails when this single is
        // first requested.
        XMPPConnectionMonitor(get(), get(), get(), get(named("network-connection-monitor")), get())
    }
    single<ChatsConnectionMonitorType> {
        // Shares the same named network monitor as the XMPP monitor, so both observe one instance.
        ChatsConnectionMonitor(get(), get(), get(), get(named("network-connection-monitor")), get())
    }
}
private val networkModule = module { networkModuleDefinition() }
private val postReactionsModule = module { postReactionsModuleDefinition() }
private val streamModule = module { streamModuleDefinition() }
private val notificationDotModule = module { notificationDotModuleDefinition() }
private val offlineModule = module { offlineModuleDefinition() }
private val versionUpgradeActionsModule = module { versionUpgradeActionsModuleDefinition() }
private val bridgeModule = module {
    // Factory with no dependencies: each injection gets a fresh checker.
    factory<IsWhitelistedBridgeUriUseCaseType> { IsWhitelistedBridgeUriUseCase() }
    factory<GetCachedFileUseCaseType> { GetCachedFileUseCase(get()) }
    // Single, so every bridge caller shares one processor and whatever state it holds for the
    // process lifetime.
    single<BridgeActionProcessorType> { BridgeActionProcessor(get()) }
}
private val commonDatabaseModule = module { commonDatabaseModuleDefinition() }
private val utilsModule = module { utilsModuleDefinition() }
private val filesModule = module { filesModuleDefinition() }

/**
 * Platform modules come first; Koin resolves definitions lazily, so list order matters only when
 * two modules declare the same type, where the later one wins or startup fails, depending on
 * override settings.
 */
fun appModules() = platformModule() + listOf(
    networkModule,
    streamModule,
    postReactionsModule,
    notificationDotModule,
    utilsModule,
    chatsModule,
    versionUpgradeActionsModule,
    bridgeModule,
    commonDatabaseModule,
    filesModule,
    offlineModule,
    callModule,
)
