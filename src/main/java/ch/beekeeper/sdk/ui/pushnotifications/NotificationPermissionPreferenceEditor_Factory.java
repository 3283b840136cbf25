/*
 * Builds NotificationPermissionPreferenceEditor objects from a Context. get resolves the provider
 * and passes the value to newInstance, so each call constructs a new editor.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionPreferenceEditor_Factory implements Factory<NotificationPermissionPreferenceEditor> {
  private final Provider<Context> contextProvider;

  public NotificationPermissionPreferenceEditor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPermissionPreferenceEditor get() {
    // The Context is looked up on every call, so each new editor gets whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static NotificationPermissionPreferenceEditor_Factory create(
      Provider<Context> contextProvider) {
    return new NotificationPermissionPreferenceEditor_Factory(contextProvider);
  }

  public static NotificationPermissionPreferenceEditor newInstance(Context context) {
    return new NotificationPermissionPreferenceEditor(context);
  }
}
