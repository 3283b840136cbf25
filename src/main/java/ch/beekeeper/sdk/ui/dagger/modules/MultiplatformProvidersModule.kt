/*
 * Bridges the shared multiplatform BeekeeperSdk into the Android Dagger graph. Every provider
 * takes the injected BeekeeperSdk and returns a use case or service obtained from one of its
 * sub-components: streams, notifications, common database, bridge, offline or call. Most providers
 * are a single delegation. The two notification-dot providers first load all account
 * configurations while blocking the calling thread, then pass that list to the SDK. No provider
 * carries a scope annotation, so Dagger calls it again on every injection, and the module keeps no
 * state of its own.
 */
package ch.beekeeper.sdk.ui.dagger.modules

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCaseType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallServiceConfigurationType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallTokenUseCaseType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForLoggedOutUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForSwitchedUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetNotificationDotsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.ShouldShowNotificationDotUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineDataSyncStatusObserverType
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncServiceType
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountConfigurationsUseCase
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.runBlocking
import kotlin.jvm.JvmStatic

@Module
internal object MultiplatformProvidersModule {

    /**
     * The bound type is satisfied by the streams component's provideGetStreamUseCase, so a rename
     * on either side must keep this pairing.
     */
    @JvmStatic
    @Provides
    fun provideGetStreamsForPostDuplicationUseCaseType(
        beekeeperSdk: BeekeeperSdk
    ): GetStreamsForPostDuplicationUseCaseType =
        beekeeperSdk.streamsComponent.provideGetStreamUseCase()

    @JvmStatic
    @Provides
    fun provideDuplicatePostUseCaseType(
        beekeeperSdk: BeekeeperSdk,
    ): DuplicatePostUseCaseType =
        beekeeperSdk.streamsComponent.provideDuplicatePostUseCase()

    /**
     * Posting into multiple streams has its own stream-listing use case, separate from the one
     * used for duplication above.
     */
    @JvmStatic
    @Provides
    fun provideGetStreamsForPostingIntoMultipleUseCase(
        beekeeperSdk: BeekeeperSdk,
    ): GetStreamsForPostingIntoMultipleUseCaseType =
        beekeeperSdk.streamsComponent.provideGetStreamsForPostingIntoMultipleUseCase()

    /**
     * The account list is read only at the moment Dagger resolves this binding. This provider
     * never passes a later list to the SDK.
     */
    @JvmStatic
    @Provides
    fun provideGetNotificationDotUseCase(
        beekeeperSdk: BeekeeperSdk,
        loadAllAccountConfigurationsUseCase: LoadAllAccountConfigurationsUseCase
    ): GetNotificationDotsUseCaseType {
        // runBlocking holds whichever thread is performing the injection until the account
        // configurations have loaded, so injecting this type waits on that load.
        return runBlocking {
            // A failed load falls back to an empty list. The SDK use case is then still created,
            // just with no accounts, instead of the injection failing.
            val accountConfigurations = loadAllAccountConfigurationsUseCase().getOrElse { emptyList() }
            beekeeperSdk.notificationsComponent.provideGetNotificationsDotUseCase(accountConfigurations)
        }
    }

    @JvmStatic
    @Provides
    fun provideShouldShowNotificationsDotUseCase(
        beekeeperSdk: BeekeeperSdk,
        loadAllAccountConfigurationsUseCase: LoadAllAccountConfigurationsUseCase
    ): ShouldShowNotificationDotUseCaseType {
        // This repeats the same blocking load on its own, so injecting both notification-dot types
        // runs LoadAllAccountConfigurationsUseCase twice.
        return runBlocking {
            val accountConfigurations = loadAllAccountConfigurationsUseCase().getOrElse { emptyList() }
            beekeeperSdk.notificationsComponent.provideShouldShowNotificationsDotUseCase(accountConfigurations)
        }
    }

    /**
     * The logged-out and switched-user cleanups are two distinct types from the common database
     * component, so each can be injected on its own.
     */
    @JvmStatic
    @Provides
    fun provideCleanUpDatabaseForLoggedOutUserUseCase(
        beekeeperSdk: BeekeeperSdk
    ): CleanUpDatabaseForLoggedOutUserUseCaseType =
        beekeeperSdk.commonDatabaseComponent.provideCleanUpDatabaseForLoggedOutUserUseCase()

    @JvmStatic
    @Provides
    fun provideCleanUpDatabaseForSwitchedUserUseCase(
        beekeeperSdk: BeekeeperSdk
    ): CleanUpDatabaseForSwitchedUserUseCaseType =
        beekeeperSdk.commonDatabaseComponent.provideCleanUpDatabaseForSwitchedUserUseCase()

