/*
 * Builds and holds the core SDK's object graph with Dagger. A Builder takes the Application, and
 * CoreComponentImpl turns it into a web of Provider fields: those wrapped in DoubleCheck give one
 * shared instance per component, and the rest build a new object on each request. The constructor
 * fills every provider in two passes, in dependency order, before any accessor runs. Accessors
 * either hand out a shared instance or build repositories, DAOs and use cases from other
 * accessors. Three subcomponent classes reuse the parent's providers to set fields on worker,
 * service and receiver objects passed in by the caller, and many multiplatform services come from
 * the single BeekeeperSdk instance.
 */
package ch.beekeeper.sdk.core.dagger.components;

import android.app.Application;
import android.content.Context;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessorType;
import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType;
import ch.beekeeper.clients.shared.sdk.components.files.usecases.MarkUploadedFileForDeletionUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.logging.Logger;
import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PrepareWebContentForOfflineUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.BeekeeperAnalyticsProvider;
import ch.beekeeper.sdk.core.analytics.BeekeeperAnalyticsProvider_Factory;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.analytics.PendoWrapper_Factory;
import ch.beekeeper.sdk.core.analytics.domains.streams.BeekeeperStreamsAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.streams.BeekeeperStreamsAnalytics_Factory;
import ch.beekeeper.sdk.core.authentication.PeriodicClientConfigUpdater;
import ch.beekeeper.sdk.core.authentication.PeriodicClientConfigUpdater_Factory;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.authentication.UserSession_Factory;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.APIManager_Factory;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient_Factory;
import ch.beekeeper.sdk.core.client.v2.TokenManager;
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor;
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor_Factory;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.config.BeekeeperConfig_Factory;
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreBroadcastReceiverSubcomponent;
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreServiceSubcomponent;
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreWorkerSubcomponent;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideAnalyticsFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideBeekeeperSdkFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideCacheImageUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideClockFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideConnectivityServiceFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideContextFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideFetchAndStoreCommentsForPostUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideFetchAndStorePostsForStreamUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideFetchAndStoreStreamsUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideFileDownloadUtilsFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideFileUtilsFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideGetCurrentUserUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideLoggerFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideNetworkConnectionMonitorFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideSchedulerProviderFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvidedEncryptionServiceFactory;
import ch.beekeeper.sdk.core.dagger.modules.DatabaseModule_ProvideAccountRealmFactoryFactory;
import ch.beekeeper.sdk.core.dagger.modules.DatabaseModule_ProvideAppRealmFactoryFactory;
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule_ProvideIOApplicationScopeFactory;
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule_ProvideMainApplicationScopeFactory;
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule_ProvideSingleThreadDispatcherFactory;
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule_ProvidesIODispatcherFactory;
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule_ProvidesMainDispatcherFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvideAccountResetServicesUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvideBridgeActionProcessorFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvideMarkUploadedFileForDeletionUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvideObserveManifestSyncErrorUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvideObserveOfflineDataUpdatesErrorUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvideOfflineSyncErrorHandlerFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvidePerformanceTrackingServiceFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvidePrepareWebContentForOfflineUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvidePurgeOfflineManifestsDataUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvideSyncOfflineDataUseCaseFactory;
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule_ProvideVersionUpgradeActionsExecutorFactory;
import ch.beekeeper.sdk.core.dagger.modules.NetworkModule_ProvideRetrofitFactory;
import ch.beekeeper.sdk.core.dagger.modules.NetworkModule_ProvideRetrofitForFileUploaderFactory;
import ch.beekeeper.sdk.core.dagger.modules.NetworkModule_ProvideTokenManagerFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.ConfigModule_ProvideConfigDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.FilesModule_ProvideFileDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.FilesModule_ProvideGlobalFileUploadListenersFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.FilesModule_ProvideVideoDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.NavigationExtensionsModule_ProvideNavigationExtensionDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.NotificationsModule_ProvideNotificationDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.ProfilesModule_ProvideProfileDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.StatusModule_ProvideStatusDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.StreamsModule_ProvideCommentDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.StreamsModule_ProvideDraftPostDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.StreamsModule_ProvideMediumWrapperDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.StreamsModule_ProvidePostDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.domains.StreamsModule_ProvideStreamDAOFactory;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler_Factory;
import ch.beekeeper.sdk.core.database.RealmPreferences;
import ch.beekeeper.sdk.core.database.RealmPreferences_Factory;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager_Factory;
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager;
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager_Factory;
import ch.beekeeper.sdk.core.database.usecases.GetDatabaseEncryptionKeyUseCase;
import ch.beekeeper.sdk.core.database.usecases.GetDatabaseEncryptionKeyUseCase_Factory;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactServiceProvider;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider;
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver_Factory;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository_Factory;
import ch.beekeeper.sdk.core.domains.config.ConfigServiceProvider;
import ch.beekeeper.sdk.core.domains.config.ConfigServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.config.UserRepository;
import ch.beekeeper.sdk.core.domains.config.UserRepository_Factory;
import ch.beekeeper.sdk.core.domains.config.UserServiceProvider;
import ch.beekeeper.sdk.core.domains.config.UserServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.config.usecases.CheckIfClientConfigUpdateNeededUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.CheckIfClientConfigUpdateNeededUseCase_Factory;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase_Factory;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase_Factory;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase_Factory;
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver;
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver_Factory;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.FileRepository_Factory;
import ch.beekeeper.sdk.core.domains.files.FileServiceProvider;
import ch.beekeeper.sdk.core.domains.files.FileServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.files.UploadServiceProvider;
import ch.beekeeper.sdk.core.domains.files.UploadServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileDownloadMonitor;
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileDownloadMonitor_MembersInjector;
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileUploadMonitor;
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileUploadMonitor_MembersInjector;
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.CleanProcessedFileFromUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.CleanProcessedFileFromUploadUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadTokenUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadTokenUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileUploadAsFailedUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileUploadAsFailedUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.ProcessImageForUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.ProcessImageForUploadUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.RegisterUploadedFileUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.RegisterUploadedFileUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.UpdateFileUploadProgressUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.UpdateFileUploadProgressUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.UpdateFileUploadStatusUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.UpdateFileUploadStatusUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.UploadFileToS3UseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.UploadFileToS3UseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.utils.FileUploader;
import ch.beekeeper.sdk.core.domains.files.utils.FileUploader_Factory;
import ch.beekeeper.sdk.core.domains.files.utils.UploadListener;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker_MembersInjector;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveService;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveService_MembersInjector;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveWorker;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveWorker_MembersInjector;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadExecutor;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadExecutor_Factory;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadManager;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadManager_Factory;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider;
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor;
import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor_Factory;
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor;
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor_Factory;
import ch.beekeeper.sdk.core.domains.offline.OfflineModeSyncService;
import ch.beekeeper.sdk.core.domains.offline.OfflineModeSyncService_MembersInjector;
import ch.beekeeper.sdk.core.domains.offline.workers.OfflineModeSyncWorker;
import ch.beekeeper.sdk.core.domains.offline.workers.OfflineModeSyncWorker_MembersInjector;
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider;
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.prompts.PromptServiceProvider;
import ch.beekeeper.sdk.core.domains.prompts.PromptServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.push.notifications.PushNotificationServiceProvider;
import ch.beekeeper.sdk.core.domains.push.notifications.PushNotificationServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.status.StatusDAO;
import ch.beekeeper.sdk.core.domains.status.StatusRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamDAO;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository_Factory;
import ch.beekeeper.sdk.core.domains.streams.StreamServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.StreamServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentDAO;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository_Factory;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.PostMediaUploadListener;
import ch.beekeeper.sdk.core.domains.streams.posts.PostMediaUploadListener_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.MediumWrapperDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository_Factory;
import ch.beekeeper.sdk.core.domains.streams.sync.CacheImageAttachmentsForPostUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.CacheImageAttachmentsForPostUseCase_Factory;
import ch.beekeeper.sdk.core.domains.streams.sync.CacheImageUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.CacheStreamsAdditionalImagesUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.CacheStreamsAdditionalImagesUseCase_Factory;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreCommentsForPostUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStorePostsForStreamUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreStreamsUseCase;
import ch.beekeeper.sdk.core.domains.videos.VideoDAO;
import ch.beekeeper.sdk.core.domains.videos.VideoRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.network.NetworkConfigUpdater;
import ch.beekeeper.sdk.core.network.NetworkConfigUpdater_Factory;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.AppPreferences_Factory;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences_Factory;
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator;
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator_Factory;
import ch.beekeeper.sdk.core.services.realtime.BaseRealTimeService_MembersInjector;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateFilters;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateFilters_Factory;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService_MembersInjector;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider_Factory;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.FeatureFlags_Factory;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.LanguageUtils_Factory;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter_Factory;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.filesystem.DatabaseFileSystemInfo;
import ch.beekeeper.sdk.core.utils.filesystem.DatabaseFileSystemInfo_Factory;
import ch.beekeeper.sdk.core.utils.filesystem.MultiplatformFileSystemInfo;
import ch.beekeeper.sdk.core.utils.filesystem.MultiplatformFileSystemInfo_Factory;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver_Factory;
import ch.beekeeper.sdk.core.utils.performance.SentryPerformanceTracker;
import ch.beekeeper.sdk.core.utils.performance.SentryPerformanceTracker_Factory;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.versions.GetClientVersionUpgradeActionsUseCase;
import ch.beekeeper.sdk.core.utils.versions.GetClientVersionUpgradeActionsUseCase_Factory;
import ch.beekeeper.sdk.core.utils.versions.GetCurrentAppVersionUseCase_Factory;
import ch.beekeeper.sdk.core.utils.versions.actions.DropSharedDbAction;
import ch.beekeeper.sdk.core.utils.versions.actions.DropSharedDbAction_Factory;
import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService_MembersInjector;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

