package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class CheckFailedMessagesUseCase_Factory implements Factory<CheckFailedMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public CheckFailedMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public CheckFailedMessagesUseCase get() {
    return newInstance(messageRepositoryProvider.get());
  }

  public static CheckFailedMessagesUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider) {
    return new CheckFailedMessagesUseCase_Factory(messageRepositoryProvider);
  }

  public static CheckFailedMessagesUseCase newInstance(MessageRepository messageRepository) {
    return new CheckFailedMessagesUseCase(messageRepository);
  }
}
