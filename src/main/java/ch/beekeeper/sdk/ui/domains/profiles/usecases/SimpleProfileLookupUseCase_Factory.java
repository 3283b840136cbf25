/*
 * Builds SimpleProfileLookupUseCase from a profile repository, a scheduler source and a retrier
 * typed for sets of strings. The three providers are stored unresolved and read only inside get(),
 * which feeds them in constructor order to newInstance.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.network.DataFetchRetrier;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SimpleProfileLookupUseCase_Factory implements Factory<SimpleProfileLookupUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Holds a provider of SchedulerProvider, not a scheduler itself; its get() yields the
   * SchedulerProvider object that is passed to the use case.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The type argument Set<String> is part of the binding key, so a DataFetchRetrier bound with a
   * different type argument will not satisfy this dependency.
   */
  private final Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider;

  public SimpleProfileLookupUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataFetchRetrierProvider = dataFetchRetrierProvider;
  }

  @Override
  public SimpleProfileLookupUseCase get() {
    // Resolves the repository, the scheduler source and the retrier in that order and builds a new
    // use case on every call.
    return newInstance(profileRepositoryProvider.get(), schedulerProvider.get(), dataFetchRetrierProvider.get());
  }

  public static SimpleProfileLookupUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider) {
    return new SimpleProfileLookupUseCase_Factory(profileRepositoryProvider, schedulerProvider, dataFetchRetrierProvider);
  }

  public static SimpleProfileLookupUseCase newInstance(ProfileRepository profileRepository,
      SchedulerProvider schedulerProvider, DataFetchRetrier<Set<String>> dataFetchRetrier) {
    return new SimpleProfileLookupUseCase(profileRepository, schedulerProvider, dataFetchRetrier);
  }
}