/**
 * Only way to obtain a CoreComponent. The private constructor blocks instantiation, so callers
 * must go through builder(), set the Application and call build().
 */
public final class DaggerCoreComponent {
    private DaggerCoreComponent() {}

    /**
     * Each call returns a new Builder with no Application set. Calling build() on it before
     * application(...) fails, so the two calls must happen in that order.
     */
    public static CoreComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the one required input, the Application, and passes it to CoreComponentImpl.
     * build() does not clear the stored Application, so calling build() twice yields two
     * independent components, each with its own set of memoized singletons rather than shared
     * ones.
     */
    private static final class Builder implements CoreComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            // Rejects null at once with a NullPointerException. A missing Application therefore
            // shows up at the call site instead of later, inside a factory, when some provider
            // first asks for the Context.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public CoreComponent build() {
            // Throws IllegalStateException if application(...) was never called. The Application
            // is the only value the Builder collects, so this is the whole of the builder's
            // validation.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Construction only wires provider and factory wrappers. No services, repositories or
            // network clients exist until an accessor or injector first calls get() on the
            // matching provider.
            return new CoreComponentImpl(application);
        }
    }

    /**
     * Sets fields on worker objects passed in by the caller, taking every dependency from the
     * parent CoreComponentImpl. It stores no providers of its own, so the memoized objects a
     * worker receives are the same instances the parent hands to everyone else.
     */
    private static final class CoreWorkerSubcomponentImpl implements CoreWorkerSubcomponent {
        private final CoreComponentImpl coreComponentImpl;

        private final CoreWorkerSubcomponentImpl coreWorkerSubcomponentImpl = this;

        /**
         * A new subcomponent object is created on each getCoreWorkerSubcomponent() call. All state
         * lives in the parent, so separate subcomponent objects inject identically and can be
         * discarded after use.
         */
        private CoreWorkerSubcomponentImpl(CoreComponentImpl coreComponentImpl) {
            this.coreComponentImpl = coreComponentImpl;
        }

        /**
         * The inject overload is chosen by the static type of the argument. The private helper
         * returns the instance, but that value is dropped here because injection changes the
         * passed object in place.
         */
        @Override
        public void inject(FileDownloadWorker fileDownloadWorker) {
            injectFileDownloadWorker(fileDownloadWorker);
        }

        @Override
        public void inject(FileUploadAssistiveWorker fileUploadAssistiveWorker) {
            injectFileUploadAssistiveWorker(fileUploadAssistiveWorker);
        }

        @Override
        public void inject(OfflineModeSyncWorker offlineModeSyncWorker) {
            injectOfflineModeSyncWorker(offlineModeSyncWorker);
        }

        /**
         * The connectivity service is the parent's memoized instance, so requesting it builds the
         * BeekeeperSdk on first use. fileRepository() builds a new FileRepository, with its own
         * FileDAO and UploadServiceProvider, for every worker injected.
         */
        private FileDownloadWorker injectFileDownloadWorker(FileDownloadWorker instance) {
            FileDownloadWorker_MembersInjector.injectNetwork(instance, coreComponentImpl.provideConnectivityServiceProvider.get());
            FileDownloadWorker_MembersInjector.injectFileRepository(instance, coreComponentImpl.fileRepository());
            return instance;
        }

        private FileUploadAssistiveWorker injectFileUploadAssistiveWorker(
                FileUploadAssistiveWorker instance) {
            // Hands over the single memoized FileUploadExecutor, so this worker and
            // FileUploadAssistiveService receive the same executor instance rather than separate
            // ones.
            FileUploadAssistiveWorker_MembersInjector.injectFileUploadExecutor(instance, coreComponentImpl.fileUploadExecutorProvider.get());
            return instance;
        }

        /**
         * The notification creator and both sync executors are memoized and shared with
         * OfflineModeSyncService. Only WorkUtil is new: workUtil() builds one from the application
         * Context each time a worker is injected.
         */
        private OfflineModeSyncWorker injectOfflineModeSyncWorker(OfflineModeSyncWorker instance) {
            OfflineModeSyncWorker_MembersInjector.injectSystemNotificationsCreator(instance, coreComponentImpl.systemNotificationsCreatorProvider.get());
            OfflineModeSyncWorker_MembersInjector.injectOfflineManifestSyncExecutor(instance, coreComponentImpl.offlineManifestSyncExecutorProvider.get());
            OfflineModeSyncWorker_MembersInjector.injectOfflineDataSyncExecutor(instance, coreComponentImpl.offlineDataSyncExecutorProvider.get());
            OfflineModeSyncWorker_MembersInjector.injectWorkUtil(instance, coreComponentImpl.workUtil());
            return instance;
        }
    }

    /**
     * Follows the same pattern as the worker subcomponent, applied to service objects. Field
     * setters run against the passed-in instance, using the parent's providers, and nothing is
     * cached in the subcomponent.
     */
    private static final class CoreServiceSubcomponentImpl implements CoreServiceSubcomponent {
        private final CoreComponentImpl coreComponentImpl;

        private final CoreServiceSubcomponentImpl coreServiceSubcomponentImpl = this;

        /**
         * Built fresh by getCoreServiceSubcomponent(); keeping only the parent reference makes
         * every copy equivalent.
         */
        private CoreServiceSubcomponentImpl(CoreComponentImpl coreComponentImpl) {
            this.coreComponentImpl = coreComponentImpl;
        }

        @Override
        public void inject(RealTimeUpdateService realTimeUpdateService) {
            injectRealTimeUpdateService(realTimeUpdateService);
        }

        @Override
        public void inject(FileUploadAssistiveService fileUploadAssistiveService) {
            injectFileUploadAssistiveService(fileUploadAssistiveService);
        }

        @Override
        public void inject(OfflineModeSyncService offlineModeSyncService) {
            injectOfflineModeSyncService(offlineModeSyncService);
        }

        /**
         * The base class's preferences field is set first, then the subclass fields. The
         * RealmFactory comes from accountRealmFactory(), which calls the DatabaseModule method
         * again rather than reusing a stored instance, while the update filters are the shared
         * memoized object.
         */
        private RealTimeUpdateService injectRealTimeUpdateService(RealTimeUpdateService instance) {
            BaseRealTimeService_MembersInjector.injectPreferences(instance, coreComponentImpl.userPreferencesProvider.get());
            RealTimeUpdateService_MembersInjector.injectRealmFactory(instance, coreComponentImpl.accountRealmFactory());
            RealTimeUpdateService_MembersInjector.injectRealTimeUpdateFilters(instance, coreComponentImpl.realTimeUpdateFiltersProvider.get());
            return instance;
        }

        private FileUploadAssistiveService injectFileUploadAssistiveService(
                FileUploadAssistiveService instance) {
            // Both job services get their IO and Main dispatchers through the shared base-class
            // injector before their own fields are set. The dispatchers come straight from static
            // module methods, not from stored provider fields.
            BaseUserInitiatedJobService_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
            BaseUserInitiatedJobService_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
            FileUploadAssistiveService_MembersInjector.injectFileUploadExecutor(instance, coreComponentImpl.fileUploadExecutorProvider.get());
            return instance;
        }

        /**
         * Unlike OfflineModeSyncWorker, this service receives no WorkUtil. The notification
         * creator and the two sync executors are the same memoized instances the worker gets, so
         * worker and service run the same executor objects.
         */
        private OfflineModeSyncService injectOfflineModeSyncService(OfflineModeSyncService instance) {
            BaseUserInitiatedJobService_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
            BaseUserInitiatedJobService_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
            OfflineModeSyncService_MembersInjector.injectSystemNotificationsCreator(instance, coreComponentImpl.systemNotificationsCreatorProvider.get());
            OfflineModeSyncService_MembersInjector.injectOfflineManifestSyncExecutor(instance, coreComponentImpl.offlineManifestSyncExecutorProvider.get());
            OfflineModeSyncService_MembersInjector.injectOfflineDataSyncExecutor(instance, coreComponentImpl.offlineDataSyncExecutorProvider.get());
            return instance;
        }
    }

    /**
     * Injects broadcast receivers. Besides reading the parent's providers, it builds two small
     * objects itself, a download worker starter and a cancel use case, each time a receiver is
     * injected.
     */
    private static final class CoreBroadcastReceiverSubcomponentImpl implements CoreBroadcastReceiverSubcomponent {
        private final CoreComponentImpl coreComponentImpl;

        private final CoreBroadcastReceiverSubcomponentImpl coreBroadcastReceiverSubcomponentImpl = this;

        private CoreBroadcastReceiverSubcomponentImpl(CoreComponentImpl coreComponentImpl) {
            this.coreComponentImpl = coreComponentImpl;
        }

        @Override
        public void inject(FileDownloadMonitor fileDownloadMonitor) {
            injectFileDownloadMonitor(fileDownloadMonitor);
        }

        @Override
        public void inject(FileUploadMonitor fileUploadMonitor) {
            injectFileUploadMonitor(fileUploadMonitor);
        }

        /**
         * Creates a new Starter around a new WorkUtil on every call, so each injected
         * FileDownloadMonitor holds its own starter object instead of a shared one.
         */
        private FileDownloadWorker.Starter starter() {
            return new FileDownloadWorker.Starter(coreComponentImpl.workUtil());
        }

        /**
         * Builds the use case from the IO dispatcher and a fresh FileRepository. Nothing is
         * cached, so two injected FileUploadMonitor receivers never share a use case or repository
         * instance.
         */
        private CancelFileUploadUseCase cancelFileUploadUseCase() {
            return new CancelFileUploadUseCase(DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher(), coreComponentImpl.fileRepository());
        }

        private FileDownloadMonitor injectFileDownloadMonitor(FileDownloadMonitor instance) {
            FileDownloadMonitor_MembersInjector.injectFileDownloadWorkerStarter(instance, starter());
            return instance;
        }

        /**
         * The IO scope is the parent's memoized application-wide CoroutineScope, the same one
         * returned by appIoScope(). Coroutines the receiver launches in it are therefore bound to
         * that shared scope, not to the receiver object.
         */
        private FileUploadMonitor injectFileUploadMonitor(FileUploadMonitor instance) {
            FileUploadMonitor_MembersInjector.injectCancelFileUploadUseCase(instance, cancelFileUploadUseCase());
            FileUploadMonitor_MembersInjector.injectIoScope(instance, coreComponentImpl.provideIOApplicationScopeProvider.get());
            return instance;
        }
    }

    /**
     * Owns every Provider field of the graph. Fields wrapped in DoubleCheck build their object on
     * the first get() and return it afterwards. The others are plain factories that construct a
     * new object on every get(). Accessors either unwrap one of these providers or compose a new
     * object from other accessors.
     */
    private static final class CoreComponentImpl implements CoreComponent {
        /**
         * Passed to each subcomponent constructor so subcomponents can reach this component's
         * provider fields.
         */
        private final CoreComponentImpl coreComponentImpl = this;

        /**
         * Wraps the Application given to the Builder. Every get() returns that same object, and
         * the Context provider is derived from it.
         */
        private Provider<Application> applicationProvider;

        private Provider<AccountManagerProvider> accountManagerProvider;

        private Provider<AccountRealmFileManager> accountRealmFileManagerProvider;

        private Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

        private Provider<ClientConfigObserver> clientConfigObserverProvider;

        /**
         * Derived from the BeekeeperSdk instance, so the first get() builds the SDK and everything
         * its factory depends on. Workers and the periodic config updater pull from it.
         */
        private Provider<ConnectivityService> provideConnectivityServiceProvider;

        private Provider<ConfigServiceProvider> configServiceProvider;

        private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

        private Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider;

        private Provider<APIManager> aPIManagerProvider;

        private Provider<APIAuthenticationInterceptor> aPIAuthenticationInterceptorProvider;

        private Provider<AppPreferences> appPreferencesProvider;

        private Provider<ArtifactServiceProvider> artifactServiceProvider;

        private Provider<AppRealmFileManager> appRealmFileManagerProvider;

        private Provider<AuthServiceProvider> authServiceProvider;

        private Provider<BeekeeperAnalyticsProvider> beekeeperAnalyticsProvider;

        private Provider<PeriodicClientConfigUpdater> periodicClientConfigUpdaterProvider;

        private Provider<BeekeeperClient> beekeeperClientProvider;

        private Provider<BeekeeperStreamsAnalytics> beekeeperStreamsAnalyticsProvider;

        private Provider<BeekeeperConfig> beekeeperConfigProvider;

        private Provider<FileServiceProvider> fileServiceProvider;

        private Provider<CheckIfClientConfigUpdateNeededUseCase> checkIfClientConfigUpdateNeededUseCaseProvider;

        private Provider<CommentRepository> commentRepositoryProvider;

        private Provider<ConfigDAO> provideConfigDAOProvider;

        private Provider<CommentServiceProvider> commentServiceProvider;

        private Provider<Context> provideContextProvider;

        private Provider<FeatureFlags> featureFlagsProvider;

        private Provider<FetchAndStoreCommentsForPostUseCase> provideFetchAndStoreCommentsForPostUseCaseProvider;

        private Provider<FetchAndStoreClientConfigUseCase> fetchAndStoreClientConfigUseCaseProvider;

        private Provider<GetCurrentUserUseCaseType> provideGetCurrentUserUseCaseProvider;

        private Provider<FetchAndStorePostsForStreamUseCase> provideFetchAndStorePostsForStreamUseCaseProvider;

        private Provider<FetchAndStoreStreamsUseCase> provideFetchAndStoreStreamsUseCaseProvider;

        /**
         * Set of upload listeners handed to FileUploader, built from the post media upload
         * listener provider. It is not memoized, so each get() runs the module method again.
         */
        private Provider<Set<UploadListener>> provideGlobalFileUploadListenersProvider;

        private Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

        private Provider<FileDAO> provideFileDAOProvider;

        private Provider<FileDownloadUtils> provideFileDownloadUtilsProvider;

        private Provider<FileUploadManager> fileUploadManagerProvider;

        private Provider<FileUploader> fileUploaderProvider;

        private Provider<CacheImageAttachmentsForPostUseCase> cacheImageAttachmentsForPostUseCaseProvider;

        /**
         * Not memoized, so the post-attachment and the additional-images caching use cases each
         * receive their own CacheImageUseCase when built.
         */
        private Provider<CacheImageUseCase> provideCacheImageUseCaseProvider;

        private Provider<CacheStreamsAdditionalImagesUseCase> cacheStreamsAdditionalImagesUseCaseProvider;

        private Provider<MultiplatformFileSystemInfo> multiplatformFileSystemInfoProvider;

        private Provider<DatabaseFileSystemInfo> databaseFileSystemInfoProvider;

        private Provider<EncryptionServiceType> providedEncryptionServiceProvider;

        private Provider<GetDatabaseEncryptionKeyUseCase> getDatabaseEncryptionKeyUseCaseProvider;

        private Provider<NavigationExtensionServiceProvider> navigationExtensionServiceProvider;

        private Provider<NetworkConfigUpdater> networkConfigUpdaterProvider;

        private Provider<NetworkConnectionMonitor> provideNetworkConnectionMonitorProvider;

        private Provider<NotificationServiceProvider> notificationServiceProvider;

        private Provider<PostServiceProvider> postServiceProvider;

        private Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider;

        private Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider;

        private Provider<PushNotificationServiceProvider> pushNotificationServiceProvider;

        private Provider<ProfileServiceProvider> profileServiceProvider;

        private Provider<RealTimeUpdateFilters> realTimeUpdateFiltersProvider;

        private Provider<RealmPreferences> realmPreferencesProvider;

        private Provider<SentryPerformanceTracker> sentryPerformanceTrackerProvider;

        /**
         * Supplies a SendOfflineDataUpdatesUseCaseType taken from the BeekeeperSdk to
         * OfflineDataSyncExecutor.
         */
        private Provider<SendOfflineDataUpdatesUseCaseType> provideSyncOfflineDataUseCaseProvider;

        private Provider<PrepareWebContentForOfflineUseCaseType> providePrepareWebContentForOfflineUseCaseProvider;

        private Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider;

        private Provider<TokenManager> provideTokenManagerProvider;

        private Provider<TokenEncrypter> tokenEncrypterProvider;

        private Provider<PendoWrapper> pendoWrapperProvider;

        private Provider<PostMediaUploadListener> postMediaUploadListenerProvider;

        private Provider<PromptServiceProvider> promptServiceProvider;

        private Provider<ProcessImageForUploadUseCase> processImageForUploadUseCaseProvider;

        private Provider<PostRepository> postRepositoryProvider;

        private Provider<MarkFileUploadAsFailedUseCase> markFileUploadAsFailedUseCaseProvider;

        private Provider<MarkUploadedFileForDeletionUseCaseType> provideMarkUploadedFileForDeletionUseCaseProvider;

        private Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

        private Provider<PostDraftRepository> postDraftRepositoryProvider;

        private Provider<UploadFileToS3UseCase> uploadFileToS3UseCaseProvider;

        private Provider<UpdateFileUploadStatusUseCase> updateFileUploadStatusUseCaseProvider;

        private Provider<UpdateFileUploadProgressUseCase> updateFileUploadProgressUseCaseProvider;

        private Provider<UserServiceProvider> userServiceProvider;

        private Provider<StreamServiceProvider> streamServiceProvider;

        private Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider;

        private Provider<BeekeeperSdk> provideBeekeeperSdkProvider;

        private Provider<UserSession> userSessionProvider;

        private Provider<StreamRepository> streamRepositoryProvider;

        private Provider<GetClientVersionUpgradeActionsUseCase> getClientVersionUpgradeActionsUseCaseProvider;

        private Provider<DropSharedDbAction> dropSharedDbActionProvider;

        private Provider<UserPreferences> userPreferencesProvider;

        private Provider<UploadServiceProvider> uploadServiceProvider;

        private Provider<UserRepository> userRepositoryProvider;

        /**
         * Main Retrofit, built with APIAuthenticationInterceptor. TokenManager and BeekeeperClient
         * are built from it, so their requests go through that interceptor.
         */
        private Provider<Retrofit> provideRetrofitProvider;

        /**
         * Second Retrofit, created without inputs from this component. UploadServiceProvider is
         * built on it, so upload calls do not pass through the authentication interceptor
         * configured on the main one.
         */
        private Provider<Retrofit> provideRetrofitForFileUploaderProvider;

        private Provider<ConfigRepository> configRepositoryProvider;

        private Provider<Analytics> provideAnalyticsProvider;

        private Provider<CoroutineScope> provideIOApplicationScopeProvider;

        private Provider<CoroutineScope> provideMainApplicationScopeProvider;

        private Provider<Logger> provideLoggerProvider;

        /**
         * Not memoized. Each get() calls DatabaseModule again with the memoized Context and
         * AccountRealmFileManager. The DAO factories and the transaction handler factory all pull
         * from it.
         */
        private Provider<RealmFactory> provideAccountRealmFactoryProvider;

        private Provider<PostDAO> providePostDAOProvider;

        private Provider<SchedulerProvider> provideSchedulerProvider;

        private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

        private Provider<GetFileUploadTokenUseCase> getFileUploadTokenUseCaseProvider;

        private Provider<RegisterUploadedFileUseCase> registerUploadedFileUseCaseProvider;

        private Provider<CleanProcessedFileFromUploadUseCase> cleanProcessedFileFromUploadUseCaseProvider;

        private Provider<FileRepository> fileRepositoryProvider;

        private Provider<FileUploadExecutor> fileUploadExecutorProvider;

        private Provider<FileUtils> provideFileUtilsProvider;

        private Provider<LanguageUtils> languageUtilsProvider;

        private Provider<PostDraftDAO> provideDraftPostDAOProvider;

        private Provider<MediumWrapperDAO> provideMediumWrapperDAOProvider;

        private Provider<StreamDAO> provideStreamDAOProvider;

        private Provider<CommentDAO> provideCommentDAOProvider;

        /**
         * The two passes must run in this order. initialize2 passes providers such as
         * configRepositoryProvider, featureFlagsProvider, provideConfigDAOProvider and
         * provideConnectivityServiceProvider, which only initialize assigns. Each create(...)
         * stores the field's value at that moment, so reversing the calls would hand null
         * providers to those factories.
         */
        private CoreComponentImpl(Application applicationParam) {

            initialize(applicationParam);
            initialize2(applicationParam);

        }

        /**
         * Receives the RealmFactory provider itself rather than a built factory, so the handler
         * decides when to request one. The scheduler provider is unwrapped here and yields the
         * shared SchedulerProvider.
         */
        private AccountRealmTransactionHandler accountRealmTransactionHandler() {
            return new AccountRealmTransactionHandler(provideAccountRealmFactoryProvider, provideSchedulerProvider.get());
        }

        /**
         * accountRealmFactory() and accountRealmTransactionHandler() are called separately, so the
         * DAO and its handler each obtain a RealmFactory through their own module call.
         * commentRepository() calls this method, so each repository gets its own DAO.
         */
        private CommentDAO commentDAO() {
            return StreamsModule_ProvideCommentDAOFactory.provideCommentDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        /**
         * Composes a new ConfigRepository and a new UserRepository, each of which builds its own
         * ConfigDAO. It is called only by fetchAndStoreClientConfigUseCase().
         */
        private FetchClientConfigUseCase fetchClientConfigUseCase() {
            return new FetchClientConfigUseCase(configRepository(), userRepository(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
        }

        /**
         * Builds on its own ConfigRepository. The fetch, store and check use cases assembled for
         * one FetchAndStoreClientConfigUseCase therefore each hold separate repository objects
         * backed by separate DAOs.
         */
        private StoreClientConfigUseCase storeClientConfigUseCase() {
            return new StoreClientConfigUseCase(configRepository(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
        }

        /**
         * Also takes a fresh ConfigRepository and no dispatcher, unlike the fetch and store use
         * cases built alongside it.
         */
        private CheckIfClientConfigUpdateNeededUseCase checkIfClientConfigUpdateNeededUseCase() {
            return new CheckIfClientConfigUpdateNeededUseCase(configRepository());
        }

        /**
         * Builds a new UploadServiceProvider around the memoized upload Retrofit. fileRepository()
         * calls it, so every FileRepository gets its own wrapper over the same Retrofit.
         */
        private UploadServiceProvider uploadServiceProvider() {
            return new UploadServiceProvider(provideRetrofitForFileUploaderProvider.get());
        }

        /**
         * Combines the memoized AppPreferences and FeatureFlags. profileDAO() calls it, so a new
         * BlockedProfileIdsProvider is built for each ProfileDAO.
         */
        private BlockedProfileIdsProvider blockedProfileIdsProvider() {
            return new BlockedProfileIdsProvider(appPreferencesProvider.get(), featureFlagsProvider.get());
        }

        /**
         * Uses the same recipe as the other account DAOs: an account RealmFactory, a new
         * transaction handler and the shared scheduler. Nothing is cached between calls.
         */
        private StatusDAO statusDAO() {
            return StatusModule_ProvideStatusDAOFactory.provideStatusDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        private StreamDAO streamDAO() {
            return StreamsModule_ProvideStreamDAOFactory.provideStreamDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        /**
         * Built from FilesModule rather than StreamsModule, but with the same three inputs.
         * videoRepository() calls it on each request.
         */
        private VideoDAO videoDAO() {
            return FilesModule_ProvideVideoDAOFactory.provideVideoDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        /**
         * Assigns providers strictly in dependency order, because each create(...) call stores the
         * current field value and a field read before its own assignment is null. Context,
         * preferences and realm file managers come first, then networking (interceptor, Retrofit,
         * TokenManager, APIManager, BeekeeperClient), then domain services, repositories and the
         * BeekeeperSdk, and last the upload and offline-sync chains.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final Application applicationParam) {
            this.applicationProvider = InstanceFactory.create(applicationParam);
            // Memoized, so all consumers share one Context derived from the Application. Nearly
            // every later provider, from preferences to the upload manager, depends on it.
            this.provideContextProvider = DoubleCheck.provider(CoreModule_ProvideContextFactory.create(applicationProvider));
            this.realmPreferencesProvider = DoubleCheck.provider(RealmPreferences_Factory.create(provideContextProvider));
            // Both realm file managers share the memoized RealmPreferences, so account and app
            // database file handling read the same preference object.
            this.accountRealmFileManagerProvider = DoubleCheck.provider(AccountRealmFileManager_Factory.create(provideContextProvider, realmPreferencesProvider));
            this.appRealmFileManagerProvider = DoubleCheck.provider(AppRealmFileManager_Factory.create(provideContextProvider, realmPreferencesProvider));
            this.beekeeperConfigProvider = DoubleCheck.provider(BeekeeperConfig_Factory.create(provideContextProvider));
            // UserSession is memoized. The authentication interceptor, APIManager, analytics, the
            // current-user use case and the feature-flag observer all see the same session object.
            this.userSessionProvider = DoubleCheck.provider(UserSession_Factory.create(beekeeperConfigProvider));
            // The interceptor is not memoized, but within this component it is passed only to the
            // Retrofit provider on the next line, and that provider is memoized.
            this.aPIAuthenticationInterceptorProvider = APIAuthenticationInterceptor_Factory.create(provideContextProvider, userSessionProvider);
            this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(aPIAuthenticationInterceptorProvider));
            // TokenManager is built from the authenticated Retrofit. APIManager then combines it
            // with the session and the network connection monitor, and every service provider
            // below takes that APIManager.
            this.provideTokenManagerProvider = DoubleCheck.provider(NetworkModule_ProvideTokenManagerFactory.create(provideRetrofitProvider));
            this.provideNetworkConnectionMonitorProvider = DoubleCheck.provider(CoreModule_ProvideNetworkConnectionMonitorFactory.create(provideContextProvider));
            this.aPIManagerProvider = DoubleCheck.provider(APIManager_Factory.create(provideTokenManagerProvider, userSessionProvider, provideNetworkConnectionMonitorProvider));
            this.beekeeperClientProvider = DoubleCheck.provider(BeekeeperClient_Factory.create(provideRetrofitProvider));
            this.userPreferencesProvider = DoubleCheck.provider(UserPreferences_Factory.create(provideContextProvider));
            this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(provideContextProvider, userPreferencesProvider));
            // The auth service adds AppPreferences and the Context to the shared APIManager and
            // BeekeeperClient.
            this.authServiceProvider = DoubleCheck.provider(AuthServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider, appPreferencesProvider, provideContextProvider));
            this.accountManagerProvider = DoubleCheck.provider(AccountManagerProvider_Factory.create(provideContextProvider));
            // The IO application scope is created once and shared by analytics, the feature-flag
            // change observer, FileUploadMonitor receivers and appIoScope() callers.
            this.provideIOApplicationScopeProvider = DoubleCheck.provider(DispatcherModule_ProvideIOApplicationScopeFactory.create());
            this.provideAnalyticsProvider = DoubleCheck.provider(CoreModule_ProvideAnalyticsFactory.create(applicationProvider, provideIOApplicationScopeProvider, userSessionProvider));
            this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserver_Factory.create());
            this.provideMainApplicationScopeProvider = DoubleCheck.provider(DispatcherModule_ProvideMainApplicationScopeFactory.create());
            this.provideLoggerProvider = DoubleCheck.provider(CoreModule_ProvideLoggerFactory.create());
            // Not memoized. Every DAO factory and transaction handler that pulls from it triggers
            // a new DatabaseModule call with the memoized Context and account file manager.
            this.provideAccountRealmFactoryProvider = DatabaseModule_ProvideAccountRealmFactoryFactory.create(provideContextProvider, accountRealmFileManagerProvider);
            this.provideSchedulerProvider = DoubleCheck.provider(CoreModule_ProvideSchedulerProviderFactory.create());
            this.accountRealmTransactionHandlerProvider = AccountRealmTransactionHandler_Factory.create(provideAccountRealmFactoryProvider, provideSchedulerProvider);
            // PostDAO is the only DAO here that also takes AppPreferences; the others get only the
            // realm factory, transaction handler and scheduler.
            this.providePostDAOProvider = StreamsModule_ProvidePostDAOFactory.create(provideAccountRealmFactoryProvider, accountRealmTransactionHandlerProvider, appPreferencesProvider, provideSchedulerProvider);
            this.postServiceProvider = DoubleCheck.provider(PostServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            // PostRepository is not memoized. The streams analytics, the posts-for-stream fetch
            // use case and the attachment caching use case each get a separate repository, backed
            // by a separate DAO, when they are built.
            this.postRepositoryProvider = PostRepository_Factory.create(providePostDAOProvider, postServiceProvider);
            this.beekeeperStreamsAnalyticsProvider = BeekeeperStreamsAnalytics_Factory.create(postRepositoryProvider);
            this.beekeeperAnalyticsProvider = BeekeeperAnalyticsProvider_Factory.create(beekeeperStreamsAnalyticsProvider);
            this.dropSharedDbActionProvider = DropSharedDbAction_Factory.create(provideContextProvider);
            // The upgrade-actions use case receives the DropSharedDbAction provider, which builds
            // a new action from the Context on each get().
            this.getClientVersionUpgradeActionsUseCaseProvider = GetClientVersionUpgradeActionsUseCase_Factory.create(dropSharedDbActionProvider);
            this.provideGetCurrentUserUseCaseProvider = CoreModule_ProvideGetCurrentUserUseCaseFactory.create(userSessionProvider);
            this.provideStreamDAOProvider = StreamsModule_ProvideStreamDAOFactory.create(provideAccountRealmFactoryProvider, accountRealmTransactionHandlerProvider, provideSchedulerProvider);
            this.streamServiceProvider = DoubleCheck.provider(StreamServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            this.streamRepositoryProvider = StreamRepository_Factory.create(provideStreamDAOProvider, streamServiceProvider);
            // Memoized, so the BeekeeperSdk and any other holder share one
            // FetchAndStoreStreamsUseCase built from the stream repository chain.
            this.provideFetchAndStoreStreamsUseCaseProvider = DoubleCheck.provider(CoreModule_ProvideFetchAndStoreStreamsUseCaseFactory.create(streamRepositoryProvider));
            // Dispatcher factories are passed as providers and resolved inside each consuming
            // factory. The IO dispatcher is therefore fetched through the module's static method
            // each time a consumer is built.
            this.provideFetchAndStorePostsForStreamUseCaseProvider = DoubleCheck.provider(CoreModule_ProvideFetchAndStorePostsForStreamUseCaseFactory.create(postRepositoryProvider, DispatcherModule_ProvidesIODispatcherFactory.create()));
            this.provideCommentDAOProvider = StreamsModule_ProvideCommentDAOFactory.create(provideAccountRealmFactoryProvider, accountRealmTransactionHandlerProvider, provideSchedulerProvider);
            this.commentServiceProvider = DoubleCheck.provider(CommentServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            // CommentRepository, like PostRepository, takes AppPreferences alongside its DAO and
            // service provider.
            this.commentRepositoryProvider = CommentRepository_Factory.create(provideCommentDAOProvider, commentServiceProvider, appPreferencesProvider);
            this.provideFetchAndStoreCommentsForPostUseCaseProvider = DoubleCheck.provider(CoreModule_ProvideFetchAndStoreCommentsForPostUseCaseFactory.create(commentRepositoryProvider, DispatcherModule_ProvidesIODispatcherFactory.create()));
            // Image caching needs the session and Context as well as the IO dispatcher; both
            // caching use cases below wrap this provider.
            this.provideCacheImageUseCaseProvider = CoreModule_ProvideCacheImageUseCaseFactory.create(provideContextProvider, userSessionProvider, DispatcherModule_ProvidesIODispatcherFactory.create());
            this.cacheImageAttachmentsForPostUseCaseProvider = CacheImageAttachmentsForPostUseCase_Factory.create(postRepositoryProvider, provideCacheImageUseCaseProvider, DispatcherModule_ProvidesIODispatcherFactory.create());
            this.cacheStreamsAdditionalImagesUseCaseProvider = CacheStreamsAdditionalImagesUseCase_Factory.create(provideCacheImageUseCaseProvider, DispatcherModule_ProvidesIODispatcherFactory.create());
            this.multiplatformFileSystemInfoProvider = MultiplatformFileSystemInfo_Factory.create(provideContextProvider);
            this.databaseFileSystemInfoProvider = DatabaseFileSystemInfo_Factory.create(provideContextProvider);
            this.providedEncryptionServiceProvider = CoreModule_ProvidedEncryptionServiceFactory.create(provideContextProvider);
            this.getDatabaseEncryptionKeyUseCaseProvider = GetDatabaseEncryptionKeyUseCase_Factory.create(provideContextProvider);
            this.sentryPerformanceTrackerProvider = DoubleCheck.provider(SentryPerformanceTracker_Factory.create());
            // Memoized single SDK instance built from the lifecycle, logging, analytics,
            // connectivity, app-version and upgrade, stream/post/comment sync, image caching,
            // file-system info, encryption and performance tracking providers. Many later
            // providers and accessors take their services from this instance, so the first request
            // for any of them builds the SDK.
            this.provideBeekeeperSdkProvider = DoubleCheck.provider(CoreModule_ProvideBeekeeperSdkFactory.create(appLifecycleObserverProvider, provideLoggerProvider, beekeeperAnalyticsProvider, provideNetworkConnectionMonitorProvider, GetCurrentAppVersionUseCase_Factory.create(), getClientVersionUpgradeActionsUseCaseProvider, provideGetCurrentUserUseCaseProvider, provideFetchAndStoreStreamsUseCaseProvider, provideFetchAndStorePostsForStreamUseCaseProvider, provideFetchAndStoreCommentsForPostUseCaseProvider, cacheImageAttachmentsForPostUseCaseProvider, cacheStreamsAdditionalImagesUseCaseProvider, multiplatformFileSystemInfoProvider, databaseFileSystemInfoProvider, providedEncryptionServiceProvider, getDatabaseEncryptionKeyUseCaseProvider, sentryPerformanceTrackerProvider, provideContextProvider));
            this.provideConfigDAOProvider = ConfigModule_ProvideConfigDAOFactory.create(provideAccountRealmFactoryProvider, accountRealmTransactionHandlerProvider, provideSchedulerProvider);
            this.configServiceProvider = DoubleCheck.provider(ConfigServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            this.configRepositoryProvider = ConfigRepository_Factory.create(provideConfigDAOProvider, configServiceProvider);
            // ClientConfigObserver combines the account realm file manager, a config repository
            // and the scheduler, and is shared through clientConfigObserver() and the feature-flag
            // observer.
            this.clientConfigObserverProvider = DoubleCheck.provider(ClientConfigObserver_Factory.create(accountRealmFileManagerProvider, configRepositoryProvider, provideSchedulerProvider));
            this.provideConnectivityServiceProvider = DoubleCheck.provider(CoreModule_ProvideConnectivityServiceFactory.create(provideBeekeeperSdkProvider));
            this.artifactServiceProvider = DoubleCheck.provider(ArtifactServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            this.featureFlagsProvider = DoubleCheck.provider(FeatureFlags_Factory.create(userPreferencesProvider));
            // FeatureFlags are read from the memoized UserPreferences. The change observer links
            // the config observer, those flags, the session and the IO scope.
            this.featureFlagsChangeObserverProvider = DoubleCheck.provider(FeatureFlagsChangeObserver_Factory.create(clientConfigObserverProvider, featureFlagsProvider, userSessionProvider, provideIOApplicationScopeProvider));
            this.provideFileUtilsProvider = DoubleCheck.provider(CoreModule_ProvideFileUtilsFactory.create(provideContextProvider));
            // The download utilities take the memoized FileUtils, so both accessors return objects
            // that share one FileUtils.
            this.provideFileDownloadUtilsProvider = DoubleCheck.provider(CoreModule_ProvideFileDownloadUtilsFactory.create(provideContextProvider, userSessionProvider, provideFileUtilsProvider));
            this.fileServiceProvider = DoubleCheck.provider(FileServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            this.provideRetrofitForFileUploaderProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitForFileUploaderFactory.create());
            this.systemNotificationsCreatorProvider = DoubleCheck.provider(SystemNotificationsCreator_Factory.create(provideContextProvider));
            this.provideFileDAOProvider = FilesModule_ProvideFileDAOFactory.create(provideAccountRealmFactoryProvider, accountRealmTransactionHandlerProvider, provideSchedulerProvider);
            this.uploadServiceProvider = UploadServiceProvider_Factory.create(provideRetrofitForFileUploaderProvider);
            // FileRepository is not memoized. Every upload use case below gets its own
            // FileRepository, built from a new FileDAO, the shared FileServiceProvider and a new
            // UploadServiceProvider.
            this.fileRepositoryProvider = FileRepository_Factory.create(provideFileDAOProvider, fileServiceProvider, uploadServiceProvider);
            this.getFileUploadUseCaseProvider = GetFileUploadUseCase_Factory.create(fileRepositoryProvider);
            this.getFileUploadTokenUseCaseProvider = GetFileUploadTokenUseCase_Factory.create(DispatcherModule_ProvidesIODispatcherFactory.create(), fileRepositoryProvider);
            this.processImageForUploadUseCaseProvider = ProcessImageForUploadUseCase_Factory.create(DispatcherModule_ProvidesIODispatcherFactory.create(), provideContextProvider, fileRepositoryProvider);
            this.registerUploadedFileUseCaseProvider = RegisterUploadedFileUseCase_Factory.create(provideContextProvider, DispatcherModule_ProvidesIODispatcherFactory.create(), fileRepositoryProvider);
            this.cleanProcessedFileFromUploadUseCaseProvider = CleanProcessedFileFromUploadUseCase_Factory.create(DispatcherModule_ProvidesIODispatcherFactory.create(), fileRepositoryProvider);
            this.provideMarkUploadedFileForDeletionUseCaseProvider = MultiplatformProvidersModule_ProvideMarkUploadedFileForDeletionUseCaseFactory.create(provideBeekeeperSdkProvider);
            // Combines the SDK's mark-for-deletion use case with FeatureFlags and the IO
            // dispatcher; FileUploader receives it as one of its steps.
            this.markFileForDeletionForFreemiumAccountProvider = MarkFileForDeletionForFreemiumAccount_Factory.create(provideMarkUploadedFileForDeletionUseCaseProvider, featureFlagsProvider, DispatcherModule_ProvidesIODispatcherFactory.create());
            this.markFileUploadAsFailedUseCaseProvider = MarkFileUploadAsFailedUseCase_Factory.create(DispatcherModule_ProvidesIODispatcherFactory.create(), fileRepositoryProvider);
            this.uploadFileToS3UseCaseProvider = UploadFileToS3UseCase_Factory.create(DispatcherModule_ProvidesIODispatcherFactory.create(), fileRepositoryProvider);
            this.updateFileUploadStatusUseCaseProvider = UpdateFileUploadStatusUseCase_Factory.create(DispatcherModule_ProvidesIODispatcherFactory.create(), fileRepositoryProvider);
            this.updateFileUploadProgressUseCaseProvider = UpdateFileUploadProgressUseCase_Factory.create(DispatcherModule_ProvidesIODispatcherFactory.create(), fileRepositoryProvider);
            this.provideDraftPostDAOProvider = StreamsModule_ProvideDraftPostDAOFactory.create(provideAccountRealmFactoryProvider, accountRealmTransactionHandlerProvider, provideSchedulerProvider);
            this.provideMediumWrapperDAOProvider = StreamsModule_ProvideMediumWrapperDAOFactory.create(provideAccountRealmFactoryProvider, accountRealmTransactionHandlerProvider, provideSchedulerProvider);
            this.postDraftRepositoryProvider = PostDraftRepository_Factory.create(provideDraftPostDAOProvider, provideMediumWrapperDAOProvider);
            this.postMediaUploadListenerProvider = PostMediaUploadListener_Factory.create(postDraftRepositoryProvider);
            this.provideGlobalFileUploadListenersProvider = FilesModule_ProvideGlobalFileUploadListenersFactory.create(postMediaUploadListenerProvider);
            // FileUploader gets a provider for each upload step (lookup, token, image processing,
            // S3 upload, registration, cleanup, status and progress updates, failure marking,
            // freemium deletion) plus the global listener set.
            this.fileUploaderProvider = FileUploader_Factory.create(provideContextProvider, getFileUploadUseCaseProvider, getFileUploadTokenUseCaseProvider, processImageForUploadUseCaseProvider, registerUploadedFileUseCaseProvider, cleanProcessedFileFromUploadUseCaseProvider, markFileForDeletionForFreemiumAccountProvider, markFileUploadAsFailedUseCaseProvider, uploadFileToS3UseCaseProvider, updateFileUploadStatusUseCaseProvider, updateFileUploadProgressUseCaseProvider, provideGlobalFileUploadListenersProvider);
            // FileUploadManager adds the notification creator, a Clock, the uploader and a file
            // repository. It is not memoized, but the memoized FileUploadExecutor on the next line
            // is its only consumer in this component.
            this.fileUploadManagerProvider = FileUploadManager_Factory.create(provideContextProvider, systemNotificationsCreatorProvider, CoreModule_ProvideClockFactory.create(), fileUploaderProvider, fileRepositoryProvider, DispatcherModule_ProvidesIODispatcherFactory.create());
            // Memoized executor shared by FileUploadAssistiveWorker, FileUploadAssistiveService
            // and fileUploadExecutor() callers.
            this.fileUploadExecutorProvider = DoubleCheck.provider(FileUploadExecutor_Factory.create(fileUploadManagerProvider, DispatcherModule_ProvidesIODispatcherFactory.create()));
            this.navigationExtensionServiceProvider = DoubleCheck.provider(NavigationExtensionServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            // NetworkConfigUpdater needs the session and the SDK, so building it also builds the
            // SDK.
            this.networkConfigUpdaterProvider = DoubleCheck.provider(NetworkConfigUpdater_Factory.create(userSessionProvider, provideBeekeeperSdkProvider));
            this.notificationServiceProvider = DoubleCheck.provider(NotificationServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            this.provideSyncOfflineDataUseCaseProvider = MultiplatformProvidersModule_ProvideSyncOfflineDataUseCaseFactory.create(provideBeekeeperSdkProvider);
            // Both offline executors are memoized and are the instances injected into
            // OfflineModeSyncWorker and OfflineModeSyncService. This one takes the SDK's
            // send-updates use case and the session.
            this.offlineDataSyncExecutorProvider = DoubleCheck.provider(OfflineDataSyncExecutor_Factory.create(provideSyncOfflineDataUseCaseProvider, userSessionProvider, DispatcherModule_ProvidesIODispatcherFactory.create()));
            this.providePrepareWebContentForOfflineUseCaseProvider = MultiplatformProvidersModule_ProvidePrepareWebContentForOfflineUseCaseFactory.create(provideBeekeeperSdkProvider);
            // The manifest executor takes the SDK's web-content preparation use case and
            // UserPreferences instead of the session.
            this.offlineManifestSyncExecutorProvider = DoubleCheck.provider(OfflineManifestSyncExecutor_Factory.create(providePrepareWebContentForOfflineUseCaseProvider, userPreferencesProvider, DispatcherModule_ProvidesIODispatcherFactory.create()));
            this.pushNotificationServiceProvider = DoubleCheck.provider(PushNotificationServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            this.profileServiceProvider = DoubleCheck.provider(ProfileServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            // The filters take no inputs. The memoized instance is shared between
            // RealTimeUpdateService injection and realTimeUpdateFilters().
            this.realTimeUpdateFiltersProvider = DoubleCheck.provider(RealTimeUpdateFilters_Factory.create());
        }

        /**
         * Completes the graph with providers that depend on fields assigned in initialize: the
         * Pendo wrapper, token encrypter, user services and the client-config update chain.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(final Application applicationParam) {
            // LanguageUtils is not memoized and is used here only by the memoized PendoWrapper.
            // languageUtils() builds separate copies.
            this.languageUtilsProvider = LanguageUtils_Factory.create(provideContextProvider);
            this.pendoWrapperProvider = DoubleCheck.provider(PendoWrapper_Factory.create(featureFlagsProvider, languageUtilsProvider, provideContextProvider));
            this.tokenEncrypterProvider = DoubleCheck.provider(TokenEncrypter_Factory.create());
            this.userServiceProvider = DoubleCheck.provider(UserServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
            // UserRepository pairs the UserServiceProvider with the ConfigDAO provider, so it
            // reads from the same kind of account DAO as ConfigRepository.
            this.userRepositoryProvider = UserRepository_Factory.create(userServiceProvider, provideConfigDAOProvider);
            this.fetchClientConfigUseCaseProvider = FetchClientConfigUseCase_Factory.create(configRepositoryProvider, userRepositoryProvider, DispatcherModule_ProvidesIODispatcherFactory.create());
            this.storeClientConfigUseCaseProvider = StoreClientConfigUseCase_Factory.create(configRepositoryProvider, DispatcherModule_ProvidesIODispatcherFactory.create());
            this.checkIfClientConfigUpdateNeededUseCaseProvider = CheckIfClientConfigUpdateNeededUseCase_Factory.create(configRepositoryProvider);
            // This factory gets providers for the fetch, store and check use cases. Those copies
            // are separate from the ones fetchAndStoreClientConfigUseCase() builds by hand, so the
            // periodic updater and direct callers never share use-case objects.
            this.fetchAndStoreClientConfigUseCaseProvider = FetchAndStoreClientConfigUseCase_Factory.create(fetchClientConfigUseCaseProvider, storeClientConfigUseCaseProvider, checkIfClientConfigUpdateNeededUseCaseProvider, DispatcherModule_ProvidesIODispatcherFactory.create());
            // The periodic updater depends on the connectivity service, so its first get() also
            // builds the BeekeeperSdk. It also takes the feature flags, session and IO dispatcher.
            this.periodicClientConfigUpdaterProvider = DoubleCheck.provider(PeriodicClientConfigUpdater_Factory.create(provideContextProvider, DispatcherModule_ProvidesIODispatcherFactory.create(), featureFlagsProvider, userSessionProvider, provideConnectivityServiceProvider, fetchAndStoreClientConfigUseCaseProvider));
            this.promptServiceProvider = DoubleCheck.provider(PromptServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
        }

        /**
         * Calls DatabaseModule directly with the memoized Context and AccountRealmFileManager. No
         * result is cached here, so every caller, including each DAO built in this class, goes
         * through the module method again.
         */
        @Override
        public RealmFactory accountRealmFactory() {
            return DatabaseModule_ProvideAccountRealmFactoryFactory.provideAccountRealmFactory(provideContextProvider.get(), accountRealmFileManagerProvider.get());
        }

        @Override
        public AccountRealmFileManager accountRealmFileManager() {
            return accountRealmFileManagerProvider.get();
        }

        /**
         * Like accountRealmFactory(), but with the app file manager. No provider field exists for
         * the app factory, so every call goes through the module.
         */
        @Override
        public RealmFactory appRealmFactory() {
            return DatabaseModule_ProvideAppRealmFactoryFactory.provideAppRealmFactory(provideContextProvider.get(), appRealmFileManagerProvider.get());
        }

        @Override
        public AppRealmFileManager appRealmFileManager() {
            return appRealmFileManagerProvider.get();
        }

        @Override
        public AuthServiceProvider authServiceProvider() {
            return authServiceProvider.get();
        }

        /**
         * Returns the memoized APIManager. Every service provider in this component was built with
         * this same instance.
         */
        @Override
        public APIManager apiManager() {
            return aPIManagerProvider.get();
        }

        @Override
        public AccountManagerProvider accountManagerProvider() {
            return accountManagerProvider.get();
        }

        /**
         * Memoized analytics, built from the Application, the IO scope and the session on first
         * request.
         */
        @Override
        public Analytics analytics() {
            return provideAnalyticsProvider.get();
        }

        @Override
        public CoroutineScope appIoScope() {
            return provideIOApplicationScopeProvider.get();
        }

        @Override
        public AppLifecycleObserver appLifecycleObserver() {
            return appLifecycleObserverProvider.get();
        }

        @Override
        public CoroutineScope appMainScope() {
            return provideMainApplicationScopeProvider.get();
        }

        @Override
        public AppPreferences appPreferences() {
            return appPreferencesProvider.get();
        }

        @Override
        public BeekeeperClient beekeeperClient() {
            return beekeeperClientProvider.get();
        }

        @Override
        public BeekeeperConfig beekeeperConfig() {
            return beekeeperConfigProvider.get();
        }

        /**
         * The first call builds the SDK and all its dependencies, and later calls return the same
         * object. The multiplatform accessors further down route through it.
         */
        @Override
        public BeekeeperSdk beekeeperSdk() {
            return provideBeekeeperSdkProvider.get();
        }

        /**
         * Builds a new CacheFileManager from the shared Context on every call.
         */
        @Override
        public CacheFileManager cacheFileManager() {
            return new CacheFileManager(provideContextProvider.get());
        }

        @Override
        public ClientConfigObserver clientConfigObserver() {
            return clientConfigObserverProvider.get();
        }

        /**
         * Calls the module method on each request; nothing is stored here.
         */
        @Override
        public Clock clock() {
            return CoreModule_ProvideClockFactory.provideClock();
        }

        /**
         * Builds a new repository on each call with its own CommentDAO. The comment service and
         * AppPreferences are shared singletons.
         */
        @Override
        public CommentRepository commentRepository() {
            return new CommentRepository(commentDAO(), commentServiceProvider.get(), appPreferencesProvider.get());
        }

        @Override
        public ConnectivityService connectivityService() {
            return provideConnectivityServiceProvider.get();
        }

        @Override
        public ConfigDAO configDAO() {
            // New DAO each call. configRepository() and userRepository() both call this method, so
            // each repository gets its own DAO.
            return ConfigModule_ProvideConfigDAOFactory.provideConfigDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        @Override
        public ConfigRepository configRepository() {
            // New repository on each call; only the ConfigServiceProvider is shared.
            return new ConfigRepository(configDAO(), configServiceProvider.get());
        }

        @Override
        public Context context() {
            return provideContextProvider.get();
        }

        @Override
        public ArtifactRepository artifactRepository() {
            // New repository wrapping the memoized ArtifactServiceProvider.
            return new ArtifactRepository(artifactServiceProvider.get());
        }

        @Override
        public ArtifactServiceProvider artifactServiceProvider() {
            return artifactServiceProvider.get();
        }

        @Override
        public FeatureFlags featureFlags() {
            return featureFlagsProvider.get();
        }

        @Override
        public FetchAndStoreClientConfigUseCase fetchAndStoreClientConfigUseCase() {
            // Assembled by hand from new fetch, store and check use cases. One call builds three
            // ConfigRepository objects and four ConfigDAO objects: the fetch use case adds one
            // repository plus a UserRepository, each with a DAO (two DAOs), and store and check
            // add one repository and one DAO each.
            return new FetchAndStoreClientConfigUseCase(fetchClientConfigUseCase(), storeClientConfigUseCase(), checkIfClientConfigUpdateNeededUseCase(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
        }

        @Override
        public FeatureFlagsChangeObserver featureFlagsChangeObserver() {
            return featureFlagsChangeObserverProvider.get();
        }

        @Override
        public GetCurrentUserUseCaseType getCurrentUserUseCase() {
            // Calls the module with the shared session on every request, so each caller gets
            // whatever that module method returns for it.
            return CoreModule_ProvideGetCurrentUserUseCaseFactory.provideGetCurrentUserUseCase(userSessionProvider.get());
        }

        @Override
        public FileDAO fileDAO() {
            // New DAO on every call, built from the account realm factory, a new transaction
            // handler and the shared scheduler.
            return FilesModule_ProvideFileDAOFactory.provideFileDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        @Override
        public FileDownloadUtils fileDownloadUtils() {
            return provideFileDownloadUtilsProvider.get();
        }

        @Override
        public FileRepository fileRepository() {
            // Each call builds one FileDAO and one UploadServiceProvider and reuses the shared
            // FileServiceProvider. Workers and receivers call it during injection.
            return new FileRepository(fileDAO(), fileServiceProvider.get(), uploadServiceProvider());
        }

        @Override
        public FileUploadExecutor fileUploadExecutor() {
            // Same memoized executor that the worker and service subcomponents inject.
            return fileUploadExecutorProvider.get();
        }

        @Override
        public FileUtils fileUtils() {
            return provideFileUtilsProvider.get();
        }

        @Override
        public CoroutineDispatcher ioDispatcher() {
            // Delegates to the module's static method on each call.
            return DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher();
        }

        @Override
        public LanguageUtils languageUtils() {
            // New LanguageUtils per call; PendoWrapper holds its own copy from the provider field.
            return new LanguageUtils(provideContextProvider.get());
        }

        @Override
        public Logger logger() {
            return provideLoggerProvider.get();
        }

        @Override
        public MarkUploadedFileForDeletionUseCaseType markUploadedFileForDeletionUseCase() {
            // Obtained from the memoized SDK through the module on each call.
            return MultiplatformProvidersModule_ProvideMarkUploadedFileForDeletionUseCaseFactory.provideMarkUploadedFileForDeletionUseCase(provideBeekeeperSdkProvider.get());
        }

        @Override
        public MarkFileForDeletionForFreemiumAccount markFileForDeletionForFreemiumAccount() {
            // New use case each call, combining the SDK-derived deletion use case, the shared
            // FeatureFlags and the IO dispatcher.
            return new MarkFileForDeletionForFreemiumAccount(markUploadedFileForDeletionUseCase(), featureFlagsProvider.get(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
        }

        @Override
        public CoroutineDispatcher mainDispatcher() {
            return DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher();
        }

        @Override
        public MediumWrapperDAO mediumWrapperDAO() {
            // Built like the other account DAOs; postDraftDAO() uses the same inputs through a
            // different module method.
            return StreamsModule_ProvideMediumWrapperDAOFactory.provideMediumWrapperDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        @Override
        public NavigationExtensionRepository navigationExtensionRepository() {
            // New repository each call with a fresh NavigationExtensionDAO and the shared service
            // provider.
            return new NavigationExtensionRepository(navigationExtensionDAO(), navigationExtensionServiceProvider.get());
        }

        @Override
        public NavigationExtensionDAO navigationExtensionDAO() {
            return NavigationExtensionsModule_ProvideNavigationExtensionDAOFactory.provideNavigationExtensionDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        @Override
        public NavigationExtensionServiceProvider navigationExtensionServiceProvider() {
            return navigationExtensionServiceProvider.get();
        }

        @Override
        public NetworkConfigUpdater networkConfigUpdater() {
            return networkConfigUpdaterProvider.get();
        }

        @Override
        public NotificationRepository notificationRepository() {
            // New repository each call with a fresh NotificationDAO and the shared service
            // provider.
            return new NotificationRepository(notificationDAO(), notificationServiceProvider.get());
        }

        @Override
        public NotificationDAO notificationDAO() {
            return NotificationsModule_ProvideNotificationDAOFactory.provideNotificationDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        @Override
        public NotificationServiceProvider notificationServiceProvider() {
            return notificationServiceProvider.get();
        }

        @Override
        public OfflineDataSyncExecutor offlineDataSyncExecutor() {
            return offlineDataSyncExecutorProvider.get();
        }

        @Override
        public OfflineManifestSyncExecutor offlineManifestSyncExecutor() {
            return offlineManifestSyncExecutorProvider.get();
        }

        @Override
        public PendoWrapper pendoWrapper() {
            return pendoWrapperProvider.get();
        }

        @Override
        public PerformanceTrackingServiceType performanceTrackingService() {
            // Taken from the memoized SDK through the module on each call.
            return MultiplatformProvidersModule_ProvidePerformanceTrackingServiceFactory.providePerformanceTrackingService(provideBeekeeperSdkProvider.get());
        }

        @Override
        public PeriodicClientConfigUpdater periodicClientConfigUpdater() {
            return periodicClientConfigUpdaterProvider.get();
        }

        @Override
        public PostDAO postDAO() {
            // Same inputs as the PostDAO provider field, but built directly from unwrapped values.
            return StreamsModule_ProvidePostDAOFactory.providePostDAO(accountRealmFactory(), accountRealmTransactionHandler(), appPreferencesProvider.get(), provideSchedulerProvider.get());
        }

        @Override
        public PostDraftDAO postDraftDAO() {
            return StreamsModule_ProvideDraftPostDAOFactory.provideDraftPostDAO(accountRealmFactory(), accountRealmTransactionHandler(), provideSchedulerProvider.get());
        }

        @Override
        public PostServiceProvider postServiceProvider() {
            return postServiceProvider.get();
        }

        @Override
        public ProfileRepository profileRepository() {
            // New repository each call; profileDAO() supplies a new DAO every time.
            return new ProfileRepository(profileDAO(), profileServiceProvider.get());
        }

        @Override
        public ProfileDAO profileDAO() {
            // Each call also builds a new BlockedProfileIdsProvider in addition to the usual DAO
            // inputs.
            return ProfilesModule_ProvideProfileDAOFactory.provideProfileDAO(accountRealmFactory(), accountRealmTransactionHandler(), appPreferencesProvider.get(), blockedProfileIdsProvider(), provideSchedulerProvider.get());
        }

        @Override
        public PromptServiceProvider promptServiceProvider() {
            return promptServiceProvider.get();
        }

        @Override
        public PushNotificationServiceProvider pushNotificationsServiceProvider() {
            return pushNotificationServiceProvider.get();
        }

        @Override
        public PurgeOfflineManifestsDataUseCaseType purgeOfflineManifestsDataUseCase() {
            // Taken from the memoized SDK; each call repeats the module lookup.
            return MultiplatformProvidersModule_ProvidePurgeOfflineManifestsDataUseCaseFactory.providePurgeOfflineManifestsDataUseCase(provideBeekeeperSdkProvider.get());
        }

        @Override
        public BridgeActionProcessorType provideBridgeActionProcessor() {
            // Taken from the memoized SDK in the same way as the other multiplatform services.
            return MultiplatformProvidersModule_ProvideBridgeActionProcessorFactory.provideBridgeActionProcessor(provideBeekeeperSdkProvider.get());
        }

        @Override
        public ProfileServiceProvider profileServiceProvider() {
            return profileServiceProvider.get();
        }

        @Override
        public RealTimeUpdateFilters realTimeUpdateFilters() {
            return realTimeUpdateFiltersProvider.get();
        }

        @Override
        public SchedulerProvider schedulerProvider() {
            return provideSchedulerProvider.get();
        }

        /**
         * Returns the shared UserSession, the same object behind the authentication interceptor,
         * APIManager and feature-flag observation.
         */
        @Override
        public UserSession sessionManager() {
            return userSessionProvider.get();
        }

        @Override
        public CoroutineDispatcher singleThreadDispatcher() {
            // Calls the module's static method each time; this class keeps no dispatcher of its
            // own.
            return DispatcherModule_ProvideSingleThreadDispatcherFactory.provideSingleThreadDispatcher();
        }

        @Override
        public StatusRepository statusRepository() {
            // New repository per call built on a fresh StatusDAO; no service provider is involved.
            return new StatusRepository(statusDAO());
        }

        @Override
        public StreamRepository streamRepository() {
            // New repository per call with a fresh StreamDAO and the shared StreamServiceProvider.
            return new StreamRepository(streamDAO(), streamServiceProvider.get());
        }

        @Override
        public SystemNotificationsCreator systemNotificationsCreator() {
            return systemNotificationsCreatorProvider.get();
        }

        @Override
        public TokenEncrypter tokenEncrypter() {
            return tokenEncrypterProvider.get();
        }

        @Override
        public UserPreferences userPreferences() {
            return userPreferencesProvider.get();
        }

        @Override
        public UserRepository userRepository() {
            // New repository per call with its own ConfigDAO and the shared UserServiceProvider.
            return new UserRepository(userServiceProvider.get(), configDAO());
        }

        @Override
        public VersionUpgradeActionsExecutorType versionUpgradeActionsExecutor() {
            // Taken from the memoized SDK through the module on each call.
            return MultiplatformProvidersModule_ProvideVersionUpgradeActionsExecutorFactory.provideVersionUpgradeActionsExecutor(provideBeekeeperSdkProvider.get());
        }

        @Override
        public VideoRepository videoRepository() {
            // New repository per call backed by a fresh VideoDAO.
            return new VideoRepository(videoDAO());
        }

        @Override
        public WorkUtil workUtil() {
            // New WorkUtil per call. OfflineModeSyncWorker injection and the download Starter each
            // call it.
            return new WorkUtil(provideContextProvider.get());
        }

        @Override
        public ObserveManifestSyncErrorUseCaseType observeManifestSyncErrorUseCase() {
            // Both error-observing use cases below come from the memoized SDK through module
            // methods.
            return MultiplatformProvidersModule_ProvideObserveManifestSyncErrorUseCaseFactory.provideObserveManifestSyncErrorUseCase(provideBeekeeperSdkProvider.get());
        }

        @Override
        public ObserveOfflineDataUpdatesErrorUseCaseType observeOfflineDataUpdatesErrorUseCase() {
            return MultiplatformProvidersModule_ProvideObserveOfflineDataUpdatesErrorUseCaseFactory.provideObserveOfflineDataUpdatesErrorUseCase(provideBeekeeperSdkProvider.get());
        }

        @Override
        public OfflineSyncErrorHandlerType offlineSyncErrorHandler() {
            // Taken from the memoized SDK in the same way.
            return MultiplatformProvidersModule_ProvideOfflineSyncErrorHandlerFactory.provideOfflineSyncErrorHandler(provideBeekeeperSdkProvider.get());
        }

        @Override
        public AccountResetServicesUseCaseType accountResetServicesUseCase() {
            // Taken from the memoized SDK through the module.
            return MultiplatformProvidersModule_ProvideAccountResetServicesUseCaseFactory.provideAccountResetServicesUseCase(provideBeekeeperSdkProvider.get());
        }

        @Override
        public CoreServiceSubcomponent getCoreServiceSubcomponent() {
            // Each call creates a new subcomponent that keeps only the parent reference, so
            // discarding it after use loses no state.
            return new CoreServiceSubcomponentImpl(coreComponentImpl);
        }

        @Override
        public CoreBroadcastReceiverSubcomponent getCoreBroadcastReceiverSubcomponent() {
            // Same pattern as the service subcomponent; receiver injection also builds its own
            // starter and cancel use case objects.
            return new CoreBroadcastReceiverSubcomponentImpl(coreComponentImpl);
        }

        @Override
        public CoreWorkerSubcomponent getCoreWorkerSubcomponent() {
            // Returns a new worker subcomponent holding only the parent reference.
            return new CoreWorkerSubcomponentImpl(coreComponentImpl);
        }
    }
}
