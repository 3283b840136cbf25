/*
 * Builds PushNotificationPublisher objects from eight dependencies: a Context, BeekeeperColors,
 * PushNotificationHelper, the use case that loads all account details, notification channels, the
 * dynamic shortcuts handler, the sub-text use case and BeekeeperConfig. get resolves all eight
 * providers in constructor order and passes the values to newInstance, so no dependency is
 * deferred and each call yields a new publisher. create wraps the providers in a factory, while
 * newInstance builds a publisher from values already in hand.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetNotificationSubTextUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationPublisher_Factory implements Factory<PushNotificationPublisher> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the color set the publisher is built with; it is resolved on each get call, right
   * after the Context.
   */
  private final Provider<BeekeeperColors> beekeeperColorsProvider;

  private final Provider<PushNotificationHelper> pushNotificationsHelperProvider;

  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<PushNotificationChannels> pushNotificationChannelsProvider;

  private final Provider<DynamicShortcutsHandler> dynamicShortcutsHandlerProvider;

  private final Provider<GetNotificationSubTextUseCase> getNotificationSubTextUseCaseProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  /**
   * Each argument is stored as it is, and no provider is resolved until get runs, so building the
   * factory triggers none of the eight dependencies.
   */
  public PushNotificationPublisher_Factory(Provider<Context> contextProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider,
      Provider<PushNotificationHelper> pushNotificationsHelperProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<DynamicShortcutsHandler> dynamicShortcutsHandlerProvider,
      Provider<GetNotificationSubTextUseCase> getNotificationSubTextUseCaseProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider) {
    this.contextProvider = contextProvider;
    this.beekeeperColorsProvider = beekeeperColorsProvider;
    this.pushNotificationsHelperProvider = pushNotificationsHelperProvider;
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.pushNotificationChannelsProvider = pushNotificationChannelsProvider;
    this.dynamicShortcutsHandlerProvider = dynamicShortcutsHandlerProvider;
    this.getNotificationSubTextUseCaseProvider = getNotificationSubTextUseCaseProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
  }

  @Override
  public PushNotificationPublisher get() {
    // Resolution runs left to right, from Context to BeekeeperConfig. If any provider throws, the
    // ones before it have already been called and no publisher is made. Because every value is
    // fetched here, each get call costs eight provider lookups.
    return newInstance(contextProvider.get(), beekeeperColorsProvider.get(), pushNotificationsHelperProvider.get(), loadAllAccountsDetailsUseCaseProvider.get(), pushNotificationChannelsProvider.get(), dynamicShortcutsHandlerProvider.get(), getNotificationSubTextUseCaseProvider.get(), beekeeperConfigProvider.get());
  }

  public static PushNotificationPublisher_Factory create(Provider<Context> contextProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider,
      Provider<PushNotificationHelper> pushNotificationsHelperProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<DynamicShortcutsHandler> dynamicShortcutsHandlerProvider,
      Provider<GetNotificationSubTextUseCase> getNotificationSubTextUseCaseProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider) {
    return new PushNotificationPublisher_Factory(contextProvider, beekeeperColorsProvider, pushNotificationsHelperProvider, loadAllAccountsDetailsUseCaseProvider, pushNotificationChannelsProvider, dynamicShortcutsHandlerProvider, getNotificationSubTextUseCaseProvider, beekeeperConfigProvider);
  }

  /**
   * Takes only resolved values, unlike the handler and cleaner factories in this package that
   * accept a PushNotificationStorage provider. The arguments go to the constructor in the order
   * received.
   */
  public static PushNotificationPublisher newInstance(Context context, BeekeeperColors beekeeperColors,
      PushNotificationHelper pushNotificationsHelper,
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase,
      PushNotificationChannels pushNotificationChannels,
      DynamicShortcutsHandler dynamicShortcutsHandler,
      GetNotificationSubTextUseCase getNotificationSubTextUseCase, BeekeeperConfig beekeeperConfig) {
    return new PushNotificationPublisher(context, beekeeperColors, pushNotificationsHelper, loadAllAccountsDetailsUseCase, pushNotificationChannels, dynamicShortcutsHandler, getNotificationSubTextUseCase, beekeeperConfig);
  }
}
