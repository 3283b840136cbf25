/*
 * Builds VideoCallManager instances for Dagger from nine providers. They cover the Android
 * application, two call use cases, feature flags, the user session, two push-notification types,
 * the SDK configuration and a coroutine dispatcher. The factory only stores providers; get()
 * resolves all nine and forwards them to newInstance, which invokes the constructor. Nothing is
 * resolved when create or the constructor runs, so a faulty provider is noticed only when a
 * manager is requested.
 */
package ch.beekeeper.sdk.ui.domains.videocall;

import android.app.Application;

import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallServiceConfigurationType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallTokenUseCaseType;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHelper;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationTokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VideoCallManager_Factory implements Factory<VideoCallManager> {
  /**
   * The declared type is Application, not Context, so only the application object can be supplied
   * here even though the parameter is named applicationContext.
   */
  private final Provider<Application> applicationContextProvider;

  private final Provider<GetCallTokenUseCaseType> getCallTokenProvider;

  private final Provider<GetCallServiceConfigurationType> getCallServiceConfigurationProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PushNotificationHelper> pushNotificationHelperProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public VideoCallManager_Factory(Provider<Application> applicationContextProvider,
      Provider<GetCallTokenUseCaseType> getCallTokenProvider,
      Provider<GetCallServiceConfigurationType> getCallServiceConfigurationProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider,
      Provider<PushNotificationHelper> pushNotificationHelperProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getCallTokenProvider = getCallTokenProvider;
    this.getCallServiceConfigurationProvider = getCallServiceConfigurationProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userSessionProvider = userSessionProvider;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.pushNotificationTokenManagerProvider = pushNotificationTokenManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VideoCallManager get() {
    // Providers are read left to right in constructor order. If one throws, the providers after it
    // are not queried and no manager is created. Each call yields a new VideoCallManager, so
    // keeping a single instance depends on scoping in the component.
    return newInstance(applicationContextProvider.get(), getCallTokenProvider.get(), getCallServiceConfigurationProvider.get(), featureFlagsProvider.get(), userSessionProvider.get(), pushNotificationHelperProvider.get(), beekeeperConfigProvider.get(), pushNotificationTokenManagerProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * create does no work beyond calling the constructor. It gives callers a static way to obtain
   * the factory from the nine providers.
   */
  public static VideoCallManager_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<GetCallTokenUseCaseType> getCallTokenProvider,
      Provider<GetCallServiceConfigurationType> getCallServiceConfigurationProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider,
      Provider<PushNotificationHelper> pushNotificationHelperProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new VideoCallManager_Factory(applicationContextProvider, getCallTokenProvider, getCallServiceConfigurationProvider, featureFlagsProvider, userSessionProvider, pushNotificationHelperProvider, beekeeperConfigProvider, pushNotificationTokenManagerProvider, ioDispatcherProvider);
  }

  /**
   * Values are passed by position, and all nine parameter types here differ. As long as the
   * constructor declares these same types, putting them in the wrong order fails to compile rather
   * than silently swapping dependencies.
   */
  public static VideoCallManager newInstance(Application applicationContext,
      GetCallTokenUseCaseType getCallToken,
      GetCallServiceConfigurationType getCallServiceConfiguration, FeatureFlags featureFlags,
      UserSession userSession, PushNotificationHelper pushNotificationHelper,
      BeekeeperConfig beekeeperConfig,
      PushNotificationTokenManager pushNotificationTokenManager, CoroutineDispatcher ioDispatcher) {
    return new VideoCallManager(applicationContext, getCallToken, getCallServiceConfiguration, featureFlags, userSession, pushNotificationHelper, beekeeperConfig, pushNotificationTokenManager, ioDispatcher);
  }
}
