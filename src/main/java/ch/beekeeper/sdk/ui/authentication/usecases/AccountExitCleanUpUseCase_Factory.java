/*
 * Builds AccountExitCleanUpUseCase objects for Dagger's Factory interface by keeping one
 * javax.inject.Provider per constructor dependency and resolving them only when get() is called.
 * The constructor or create only store the thirteen providers. get() asks each provider for a
 * value and hands the results to newInstance, which calls the use case constructor. The stored
 * providers are the only state kept between calls, so every get() builds a new use case object.
 * Whether its dependencies are new or shared is decided by the providers themselves.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForLoggedOutUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForSwitchedUserUseCaseType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallManager;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Final and holding nothing but its provider fields, so one factory can serve any number of get()
 * calls.
 */
public final class AccountExitCleanUpUseCase_Factory implements Factory<AccountExitCleanUpUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountRealmFileManager> accountRealmFileManagerProvider;

  /**
   * Supplies the notification and channel cleanup use case under the field name
   * removeUnusedNotificationsAndChannelsProvider. That use case type can be built by
   * CleanAccountNotificationsAndChannelsUseCase_Factory, which also needs a
   * LoadAllAccountsDetailsUseCase, the same type this factory requests separately.
   */
  private final Provider<CleanAccountNotificationsAndChannelsUseCase> removeUnusedNotificationsAndChannelsProvider;

  private final Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider;

  /**
   * The logged-out and switched-user database cleanups are requested through their ...UseCaseType
   * types, so whatever binding exists for those types is what arrives here.
   */
  private final Provider<CleanUpDatabaseForLoggedOutUserUseCaseType> cleanUpDatabaseForLoggedOutUserProvider;

  private final Provider<CleanUpDatabaseForSwitchedUserUseCaseType> cleanupDatabaseForSwitchedUserProvider;

  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<VideoCallManager> videoCallManagerProvider;

  /**
   * Which CoroutineDispatcher arrives here is decided by the binding behind this provider, not by
   * this class.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers without calling them or checking them for null, so building the factory
   * resolves no dependency. A null provider only shows up as a NullPointerException when get()
   * dereferences it.
   */
  public AccountExitCleanUpUseCase_Factory(Provider<Context> contextProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountRealmFileManager> accountRealmFileManagerProvider,
      Provider<CleanAccountNotificationsAndChannelsUseCase> removeUnusedNotificationsAndChannelsProvider,
      Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider,
      Provider<CleanUpDatabaseForLoggedOutUserUseCaseType> cleanUpDatabaseForLoggedOutUserProvider,
      Provider<CleanUpDatabaseForSwitchedUserUseCaseType> cleanupDatabaseForSwitchedUserProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountRealmFileManagerProvider = accountRealmFileManagerProvider;
    this.removeUnusedNotificationsAndChannelsProvider = removeUnusedNotificationsAndChannelsProvider;
    this.notificationPermissionRepositoryProvider = notificationPermissionRepositoryProvider;
    this.cleanUpDatabaseForLoggedOutUserProvider = cleanUpDatabaseForLoggedOutUserProvider;
    this.cleanupDatabaseForSwitchedUserProvider = cleanupDatabaseForSwitchedUserProvider;
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.videoCallManagerProvider = videoCallManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves every provider once per call, in the same order as the newInstance parameters, then
   * constructs the use case. If any provider throws, no use case is built and the exception
   * reaches the caller.
   */
  @Override
  public AccountExitCleanUpUseCase get() {
    // Every parameter type here is distinct, so an argument order that did not match newInstance
    // would be rejected at compile time instead of silently swapping dependencies.
    return newInstance(contextProvider.get(), appLockControllerProvider.get(), userPreferencesProvider.get(), featureFlagsProvider.get(), analyticsProvider.get(), accountRealmFileManagerProvider.get(), removeUnusedNotificationsAndChannelsProvider.get(), notificationPermissionRepositoryProvider.get(), cleanUpDatabaseForLoggedOutUserProvider.get(), cleanupDatabaseForSwitchedUserProvider.get(), loadAllAccountsDetailsUseCaseProvider.get(), videoCallManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it does no extra work and resolves nothing.
   */
  public static AccountExitCleanUpUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountRealmFileManager> accountRealmFileManagerProvider,
      Provider<CleanAccountNotificationsAndChannelsUseCase> removeUnusedNotificationsAndChannelsProvider,
      Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider,
      Provider<CleanUpDatabaseForLoggedOutUserUseCaseType> cleanUpDatabaseForLoggedOutUserProvider,
      Provider<CleanUpDatabaseForSwitchedUserUseCaseType> cleanupDatabaseForSwitchedUserProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountExitCleanUpUseCase_Factory(contextProvider, appLockControllerProvider, userPreferencesProvider, featureFlagsProvider, analyticsProvider, accountRealmFileManagerProvider, removeUnusedNotificationsAndChannelsProvider, notificationPermissionRepositoryProvider, cleanUpDatabaseForLoggedOutUserProvider, cleanupDatabaseForSwitchedUserProvider, loadAllAccountsDetailsUseCaseProvider, videoCallManagerProvider, dispatcherProvider);
  }

  /**
   * Builds the use case straight from already resolved objects, so callers holding the
   * dependencies can skip providers entirely; it adds no validation of its own.
   */
  public static AccountExitCleanUpUseCase newInstance(Context context,
      AppLockController appLockController, UserPreferences userPreferences,
      FeatureFlags featureFlags, Analytics analytics,
      AccountRealmFileManager accountRealmFileManager,
      CleanAccountNotificationsAndChannelsUseCase removeUnusedNotificationsAndChannels,
      NotificationPermissionRepository notificationPermissionRepository,
      CleanUpDatabaseForLoggedOutUserUseCaseType cleanUpDatabaseForLoggedOutUser,
      CleanUpDatabaseForSwitchedUserUseCaseType cleanupDatabaseForSwitchedUser,
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase,
      VideoCallManager videoCallManager, CoroutineDispatcher dispatcher) {
    // Returns a new object on every call and caches nothing, so any reuse of one instance has to
    // happen outside this method.
    return new AccountExitCleanUpUseCase(context, appLockController, userPreferences, featureFlags, analytics, accountRealmFileManager, removeUnusedNotificationsAndChannels, notificationPermissionRepository, cleanUpDatabaseForLoggedOutUser, cleanupDatabaseForSwitchedUser, loadAllAccountsDetailsUseCase, videoCallManager, dispatcher);
  }
}
