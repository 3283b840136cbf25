/*
 * Builds GroupChatLookupUseCase objects for Dagger injection from three dependencies: a group chat
 * repository, a scheduler provider and a retrier typed over sets of strings. create wraps the
 * three javax.inject providers into a factory, get pulls one value from each provider, and
 * newInstance passes them straight to the use case constructor. The factory keeps no state besides
 * the three providers.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.sdk.core.network.DataFetchRetrier;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class GroupChatLookupUseCase_Factory implements Factory<GroupChatLookupUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The type argument Set<String> is part of the binding key, so only a retrier bound with exactly
   * this generic type can satisfy this provider.
   */
  private final Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider;

  public GroupChatLookupUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataFetchRetrierProvider = dataFetchRetrierProvider;
  }

  @Override
  public GroupChatLookupUseCase get() {
    // Every call asks all three providers again, in constructor argument order, so whether two use
    // cases share a repository or scheduler is decided by those providers and not by this factory.
    return newInstance(groupChatRepositoryProvider.get(), schedulerProvider.get(), dataFetchRetrierProvider.get());
  }

  public static GroupChatLookupUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider) {
    return new GroupChatLookupUseCase_Factory(groupChatRepositoryProvider, schedulerProvider, dataFetchRetrierProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static GroupChatLookupUseCase newInstance(GroupChatRepository groupChatRepository,
      SchedulerProvider schedulerProvider, DataFetchRetrier<Set<String>> dataFetchRetrier) {
    return new GroupChatLookupUseCase(groupChatRepository, schedulerProvider, dataFetchRetrier);
  }
}
