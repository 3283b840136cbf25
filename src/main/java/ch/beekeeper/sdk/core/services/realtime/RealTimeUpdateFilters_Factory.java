/*
 * Creates RealTimeUpdateFilters, which take no dependencies; create() returns one shared factory
 * from a lazily initialised holder class, while get() builds a new filters object on each call.
 */
package ch.beekeeper.sdk.core.services.realtime;

import dagger.internal.Factory;

public final class RealTimeUpdateFilters_Factory implements Factory<RealTimeUpdateFilters> {
  @Override
  public RealTimeUpdateFilters get() {
    return newInstance();
  }

  public static RealTimeUpdateFilters_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealTimeUpdateFilters newInstance() {
    return new RealTimeUpdateFilters();
  }

  private static final class InstanceHolder {
    private static final RealTimeUpdateFilters_Factory INSTANCE = new RealTimeUpdateFilters_Factory();
  }
}
