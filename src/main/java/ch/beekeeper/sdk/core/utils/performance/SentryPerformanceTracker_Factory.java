/*
 * Dagger factory for SentryPerformanceTracker, which needs no dependencies.
 */
package ch.beekeeper.sdk.core.utils.performance;

import dagger.internal.Factory;

public final class SentryPerformanceTracker_Factory implements Factory<SentryPerformanceTracker> {
  @Override
  public SentryPerformanceTracker get() {
    return newInstance();
  }

  public static SentryPerformanceTracker_Factory create() {
    // The factory holds no state, so one shared instance serves every create call. The holder
    // class builds it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static SentryPerformanceTracker newInstance() {
    // Returns a new tracker on each call.
    return new SentryPerformanceTracker();
  }

  private static final class InstanceHolder {
    private static final SentryPerformanceTracker_Factory INSTANCE = new SentryPerformanceTracker_Factory();
  }
}
