/*
 * Builds DataFetchRetrier objects for Dagger from a SchedulerProvider, the ConnectivityService and
 * a CoroutineScope. The factory is generic in DataType only to match the DataFetchRetrier it
 * returns, and none of its providers depend on that type. get() resolves the three providers in
 * order and passes them to newInstance, so each call returns a new retrier.
 */
package ch.beekeeper.sdk.core.network;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DataFetchRetrier_Factory<DataType> implements Factory<DataFetchRetrier<DataType>> {
  /**
   * This field is a Provider of SchedulerProvider; calling get() on it yields the
   * SchedulerProvider that is handed to the retrier.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<CoroutineScope> mainScopeProvider;

  public DataFetchRetrier_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    this.schedulerProvider = schedulerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.mainScopeProvider = mainScopeProvider;
  }

  @Override
  public DataFetchRetrier<DataType> get() {
    return newInstance(schedulerProvider.get(), connectivityServiceProvider.get(), mainScopeProvider.get());
  }

  /**
   * The type argument is inferred at the call site, so one set of providers can back factories for
   * several data types; because generics are erased, DataType affects only compile-time checks.
   */
  public static <DataType> DataFetchRetrier_Factory<DataType> create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    return new DataFetchRetrier_Factory<>(schedulerProvider, connectivityServiceProvider, mainScopeProvider);
  }

  public static <DataType> DataFetchRetrier<DataType> newInstance(
      SchedulerProvider schedulerProvider, ConnectivityService connectivityService,
      CoroutineScope mainScope) {
    return new DataFetchRetrier<>(schedulerProvider, connectivityService, mainScope);
  }
}
