/*
 * Dagger members injector that fills the config, permission checker and user preferences fields of
 * an AppUpgradeHandler that already exists. The providers are stored at construction. Each
 * injectMembers call asks every provider for a value again and writes it into the matching field.
 * The static inject methods each set one field directly from a value passed in, so a single field
 * can be set without any provider.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpgradeHandler_MembersInjector implements MembersInjector<AppUpgradeHandler> {
  private final Provider<BeekeeperConfig> configProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public AppUpgradeHandler_MembersInjector(Provider<BeekeeperConfig> configProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.configProvider = configProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AppUpgradeHandler> create(Provider<BeekeeperConfig> configProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new AppUpgradeHandler_MembersInjector(configProvider, permissionCheckerProvider,
        preferencesProvider);
  }

  /**
   * Fields are set in the order config, permission checker, preferences. If a provider throws, the
   * fields after it keep their old values.
   */
  @Override
  public void injectMembers(AppUpgradeHandler instance) {
    injectConfig(instance, configProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectConfig(AppUpgradeHandler instance, BeekeeperConfig config) {
    instance.config = config;
  }

  public static void injectPermissionChecker(AppUpgradeHandler instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectPreferences(AppUpgradeHandler instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
