/*
 * Supplies FetchGroupChatMetadataUseCase instances to Dagger from three stored Providers: the
 * group chat repository, FetchAndStoreGroupChatMembersUseCase and the sync back-off configuration.
 * Nothing is resolved when the factory is built, whether through the constructor or through
 * create. get asks each provider once per call and hands the values to newInstance, which runs the
 * use case's constructor. The members-fetching use case is itself an injected dependency, so
 * resolving it can pull in that use case's own dependencies first.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase;
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchGroupChatMetadataUseCase_Factory implements Factory<FetchGroupChatMetadataUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider;

  private final Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider;

  /**
   * Only assigns the fields, which keeps provider lookups out of construction and lets the factory
   * be wired before any dependency exists.
   */
  public FetchGroupChatMetadataUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider,
      Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.fetchAndStoreGroupChatMembersUseCaseProvider = fetchAndStoreGroupChatMembersUseCaseProvider;
    this.syncBackOffConfigurationProvider = syncBackOffConfigurationProvider;
  }

  @Override
  public FetchGroupChatMetadataUseCase get() {
    // There is one provider lookup per argument, in parameter order. Calling get twice gives two
    // distinct use case objects because newInstance always invokes the constructor.
    return newInstance(groupChatRepositoryProvider.get(), fetchAndStoreGroupChatMembersUseCaseProvider.get(), syncBackOffConfigurationProvider.get());
  }

  public static FetchGroupChatMetadataUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider,
      Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider) {
    return new FetchGroupChatMetadataUseCase_Factory(groupChatRepositoryProvider, fetchAndStoreGroupChatMembersUseCaseProvider, syncBackOffConfigurationProvider);
  }

  /**
   * This static entry point bypasses the providers and forwards its arguments unchanged and in the
   * same order, with no null check here.
   */
  public static FetchGroupChatMetadataUseCase newInstance(GroupChatRepository groupChatRepository,
      FetchAndStoreGroupChatMembersUseCase fetchAndStoreGroupChatMembersUseCase,
      SyncBackOffConfiguration syncBackOffConfiguration) {
    return new FetchGroupChatMetadataUseCase(groupChatRepository, fetchAndStoreGroupChatMembersUseCase, syncBackOffConfiguration);
  }
}
