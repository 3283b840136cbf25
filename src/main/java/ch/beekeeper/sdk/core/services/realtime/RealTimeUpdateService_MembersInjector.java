/*
 * Fills the injectable fields of a RealTimeUpdateService that already exists. injectMembers reads
 * one value from each of three providers, writes the preferences through the base service's
 * injector, and then writes the Realm factory and the update filters through the static setters
 * here.
 */
package ch.beekeeper.sdk.core.services.realtime;

import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealTimeUpdateService_MembersInjector implements MembersInjector<RealTimeUpdateService> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealTimeUpdateFilters> realTimeUpdateFiltersProvider;

  public RealTimeUpdateService_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealTimeUpdateFilters> realTimeUpdateFiltersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.realTimeUpdateFiltersProvider = realTimeUpdateFiltersProvider;
  }

  public static MembersInjector<RealTimeUpdateService> create(
      Provider<UserPreferences> preferencesProvider, Provider<RealmFactory> realmFactoryProvider,
      Provider<RealTimeUpdateFilters> realTimeUpdateFiltersProvider) {
    return new RealTimeUpdateService_MembersInjector(preferencesProvider, realmFactoryProvider, realTimeUpdateFiltersProvider);
  }

  /**
   * Order follows the class hierarchy: the inherited preferences field is set first via
   * BaseRealTimeService_MembersInjector, then this class's own fields; each provider is queried
   * once per injection.
   */
  @Override
  public void injectMembers(RealTimeUpdateService instance) {
    BaseRealTimeService_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectRealTimeUpdateFilters(instance, realTimeUpdateFiltersProvider.get());
  }

  /**
   * Writes the field directly from another class, so the field cannot be private; being static, it
   * can be called without an injector instance.
   */
  public static void injectRealmFactory(RealTimeUpdateService instance,
      RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectRealTimeUpdateFilters(RealTimeUpdateService instance,
      RealTimeUpdateFilters realTimeUpdateFilters) {
    instance.realTimeUpdateFilters = realTimeUpdateFilters;
  }
}
