/*
 * Creates PaginatedInboxBinUseCase objects from an inbox repository and a group chat delete use
 * case, both taken from providers at get time and forwarded through newInstance.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.xmpp.usecases.DeleteGroupChatUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaginatedInboxBinUseCase_Factory implements Factory<PaginatedInboxBinUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider;

  /**
   * Stores the two providers without calling them.
   */
  public PaginatedInboxBinUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.deleteGroupChatUseCaseProvider = deleteGroupChatUseCaseProvider;
  }

  @Override
  public PaginatedInboxBinUseCase get() {
    // The repository provider is called first and the delete use case provider second; each get
    // yields a distinct use case.
    return newInstance(inboxRepositoryProvider.get(), deleteGroupChatUseCaseProvider.get());
  }

  public static PaginatedInboxBinUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider) {
    return new PaginatedInboxBinUseCase_Factory(inboxRepositoryProvider, deleteGroupChatUseCaseProvider);
  }

  /**
   * Direct construction from already resolved dependencies, in constructor order.
   */
  public static PaginatedInboxBinUseCase newInstance(InboxRepository inboxRepository,
      DeleteGroupChatUseCase deleteGroupChatUseCase) {
    return new PaginatedInboxBinUseCase(inboxRepository, deleteGroupChatUseCase);
  }
}