    /**
     * FetchPostUseCaseType is supplied by the component's provideGetPostUseCase. The names differ,
     * but this is the only binding for that type in this module.
     */
    @JvmStatic
    @Provides
    fun provideGetPostUseCaseType(
        beekeeperSdk: BeekeeperSdk
    ): FetchPostUseCaseType =
        beekeeperSdk.streamsComponent.provideGetPostUseCase()

    @JvmStatic
    @Provides
    fun provideFetchCommentSuggestionsUseCaseType(
        beekeeperSdk: BeekeeperSdk
    ): FetchCommentSuggestionsUseCaseType =
        beekeeperSdk.streamsComponent.provideFetchCommentSuggestionsUseCase()

    @JvmStatic
    @Provides
    fun provideMarkPostAsReadUseCase(
        beekeeperSdk: BeekeeperSdk
    ): MarkPostAsReadUseCaseType =
        beekeeperSdk.streamsComponent.provideMarkPostAsReadUseCase()

    @JvmStatic
    @Provides
    fun provideSyncAndTrackReadPostsUseCase(
        beekeeperSdk: BeekeeperSdk
    ): SyncAndTrackReadPostsUseCaseType =
        beekeeperSdk.streamsComponent.provideSyncAndTrackReadPostsUseCase()

    /**
     * Reacting and unreacting come from the streams component as two separate use cases.
     */
    @JvmStatic
    @Provides
    fun provideReactToPostUseCaseType(
        beekeeperSdk: BeekeeperSdk
    ): ReactToPostUseCaseType =
        beekeeperSdk.streamsComponent.provideReactToPostUseCase()

    @JvmStatic
    @Provides
    fun provideUnreactToPostReactionUseCaseType(
        beekeeperSdk: BeekeeperSdk
    ): UnreactToPostUseCaseType =
        beekeeperSdk.streamsComponent.provideUnreactToPostUseCase()

    @JvmStatic
    @Provides
    fun provideGetPostReactionsUseCase(
        beekeeperSdk: BeekeeperSdk
    ): GetPostReactionsUseCaseType =
        beekeeperSdk.streamsComponent.provideGetPostReactionsUseCase()

    /**
     * This is the only binding in this module taken from the bridge component.
     */
    @JvmStatic
    @Provides
    fun provideIsWhitelistedBridgeUriUseCase(
        beekeeperSdk: BeekeeperSdk
    ): IsWhitelistedBridgeUriUseCaseType =
        beekeeperSdk.bridgeComponent.provideIsWhitelistedBridgeUriUseCase()

    /**
     * This provides the streams sync service itself rather than a use case. As with every provider
     * here, each injection makes a fresh call to the SDK.
     */
    @JvmStatic
    @Provides
    fun provideStreamsSyncServiceType(
        beekeeperSdk: BeekeeperSdk
    ): StreamsSyncServiceType =
        beekeeperSdk.streamsComponent.provideStreamsSyncService()

    /**
     * This is the only binding in this module taken from the offline component.
     */
    @JvmStatic
    @Provides
    fun provideOfflineDataSyncStatusObserver(
        beekeeperSdk: BeekeeperSdk
    ): OfflineDataSyncStatusObserverType =
        beekeeperSdk.offlineComponent.provideOfflineDataSyncStatusObserver()

    /**
     * This and the next three bindings all come from the SDK's call component.
     */
    @JvmStatic
    @Provides
    fun provideGetCallTokenUseCase(
        beekeeperSdk: BeekeeperSdk
    ): GetCallTokenUseCaseType =
        beekeeperSdk.callComponent.provideGetCallTokenUseCase()

    @JvmStatic
    @Provides
    fun provideGetCallServiceConfigurationUseCase(
        beekeeperSdk: BeekeeperSdk
    ): GetCallServiceConfigurationType =
        beekeeperSdk.callComponent.provideGetCallServiceConfigurationUseCase()

    @JvmStatic
    @Provides
    fun provideGetCallIdUseCase(
        beekeeperSdk: BeekeeperSdk
    ): GetCallIdUseCaseType =
        beekeeperSdk.callComponent.provideGetCallIdUseCase()

    /**
     * This is the last of the call-component bindings. Like the others, it needs only the
     * BeekeeperSdk instance.
     */
    @JvmStatic
    @Provides
    fun provideGetPublicImageUrlUseCase(
        beekeeperSdk: BeekeeperSdk,
    ): GetPublicImageUrlUseCaseType =
        beekeeperSdk.callComponent.provideGetPublicImageUrlUseCase()
}
