/*
 * Assembles a BeekeeperSdk from eighteen dependencies and passes them to
 * CoreModule.provideBeekeeperSdk. These include the lifecycle observer and logger, the stream sync
 * use cases, file system info, the encryption pieces, a performance tracker and the Context. The
 * constructor and create only store the eighteen providers. get() resolves each of them and calls
 * the static provideBeekeeperSdk, which forwards to CoreModule and rejects a null result. Every
 * parameter list keeps the same fixed order, and the eighteen types are all distinct, so swapping
 * two arguments in one list fails to compile rather than wiring the wrong object.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType;
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.logging.Logger;
import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor;
import ch.beekeeper.sdk.core.analytics.BeekeeperAnalyticsProvider;
import ch.beekeeper.sdk.core.database.usecases.GetDatabaseEncryptionKeyUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.CacheImageAttachmentsForPostUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.CacheStreamsAdditionalImagesUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreCommentsForPostUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStorePostsForStreamUseCase;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreStreamsUseCase;
import ch.beekeeper.sdk.core.utils.filesystem.DatabaseFileSystemInfo;
import ch.beekeeper.sdk.core.utils.filesystem.MultiplatformFileSystemInfo;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.performance.SentryPerformanceTracker;
import ch.beekeeper.sdk.core.utils.versions.GetClientVersionUpgradeActionsUseCase;
import ch.beekeeper.sdk.core.utils.versions.GetCurrentAppVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no SDK instance of its own. Whether the SDK is shared between callers depends on what
 * wraps this factory, since each get() runs CoreModule.provideBeekeeperSdk again.
 */
public final class CoreModule_ProvideBeekeeperSdkFactory implements Factory<BeekeeperSdk> {
  /**
   * First in every parameter list, so it is resolved before any other dependency in get().
   */
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Despite the field name, this yields a BeekeeperAnalyticsProvider, not the Analytics built by
   * CoreModule_ProvideAnalyticsFactory.
   */
  private final Provider<BeekeeperAnalyticsProvider> analyticsProvider;

  private final Provider<NetworkConnectionMonitor> networkConnectionMonitorProvider;

  private final Provider<GetCurrentAppVersionUseCase> getCurrentAppVersionUseCaseProvider;

  private final Provider<GetClientVersionUpgradeActionsUseCase> getClientVersionUpgradeActionsUseCaseProvider;

  /**
   * Typed by the GetCurrentUserUseCaseType interface rather than a concrete class, so the SDK
   * receives whatever implementation is bound to that type.
   */
  private final Provider<GetCurrentUserUseCaseType> getCurrentUserUseCaseProvider;

  /**
   * Five stream sync use cases follow in a fixed order: streams, posts for a stream, comments for
   * a post, image attachments for a post, and additional stream images. Their positions must stay
   * aligned in all four parameter lists.
   */
  private final Provider<FetchAndStoreStreamsUseCase> fetchAndStoreStreamsUseCaseProvider;

  private final Provider<FetchAndStorePostsForStreamUseCase> fetchAndStorePostsForStreamUseCaseProvider;

  private final Provider<FetchAndStoreCommentsForPostUseCase> fetchAndStoreCommentsForPostUseCaseProvider;

  private final Provider<CacheImageAttachmentsForPostUseCase> cacheImageAttachmentsForPostUseCaseProvider;

  private final Provider<CacheStreamsAdditionalImagesUseCase> cacheStreamsAdditionalImagesUseCaseProvider;

  private final Provider<MultiplatformFileSystemInfo> multiplatformFileSystemInfoProvider;

  private final Provider<DatabaseFileSystemInfo> databaseFileSystemInfoProvider;

  /**
   * The encryption service and the database key use case are two separate dependencies that sit
   * next to each other in every list.
   */
  private final Provider<EncryptionServiceType> encryptionServiceProvider;

  private final Provider<GetDatabaseEncryptionKeyUseCase> getDatabaseEncryptionKeyUseCaseProvider;

  /**
   * The field name says tracking while the type is SentryPerformanceTracker, and the module
   * parameter keeps the same name.
   */
  private final Provider<SentryPerformanceTracker> sentryPerformanceTrackingProvider;

