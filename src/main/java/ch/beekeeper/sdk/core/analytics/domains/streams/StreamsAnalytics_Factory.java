/*
 * Supplies StreamsAnalytics objects, which need no dependencies, through one shared factory that
 * is created lazily in its holder class. Each get() constructs a new instance.
 */
package ch.beekeeper.sdk.core.analytics.domains.streams;

import dagger.internal.Factory;

public final class StreamsAnalytics_Factory implements Factory<StreamsAnalytics> {
  private static final class InstanceHolder {
    private static final StreamsAnalytics_Factory INSTANCE = new StreamsAnalytics_Factory();
  }

  @Override
  public StreamsAnalytics get() {
    return newInstance();
  }

  public static StreamsAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Needs no arguments, so callers can use it without a factory.
   */
  public static StreamsAnalytics newInstance() {
    return new StreamsAnalytics();
  }
}
