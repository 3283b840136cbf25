/*
 * Builds ObserveOutgoingChatMessagesUseCase for Dagger by resolving a MessageRepository from the
 * stored provider and handing it to the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ObserveOutgoingChatMessagesUseCase_Factory implements Factory<ObserveOutgoingChatMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public ObserveOutgoingChatMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ObserveOutgoingChatMessagesUseCase get() {
    // The repository is requested each time get runs, so this factory never holds a repository
    // itself.
    return newInstance(messageRepositoryProvider.get());
  }

  public static ObserveOutgoingChatMessagesUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider) {
    return new ObserveOutgoingChatMessagesUseCase_Factory(messageRepositoryProvider);
  }

  // Can also be called directly with an existing MessageRepository, skipping the provider lookup.
  public static ObserveOutgoingChatMessagesUseCase newInstance(MessageRepository messageRepository) {
    return new ObserveOutgoingChatMessagesUseCase(messageRepository);
  }
}
