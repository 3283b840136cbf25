/*
 * Builds DynamicShortcutsHandler objects from a Context and a PushNotificationHelper. get resolves
 * both providers and passes the values to newInstance, which calls the constructor, so each get
 * call yields a separate handler.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicShortcutsHandler_Factory implements Factory<DynamicShortcutsHandler> {
  /**
   * Resolved on every get call, not once when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PushNotificationHelper> pushNotificationHelperProvider;

  public DynamicShortcutsHandler_Factory(Provider<Context> contextProvider,
      Provider<PushNotificationHelper> pushNotificationHelperProvider) {
    this.contextProvider = contextProvider;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
  }

  @Override
  public DynamicShortcutsHandler get() {
    // The Context is resolved before the helper, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), pushNotificationHelperProvider.get());
  }

  public static DynamicShortcutsHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<PushNotificationHelper> pushNotificationHelperProvider) {
    return new DynamicShortcutsHandler_Factory(contextProvider, pushNotificationHelperProvider);
  }

  public static DynamicShortcutsHandler newInstance(Context context,
      PushNotificationHelper pushNotificationHelper) {
    return new DynamicShortcutsHandler(context, pushNotificationHelper);
  }
}
