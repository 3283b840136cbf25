/*
 * Dagger factory for GetChatsWithFailedMessagesUseCase, whose only dependency is a
 * MessageRepository. The constructor and create store the Provider. get resolves it and passes the
 * repository to newInstance, which calls the constructor directly, so newInstance also works
 * without a Provider.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class GetChatsWithFailedMessagesUseCase_Factory implements Factory<GetChatsWithFailedMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public GetChatsWithFailedMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetChatsWithFailedMessagesUseCase get() {
    // The repository is taken from the Provider on each call and is not cached in this factory.
    return newInstance(messageRepositoryProvider.get());
  }

  public static GetChatsWithFailedMessagesUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider) {
    return new GetChatsWithFailedMessagesUseCase_Factory(messageRepositoryProvider);
  }

  public static GetChatsWithFailedMessagesUseCase newInstance(MessageRepository messageRepository) {
    return new GetChatsWithFailedMessagesUseCase(messageRepository);
  }
}
