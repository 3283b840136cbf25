/*
 * Supplies SystemNotificationsCreator objects from a Context provider: get() asks the provider for
 * a Context on every call and passes it to newInstance, which constructs a new creator.
 */
package ch.beekeeper.sdk.core.pushnotifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNotificationsCreator_Factory implements Factory<SystemNotificationsCreator> {
  private final Provider<Context> contextProvider;

  public SystemNotificationsCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemNotificationsCreator get() {
    return newInstance(contextProvider.get());
  }

  public static SystemNotificationsCreator_Factory create(Provider<Context> contextProvider) {
    return new SystemNotificationsCreator_Factory(contextProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a Context.
   */
  public static SystemNotificationsCreator newInstance(Context context) {
    return new SystemNotificationsCreator(context);
  }
}
