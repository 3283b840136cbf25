/*
 * Builds PushNotificationStorage objects for Dagger, taking a RealmFactory from the injected
 * provider each time one is requested.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.database.factory.RealmFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationStorage_Factory implements Factory<PushNotificationStorage> {
  private final Provider<ch.beekeeper.sdk.core.database.factory.RealmFactory> realmFactoryProvider;

  public PushNotificationStorage_Factory(Provider<RealmFactory> realmFactoryProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
  }

  @Override
  public PushNotificationStorage get() {
    // Each call asks the provider for a RealmFactory and builds a new storage object; whether that
    // RealmFactory is shared depends on how the provider is bound.
    return newInstance(realmFactoryProvider.get());
  }

  public static PushNotificationStorage_Factory create(
      Provider<RealmFactory> realmFactoryProvider) {
    return new PushNotificationStorage_Factory(realmFactoryProvider);
  }

  public static PushNotificationStorage newInstance(RealmFactory realmFactory) {
    return new PushNotificationStorage(realmFactory);
  }
}
