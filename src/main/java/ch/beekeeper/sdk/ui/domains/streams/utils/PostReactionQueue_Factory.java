/*
 * Builds PostReactionQueue instances for Dagger from two providers: a set of real-time update
 * filters and a coroutine dispatcher. get() takes one value from each provider and hands them to
 * newInstance, which calls the constructor. create is the static way to build the factory from its
 * providers.
 */
package ch.beekeeper.sdk.ui.domains.streams.utils;

import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateFilters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostReactionQueue_Factory implements Factory<PostReactionQueue> {
  private final Provider<RealTimeUpdateFilters> realTimeUpdateFiltersProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PostReactionQueue_Factory(Provider<RealTimeUpdateFilters> realTimeUpdateFiltersProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.realTimeUpdateFiltersProvider = realTimeUpdateFiltersProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostReactionQueue get() {
    // Each call asks both providers again and constructs a new queue. Whether queues share the
    // same filters and dispatcher depends on how those providers were bound.
    return newInstance(realTimeUpdateFiltersProvider.get(), ioDispatcherProvider.get());
  }

  public static PostReactionQueue_Factory create(
      Provider<RealTimeUpdateFilters> realTimeUpdateFiltersProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostReactionQueue_Factory(realTimeUpdateFiltersProvider, ioDispatcherProvider);
  }

  public static PostReactionQueue newInstance(RealTimeUpdateFilters realTimeUpdateFilters,
      CoroutineDispatcher ioDispatcher) {
    return new PostReactionQueue(realTimeUpdateFilters, ioDispatcher);
  }
}