  /**
   * Context comes last in every list, so adding a dependency means editing the constructor,
   * create, get and provideBeekeeperSdk together.
   */
  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without resolving any of them, so creating this factory builds none of
   * the dependencies.
   */
  public CoreModule_ProvideBeekeeperSdkFactory(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider, Provider<Logger> loggerProvider,
      Provider<BeekeeperAnalyticsProvider> analyticsProvider,
      Provider<NetworkConnectionMonitor> networkConnectionMonitorProvider,
      Provider<GetCurrentAppVersionUseCase> getCurrentAppVersionUseCaseProvider,
      Provider<GetClientVersionUpgradeActionsUseCase> getClientVersionUpgradeActionsUseCaseProvider,
      Provider<GetCurrentUserUseCaseType> getCurrentUserUseCaseProvider,
      Provider<FetchAndStoreStreamsUseCase> fetchAndStoreStreamsUseCaseProvider,
      Provider<FetchAndStorePostsForStreamUseCase> fetchAndStorePostsForStreamUseCaseProvider,
      Provider<FetchAndStoreCommentsForPostUseCase> fetchAndStoreCommentsForPostUseCaseProvider,
      Provider<CacheImageAttachmentsForPostUseCase> cacheImageAttachmentsForPostUseCaseProvider,
      Provider<CacheStreamsAdditionalImagesUseCase> cacheStreamsAdditionalImagesUseCaseProvider,
      Provider<MultiplatformFileSystemInfo> multiplatformFileSystemInfoProvider,
      Provider<DatabaseFileSystemInfo> databaseFileSystemInfoProvider,
      Provider<EncryptionServiceType> encryptionServiceProvider,
      Provider<GetDatabaseEncryptionKeyUseCase> getDatabaseEncryptionKeyUseCaseProvider,
      Provider<SentryPerformanceTracker> sentryPerformanceTrackingProvider,
      Provider<Context> contextProvider) {
    // These are plain assignments with no null checks, so a missing provider surfaces as a
    // NullPointerException at the first get().
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkConnectionMonitorProvider = networkConnectionMonitorProvider;
    this.getCurrentAppVersionUseCaseProvider = getCurrentAppVersionUseCaseProvider;
    this.getClientVersionUpgradeActionsUseCaseProvider = getClientVersionUpgradeActionsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.fetchAndStoreStreamsUseCaseProvider = fetchAndStoreStreamsUseCaseProvider;
    this.fetchAndStorePostsForStreamUseCaseProvider = fetchAndStorePostsForStreamUseCaseProvider;
    this.fetchAndStoreCommentsForPostUseCaseProvider = fetchAndStoreCommentsForPostUseCaseProvider;
    this.cacheImageAttachmentsForPostUseCaseProvider = cacheImageAttachmentsForPostUseCaseProvider;
    this.cacheStreamsAdditionalImagesUseCaseProvider = cacheStreamsAdditionalImagesUseCaseProvider;
    this.multiplatformFileSystemInfoProvider = multiplatformFileSystemInfoProvider;
    this.databaseFileSystemInfoProvider = databaseFileSystemInfoProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
    this.getDatabaseEncryptionKeyUseCaseProvider = getDatabaseEncryptionKeyUseCaseProvider;
    this.sentryPerformanceTrackingProvider = sentryPerformanceTrackingProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BeekeeperSdk get() {
    // Resolves all eighteen providers left to right, from appLifecycleObserverProvider to
    // contextProvider, before the module method runs. If any provider throws, no SDK is built and
    // the exception propagates to the caller. Every call repeats the whole resolution.
    return provideBeekeeperSdk(appLifecycleObserverProvider.get(), loggerProvider.get(), analyticsProvider.get(), networkConnectionMonitorProvider.get(), getCurrentAppVersionUseCaseProvider.get(), getClientVersionUpgradeActionsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), fetchAndStoreStreamsUseCaseProvider.get(), fetchAndStorePostsForStreamUseCaseProvider.get(), fetchAndStoreCommentsForPostUseCaseProvider.get(), cacheImageAttachmentsForPostUseCaseProvider.get(), cacheStreamsAdditionalImagesUseCaseProvider.get(), multiplatformFileSystemInfoProvider.get(), databaseFileSystemInfoProvider.get(), encryptionServiceProvider.get(), getDatabaseEncryptionKeyUseCaseProvider.get(), sentryPerformanceTrackingProvider.get(), contextProvider.get());
  }

