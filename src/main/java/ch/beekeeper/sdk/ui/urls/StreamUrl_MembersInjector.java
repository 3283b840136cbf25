/*
 * Supplies a StreamUrl with its RealmFactory after the object already exists. injectMembers takes
 * one RealmFactory from the provider, and injectRealmFactory writes it directly into the field, so
 * that field must be visible from this package.
 */
package ch.beekeeper.sdk.ui.urls;

import ch.beekeeper.sdk.core.database.factory.RealmFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamUrl_MembersInjector implements MembersInjector<StreamUrl> {
  private final Provider<RealmFactory> realmFactoryProvider;

  public StreamUrl_MembersInjector(Provider<RealmFactory> realmFactoryProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
  }

  public static MembersInjector<StreamUrl> create(Provider<RealmFactory> realmFactoryProvider) {
    return new StreamUrl_MembersInjector(realmFactoryProvider);
  }

  @Override
  public void injectMembers(StreamUrl instance) {
    injectRealmFactory(instance, realmFactoryProvider.get());
  }

  public static void injectRealmFactory(StreamUrl instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }
}
