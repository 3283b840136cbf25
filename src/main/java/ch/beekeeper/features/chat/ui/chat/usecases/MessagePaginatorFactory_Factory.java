/*
 * Supplies MessagePaginatorFactory objects to Dagger. Each get call resolves a MessageRepository
 * from the stored provider and passes it to the paginator factory's constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessagePaginatorFactory_Factory implements Factory<MessagePaginatorFactory> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessagePaginatorFactory_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessagePaginatorFactory get() {
    // Returns a fresh MessagePaginatorFactory on every call, and the repository inside it is
    // whatever instance the provider yields at that moment.
    return newInstance(messageRepositoryProvider.get());
  }

  public static MessagePaginatorFactory_Factory create(Provider<MessageRepository> messageRepositoryProvider) {
    return new MessagePaginatorFactory_Factory(messageRepositoryProvider);
  }

  public static MessagePaginatorFactory newInstance(MessageRepository messageRepository) {
    return new MessagePaginatorFactory(messageRepository);
  }
}
