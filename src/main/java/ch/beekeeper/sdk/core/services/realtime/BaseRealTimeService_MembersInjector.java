/*
 * Injects UserPreferences into a BaseRealTimeService. On each injectMembers call it asks the
 * provider for a value and writes it into the service's preferences field. The static
 * injectPreferences allows the same assignment from a value the caller already holds.
 */
package ch.beekeeper.sdk.core.services.realtime;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRealTimeService_MembersInjector implements MembersInjector<BaseRealTimeService> {
  private final Provider<UserPreferences> preferencesProvider;

  public BaseRealTimeService_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseRealTimeService> create(
      Provider<UserPreferences> preferencesProvider) {
    return new BaseRealTimeService_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseRealTimeService instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Plain field assignment with no checks, so the service keeps whatever value is passed.
   */
  public static void injectPreferences(BaseRealTimeService instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
