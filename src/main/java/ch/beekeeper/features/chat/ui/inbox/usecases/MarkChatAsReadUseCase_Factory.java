/*
 * Dagger factory for MarkChatAsReadUseCase over a single InboxRepository Provider. get pulls the
 * repository from the Provider, and newInstance passes it to the use case constructor.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MarkChatAsReadUseCase_Factory implements Factory<MarkChatAsReadUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public MarkChatAsReadUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public MarkChatAsReadUseCase get() {
    // Every call builds a new MarkChatAsReadUseCase, and nothing in this factory reuses an earlier
    // instance.
    return newInstance(inboxRepositoryProvider.get());
  }

  public static MarkChatAsReadUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider) {
    return new MarkChatAsReadUseCase_Factory(inboxRepositoryProvider);
  }

  public static MarkChatAsReadUseCase newInstance(InboxRepository inboxRepository) {
    return new MarkChatAsReadUseCase(inboxRepository);
  }
}
