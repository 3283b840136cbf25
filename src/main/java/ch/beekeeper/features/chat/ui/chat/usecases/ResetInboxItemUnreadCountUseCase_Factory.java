package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ResetInboxItemUnreadCountUseCase_Factory implements Factory<ResetInboxItemUnreadCountUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  public ResetInboxItemUnreadCountUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public ResetInboxItemUnreadCountUseCase get() {
    return newInstance(messageRepositoryProvider.get(), inboxRepositoryProvider.get());
  }

  public static ResetInboxItemUnreadCountUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new ResetInboxItemUnreadCountUseCase_Factory(messageRepositoryProvider, inboxRepositoryProvider);
  }

  public static ResetInboxItemUnreadCountUseCase newInstance(MessageRepository messageRepository, InboxRepository inboxRepository) {
    return new ResetInboxItemUnreadCountUseCase(messageRepository, inboxRepository);
  }
}
