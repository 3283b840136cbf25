/*
 * Dagger factory for UserSessionAnalytics; with no dependencies, one shared factory sits in a
 * lazily loaded holder class, and each get() builds a new analytics object.
 */
package ch.beekeeper.sdk.core.analytics.domains;

import dagger.internal.Factory;

public final class UserSessionAnalytics_Factory implements Factory<UserSessionAnalytics> {
  @Override
  public UserSessionAnalytics get() {
    return newInstance();
  }

  public static UserSessionAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSessionAnalytics newInstance() {
    return new UserSessionAnalytics();
  }

  private static final class InstanceHolder {
    private static final UserSessionAnalytics_Factory INSTANCE = new UserSessionAnalytics_Factory();
  }
}