  /**
   * Same effect as the constructor, taking the arguments in the identical order.
   */
  public static CoreModule_ProvideBeekeeperSdkFactory create(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider, Provider<Logger> loggerProvider,
      Provider<BeekeeperAnalyticsProvider> analyticsProvider,
      Provider<NetworkConnectionMonitor> networkConnectionMonitorProvider,
      Provider<GetCurrentAppVersionUseCase> getCurrentAppVersionUseCaseProvider,
      Provider<GetClientVersionUpgradeActionsUseCase> getClientVersionUpgradeActionsUseCaseProvider,
      Provider<GetCurrentUserUseCaseType> getCurrentUserUseCaseProvider,
      Provider<FetchAndStoreStreamsUseCase> fetchAndStoreStreamsUseCaseProvider,
      Provider<FetchAndStorePostsForStreamUseCase> fetchAndStorePostsForStreamUseCaseProvider,
      Provider<FetchAndStoreCommentsForPostUseCase> fetchAndStoreCommentsForPostUseCaseProvider,
      Provider<CacheImageAttachmentsForPostUseCase> cacheImageAttachmentsForPostUseCaseProvider,
      Provider<CacheStreamsAdditionalImagesUseCase> cacheStreamsAdditionalImagesUseCaseProvider,
      Provider<MultiplatformFileSystemInfo> multiplatformFileSystemInfoProvider,
      Provider<DatabaseFileSystemInfo> databaseFileSystemInfoProvider,
      Provider<EncryptionServiceType> encryptionServiceProvider,
      Provider<GetDatabaseEncryptionKeyUseCase> getDatabaseEncryptionKeyUseCaseProvider,
      Provider<SentryPerformanceTracker> sentryPerformanceTrackingProvider,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideBeekeeperSdkFactory(appLifecycleObserverProvider, loggerProvider, analyticsProvider, networkConnectionMonitorProvider, getCurrentAppVersionUseCaseProvider, getClientVersionUpgradeActionsUseCaseProvider, getCurrentUserUseCaseProvider, fetchAndStoreStreamsUseCaseProvider, fetchAndStorePostsForStreamUseCaseProvider, fetchAndStoreCommentsForPostUseCaseProvider, cacheImageAttachmentsForPostUseCaseProvider, cacheStreamsAdditionalImagesUseCaseProvider, multiplatformFileSystemInfoProvider, databaseFileSystemInfoProvider, encryptionServiceProvider, getDatabaseEncryptionKeyUseCaseProvider, sentryPerformanceTrackingProvider, contextProvider);
  }

  /**
   * Lets callers that already hold all eighteen dependencies obtain the SDK without providers.
   */
  public static BeekeeperSdk provideBeekeeperSdk(AppLifecycleObserver appLifecycleObserver,
      Logger logger, BeekeeperAnalyticsProvider analytics,
      NetworkConnectionMonitor networkConnectionMonitor,
      GetCurrentAppVersionUseCase getCurrentAppVersionUseCase,
      GetClientVersionUpgradeActionsUseCase getClientVersionUpgradeActionsUseCase,
      GetCurrentUserUseCaseType getCurrentUserUseCase,
      FetchAndStoreStreamsUseCase fetchAndStoreStreamsUseCase,
      FetchAndStorePostsForStreamUseCase fetchAndStorePostsForStreamUseCase,
      FetchAndStoreCommentsForPostUseCase fetchAndStoreCommentsForPostUseCase,
      CacheImageAttachmentsForPostUseCase cacheImageAttachmentsForPostUseCase,
      CacheStreamsAdditionalImagesUseCase cacheStreamsAdditionalImagesUseCase,
      MultiplatformFileSystemInfo multiplatformFileSystemInfo,
      DatabaseFileSystemInfo databaseFileSystemInfo, EncryptionServiceType encryptionService,
      GetDatabaseEncryptionKeyUseCase getDatabaseEncryptionKeyUseCase,
      SentryPerformanceTracker sentryPerformanceTracking, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when CoreModule.provideBeekeeperSdk
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideBeekeeperSdk(appLifecycleObserver, logger, analytics, networkConnectionMonitor, getCurrentAppVersionUseCase, getClientVersionUpgradeActionsUseCase, getCurrentUserUseCase, fetchAndStoreStreamsUseCase, fetchAndStorePostsForStreamUseCase, fetchAndStoreCommentsForPostUseCase, cacheImageAttachmentsForPostUseCase, cacheStreamsAdditionalImagesUseCase, multiplatformFileSystemInfo, databaseFileSystemInfo, encryptionService, getDatabaseEncryptionKeyUseCase, sentryPerformanceTracking, context));
  }
}
