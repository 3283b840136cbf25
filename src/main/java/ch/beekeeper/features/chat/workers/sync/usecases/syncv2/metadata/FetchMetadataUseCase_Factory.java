/*
 * Creates FetchMetadataUseCase objects for Dagger. The use case takes the group-chat metadata use
 * case, the chat profiles use case and the inbox repository. The first two arguments are the same
 * types the neighbouring factories in this package build, so one get call here can set off lookups
 * for their dependencies too. get resolves the three providers once each, left to right, and
 * newInstance then runs the constructor, producing a new object on every call.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMetadataUseCase_Factory implements Factory<FetchMetadataUseCase> {
  private final Provider<FetchGroupChatMetadataUseCase> fetchGroupChatMetadataUseCaseProvider;

  private final Provider<FetchChatProfilesUseCase> fetchChatProfilesUseCaseProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  /**
   * Only stores the providers, so creating this factory resolves nothing.
   */
  public FetchMetadataUseCase_Factory(
      Provider<FetchGroupChatMetadataUseCase> fetchGroupChatMetadataUseCaseProvider,
      Provider<FetchChatProfilesUseCase> fetchChatProfilesUseCaseProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    this.fetchGroupChatMetadataUseCaseProvider = fetchGroupChatMetadataUseCaseProvider;
    this.fetchChatProfilesUseCaseProvider = fetchChatProfilesUseCaseProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public FetchMetadataUseCase get() {
    return newInstance(fetchGroupChatMetadataUseCaseProvider.get(), fetchChatProfilesUseCaseProvider.get(), inboxRepositoryProvider.get());
  }

  public static FetchMetadataUseCase_Factory create(
      Provider<FetchGroupChatMetadataUseCase> fetchGroupChatMetadataUseCaseProvider,
      Provider<FetchChatProfilesUseCase> fetchChatProfilesUseCaseProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new FetchMetadataUseCase_Factory(fetchGroupChatMetadataUseCaseProvider, fetchChatProfilesUseCaseProvider, inboxRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the two use cases and the repository build the metadata use
   * case without going through providers. The arguments are passed to the constructor as given.
   */
  public static FetchMetadataUseCase newInstance(
      FetchGroupChatMetadataUseCase fetchGroupChatMetadataUseCase,
      FetchChatProfilesUseCase fetchChatProfilesUseCase, InboxRepository inboxRepository) {
    return new FetchMetadataUseCase(fetchGroupChatMetadataUseCase, fetchChatProfilesUseCase, inboxRepository);
  }
}
