package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class CancelMessageSendingUseCase_Factory implements Factory<CancelMessageSendingUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public CancelMessageSendingUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public CancelMessageSendingUseCase get() {
    return newInstance(messageRepositoryProvider.get());
  }

  public static CancelMessageSendingUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider) {
    return new CancelMessageSendingUseCase_Factory(messageRepositoryProvider);
  }

  public static CancelMessageSendingUseCase newInstance(MessageRepository messageRepository) {
    return new CancelMessageSendingUseCase(messageRepository);
  }
}
