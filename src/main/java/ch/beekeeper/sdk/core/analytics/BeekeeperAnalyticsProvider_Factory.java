/*
 * Supplies BeekeeperAnalyticsProvider objects to the dependency-injection graph. It takes a
 * BeekeeperStreamsAnalytics from a held Provider and passes it to the constructor. create() builds
 * the factory, and get() builds each instance.
 */
package ch.beekeeper.sdk.core.analytics;

import ch.beekeeper.sdk.core.analytics.domains.streams.BeekeeperStreamsAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperAnalyticsProvider_Factory implements Factory<BeekeeperAnalyticsProvider> {
  private final Provider<BeekeeperStreamsAnalytics> streamsAnalyticsProvider;

  public BeekeeperAnalyticsProvider_Factory(
      Provider<BeekeeperStreamsAnalytics> streamsAnalyticsProvider) {
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
  }

  @Override
  public BeekeeperAnalyticsProvider get() {
    // The streams analytics is requested from the provider on every call, so each get() returns a
    // new provider object.
    return newInstance(streamsAnalyticsProvider.get());
  }

  public static BeekeeperAnalyticsProvider_Factory create(
      Provider<BeekeeperStreamsAnalytics> streamsAnalyticsProvider) {
    return new BeekeeperAnalyticsProvider_Factory(streamsAnalyticsProvider);
  }

  public static BeekeeperAnalyticsProvider newInstance(
      BeekeeperStreamsAnalytics streamsAnalytics) {
    return new BeekeeperAnalyticsProvider(streamsAnalytics);
  }
}
