/*
 * Builds PushNotificationChannels from a Context and a provider of PushNotificationStorage. get
 * resolves only the Context and hands the storage provider itself to the constructor. Storage is
 * therefore obtained later by the channels object, not when the channels object is built.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationChannels_Factory implements Factory<PushNotificationChannels> {
  private final Provider<Context> contextProvider;

  private final Provider<PushNotificationStorage> pushNotificationStorageProvider;

  public PushNotificationChannels_Factory(Provider<Context> contextProvider,
      Provider<PushNotificationStorage> pushNotificationStorageProvider) {
    this.contextProvider = contextProvider;
    this.pushNotificationStorageProvider = pushNotificationStorageProvider;
  }

  @Override
  public PushNotificationChannels get() {
    // The provider is passed on without calling get on it, so building channels never resolves
    // PushNotificationStorage here.
    return newInstance(contextProvider.get(), pushNotificationStorageProvider);
  }

  public static PushNotificationChannels_Factory create(Provider<Context> contextProvider,
      Provider<PushNotificationStorage> pushNotificationStorageProvider) {
    return new PushNotificationChannels_Factory(contextProvider, pushNotificationStorageProvider);
  }

  public static PushNotificationChannels newInstance(Context context,
      Provider<PushNotificationStorage> pushNotificationStorageProvider) {
    return new PushNotificationChannels(context, pushNotificationStorageProvider);
  }
}
