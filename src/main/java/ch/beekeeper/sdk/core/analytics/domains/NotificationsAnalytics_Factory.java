/*
 * Dagger factory for the dependency-free NotificationsAnalytics; create() returns one shared,
 * lazily built factory, while get() builds a new object each time.
 */
package ch.beekeeper.sdk.core.analytics.domains;

import dagger.internal.Factory;

public final class NotificationsAnalytics_Factory implements Factory<NotificationsAnalytics> {
  @Override
  public NotificationsAnalytics get() {
    return newInstance();
  }

  public static NotificationsAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsAnalytics newInstance() {
    return new NotificationsAnalytics();
  }

  private static final class InstanceHolder {
    private static final NotificationsAnalytics_Factory INSTANCE = new NotificationsAnalytics_Factory();
  }
}
