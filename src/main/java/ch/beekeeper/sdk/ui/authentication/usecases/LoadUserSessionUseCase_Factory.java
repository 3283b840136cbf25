/*
 * Builds LoadUserSessionUseCase instances for Dagger from fifteen javax.inject Providers, one for
 * each constructor parameter. The constructor and create only store the providers, so no
 * dependency is resolved until get() runs. get() then asks every provider for an instance and
 * hands the results to newInstance, which calls the use case constructor with the same argument
 * order. One input, MigrateCustomAppAccountUseCase, has its own factory in this package, and that
 * factory in turn pulls a RequestNewCredentialsUseCase. When those factories are bound, a single
 * get() here can resolve through both of them.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetTenantFQDNUseCase;
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallManager;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationTokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds only providers and never a built instance, so it keeps no state between calls. Each get()
 * returns a new LoadUserSessionUseCase, while whether its dependencies are shared or fresh depends
 * on how each provider is scoped.
 */
public final class LoadUserSessionUseCase_Factory implements Factory<LoadUserSessionUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetTenantFQDNUseCase> getTenantFQDNUseCaseProvider;

  /**
   * The type is MigrateCustomAppAccountUseCase, and the shorter field name is kept unchanged in
   * every parameter list of this class.
   */
  private final Provider<MigrateCustomAppAccountUseCase> migrateCustomAccountUseCaseProvider;

  private final Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider;

  private final Provider<GetAccountSessionDetailsUseCase> getAccountSessionDetailsUseCaseProvider;

  /**
   * AccountExitCleanUpUseCase is also an input of LogOutAccountUseCase_Factory; whether both use
   * cases receive the same instance is decided by that binding's scope, not by this class.
   */
  private final Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider;

  private final Provider<TrackMultiLoginAppLoadedUseCase> trackMultiLoginAppLoadedUseCaseProvider;

  private final Provider<TrackAppResumedUseCase> trackAppResumedUseCaseProvider;

  private final Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider;

  private final Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PushNotificationChannels> pushNotificationChannelsProvider;

  private final Provider<VideoCallManager> videoCallManagerProvider;

  /**
   * The dispatcher is supplied like any other dependency rather than fixed here, so which
   * dispatcher the use case runs its work on is decided by the CoroutineDispatcher binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency. A
   * null provider is not rejected here; it only surfaces as a NullPointerException at the first
   * get().
   */
  public LoadUserSessionUseCase_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetTenantFQDNUseCase> getTenantFQDNUseCaseProvider,
      Provider<MigrateCustomAppAccountUseCase> migrateCustomAccountUseCaseProvider,
      Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider,
      Provider<GetAccountSessionDetailsUseCase> getAccountSessionDetailsUseCaseProvider,
      Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider,
      Provider<TrackMultiLoginAppLoadedUseCase> trackMultiLoginAppLoadedUseCaseProvider,
      Provider<TrackAppResumedUseCase> trackAppResumedUseCaseProvider,
      Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider,
      Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<UserSession> userSessionProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getTenantFQDNUseCaseProvider = getTenantFQDNUseCaseProvider;
    this.migrateCustomAccountUseCaseProvider = migrateCustomAccountUseCaseProvider;
    this.storeClientConfigUseCaseProvider = storeClientConfigUseCaseProvider;
    this.getAccountSessionDetailsUseCaseProvider = getAccountSessionDetailsUseCaseProvider;
    this.accountExitCleanUpUseCaseProvider = accountExitCleanUpUseCaseProvider;
    this.trackMultiLoginAppLoadedUseCaseProvider = trackMultiLoginAppLoadedUseCaseProvider;
    this.trackAppResumedUseCaseProvider = trackAppResumedUseCaseProvider;
    this.initAnalyticsUseCaseProvider = initAnalyticsUseCaseProvider;
    this.pushNotificationTokenManagerProvider = pushNotificationTokenManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userSessionProvider = userSessionProvider;
    this.pushNotificationChannelsProvider = pushNotificationChannelsProvider;
    this.videoCallManagerProvider = videoCallManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadUserSessionUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // from getCurrentUserUseCaseProvider to dispatcherProvider. If, say, the fourth call
    // (storeClientConfigUseCaseProvider) throws, the remaining eleven providers are never queried
    // and no use case is created.
    return newInstance(getCurrentUserUseCaseProvider.get(), getTenantFQDNUseCaseProvider.get(), migrateCustomAccountUseCaseProvider.get(), storeClientConfigUseCaseProvider.get(), getAccountSessionDetailsUseCaseProvider.get(), accountExitCleanUpUseCaseProvider.get(), trackMultiLoginAppLoadedUseCaseProvider.get(), trackAppResumedUseCaseProvider.get(), initAnalyticsUseCaseProvider.get(), pushNotificationTokenManagerProvider.get(), userPreferencesProvider.get(), userSessionProvider.get(), pushNotificationChannelsProvider.get(), videoCallManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same fifteen providers in the same order. The
   * returned factory can be asked for any number of use cases through get().
   */
  public static LoadUserSessionUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetTenantFQDNUseCase> getTenantFQDNUseCaseProvider,
      Provider<MigrateCustomAppAccountUseCase> migrateCustomAccountUseCaseProvider,
      Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider,
      Provider<GetAccountSessionDetailsUseCase> getAccountSessionDetailsUseCaseProvider,
      Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider,
      Provider<TrackMultiLoginAppLoadedUseCase> trackMultiLoginAppLoadedUseCaseProvider,
      Provider<TrackAppResumedUseCase> trackAppResumedUseCaseProvider,
      Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider,
      Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<UserSession> userSessionProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadUserSessionUseCase_Factory(getCurrentUserUseCaseProvider, getTenantFQDNUseCaseProvider, migrateCustomAccountUseCaseProvider, storeClientConfigUseCaseProvider, getAccountSessionDetailsUseCaseProvider, accountExitCleanUpUseCaseProvider, trackMultiLoginAppLoadedUseCaseProvider, trackAppResumedUseCaseProvider, initAnalyticsUseCaseProvider, pushNotificationTokenManagerProvider, userPreferencesProvider, userSessionProvider, pushNotificationChannelsProvider, videoCallManagerProvider, dispatcherProvider);
  }

  /**
   * Takes already resolved dependencies, so it can build a LoadUserSessionUseCase without any
   * Provider. get() delegates here, so construction happens in one place. A change to the use case
   * constructor's parameters must be mirrored in this list, in get(), in create and in the
   * constructor.
   */
  public static LoadUserSessionUseCase newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      GetTenantFQDNUseCase getTenantFQDNUseCase,
      MigrateCustomAppAccountUseCase migrateCustomAccountUseCase,
      StoreClientConfigUseCase storeClientConfigUseCase,
      GetAccountSessionDetailsUseCase getAccountSessionDetailsUseCase,
      AccountExitCleanUpUseCase accountExitCleanUpUseCase,
      TrackMultiLoginAppLoadedUseCase trackMultiLoginAppLoadedUseCase,
      TrackAppResumedUseCase trackAppResumedUseCase, InitAnalyticsUseCase initAnalyticsUseCase,
      PushNotificationTokenManager pushNotificationTokenManager, UserPreferences userPreferences,
      UserSession userSession, PushNotificationChannels pushNotificationChannels,
      VideoCallManager videoCallManager, CoroutineDispatcher dispatcher) {
    return new LoadUserSessionUseCase(getCurrentUserUseCase, getTenantFQDNUseCase, migrateCustomAccountUseCase, storeClientConfigUseCase, getAccountSessionDetailsUseCase, accountExitCleanUpUseCase, trackMultiLoginAppLoadedUseCase, trackAppResumedUseCase, initAnalyticsUseCase, pushNotificationTokenManager, userPreferences, userSession, pushNotificationChannels, videoCallManager, dispatcher);
  }
}
