/*
 * Supplies chat use cases and connection monitors to Dagger, mostly by delegating to the shared
 * SDK's chats component. The one exception is the message-details getter, which is built locally
 * around MessageRepository and then handed back into the SDK to build the observing use case.
 * Dagger therefore resolves GetMessageDetailsUseCase before it can create
 * ObserveMessageDetailsUseCaseType. None of the providers carries a scope annotation, so Dagger
 * calls the provider again for each injection. Whether the SDK returns a shared instance is up to
 * chatsComponent.
 */
package ch.beekeeper.features.chat.dagger.modules

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.clients.shared.sdk.components.chats.ChatsConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ObserveChatsConnectionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.messages.platform.GetMessageDetailsUseCase
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.usecases.messageDetails.GetMessageDetailsUseCaseImpl
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object MultiplatformProvidersModule {

    // messageDetails
    @Provides
    @JvmStatic
    fun provideGetMessageDetailsUseCase(
        messageRepository: MessageRepository,
    ): GetMessageDetailsUseCase = GetMessageDetailsUseCaseImpl(messageRepository)

    @Provides
    @JvmStatic
    fun provideObserveMessageDetailsUseCase(
        getMessageDetailsUseCase: GetMessageDetailsUseCase,
        observeProfilesUseCase: ObserveProfilesUseCase,
        beekeeperSdk: BeekeeperSdk,
    ): ObserveMessageDetailsUseCaseType {
        // The SDK combines the locally built getter with profile observation, so message details
        // come from the app's repository while the SDK handles the observing.
        return beekeeperSdk.chatsComponent.provideMessageDetailsUseCase(
            getMessageDetailsUseCase = getMessageDetailsUseCase,
            observeProfilesUseCase = observeProfilesUseCase,
        )
    }

    @Provides
    @JvmStatic
    fun provideChatsConnectionMonitor(
        beekeeperSdk: BeekeeperSdk,
    ): ChatsConnectionMonitorType {
        // Callers depend only on the SDK interface type, so the concrete monitor stays inside the
        // SDK.
        return beekeeperSdk.chatsComponent.provideChatsConnectionMonitor()
    }

    @Provides
    @JvmStatic
    fun provideXmppConnectionMonitor(
        beekeeperSdk: BeekeeperSdk,
    ): XMPPConnectionMonitorType {
        return beekeeperSdk.chatsComponent.provideXmppConnectionMonitor()
    }

    @Provides
    @JvmStatic
    fun provideInboxSyncMonitor(
        beekeeperSdk: BeekeeperSdk,
    ): InboxSyncMonitorType {
        return beekeeperSdk.chatsComponent.provideInboxSyncMonitor()
    }

    @Provides
    @JvmStatic
    fun provideObserveChatsConnectionUseCase(
        beekeeperSdk: BeekeeperSdk,
    ): ObserveChatsConnectionUseCaseType {
        return beekeeperSdk.chatsComponent.provideObserveChatsConnectionUseCase()
    }
}
