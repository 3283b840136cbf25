/*
 * Supplies MoreAnalytics objects, which need no dependencies, through a single shared factory
 * whose get() constructs a new instance per call.
 */
package ch.beekeeper.sdk.core.analytics.domains;

import dagger.internal.Factory;

public final class MoreAnalytics_Factory implements Factory<MoreAnalytics> {
  private static final class InstanceHolder {
    private static final MoreAnalytics_Factory INSTANCE = new MoreAnalytics_Factory();
  }

  @Override
  public MoreAnalytics get() {
    return newInstance();
  }

  /**
   * Returns the holder's lazily created instance, not a new factory.
   */
  public static MoreAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoreAnalytics newInstance() {
    return new MoreAnalytics();
  }
}
