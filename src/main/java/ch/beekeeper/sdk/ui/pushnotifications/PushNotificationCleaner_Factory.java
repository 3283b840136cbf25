/*
 * Builds PushNotificationCleaner objects from a Context, PushNotificationChannels, a
 * PushNotificationStorage provider and a DynamicShortcutsHandler. get resolves three of the four
 * providers in parameter order and forwards the storage provider unresolved. The cleaner thus
 * receives a way to fetch storage rather than a storage instance, and each get call constructs a
 * new cleaner.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationCleaner_Factory implements Factory<PushNotificationCleaner> {
  private final Provider<Context> contextProvider;

  private final Provider<PushNotificationChannels> pushNotificationChannelsProvider;

  /**
   * Kept as a provider and forwarded as one; this class never calls get on it.
   */
  private final Provider<PushNotificationStorage> pushNotificationStorageProvider;

  private final Provider<DynamicShortcutsHandler> dynamicShortcutsHandlerProvider;

  public PushNotificationCleaner_Factory(Provider<Context> contextProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<PushNotificationStorage> pushNotificationStorageProvider,
      Provider<DynamicShortcutsHandler> dynamicShortcutsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.pushNotificationChannelsProvider = pushNotificationChannelsProvider;
    this.pushNotificationStorageProvider = pushNotificationStorageProvider;
    this.dynamicShortcutsHandlerProvider = dynamicShortcutsHandlerProvider;
  }

  @Override
  public PushNotificationCleaner get() {
    // The Context, channels and shortcut handler are resolved here, in that order. Storage is left
    // for the cleaner to resolve, so a failure to produce storage cannot surface while the cleaner
    // is being built.
    return newInstance(contextProvider.get(), pushNotificationChannelsProvider.get(), pushNotificationStorageProvider, dynamicShortcutsHandlerProvider.get());
  }

  public static PushNotificationCleaner_Factory create(Provider<Context> contextProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<PushNotificationStorage> pushNotificationStorageProvider,
      Provider<DynamicShortcutsHandler> dynamicShortcutsHandlerProvider) {
    return new PushNotificationCleaner_Factory(contextProvider, pushNotificationChannelsProvider, pushNotificationStorageProvider, dynamicShortcutsHandlerProvider);
  }

  /**
   * The third parameter stays a Provider, so callers of this static method must also supply one,
   * matching the constructor.
   */
  public static PushNotificationCleaner newInstance(Context context,
      PushNotificationChannels pushNotificationChannels,
      Provider<PushNotificationStorage> pushNotificationStorageProvider,
      DynamicShortcutsHandler dynamicShortcutsHandler) {
    return new PushNotificationCleaner(context, pushNotificationChannels, pushNotificationStorageProvider, dynamicShortcutsHandler);
  }
}
