/*
 * Builds PushNotificationHelper objects from a Context. get resolves the Context provider and
 * calls newInstance, so every call yields a new helper.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationHelper_Factory implements Factory<PushNotificationHelper> {
  private final Provider<Context> contextProvider;

  public PushNotificationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PushNotificationHelper_Factory create(Provider<Context> contextProvider) {
    return new PushNotificationHelper_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build a helper without a provider.
   */
  public static PushNotificationHelper newInstance(Context context) {
    return new PushNotificationHelper(context);
  }
}
