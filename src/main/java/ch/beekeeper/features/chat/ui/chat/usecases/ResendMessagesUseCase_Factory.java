package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.sdk.core.utils.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ResendMessagesUseCase_Factory implements Factory<ResendMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider;

  private final Provider<Clock> clockProvider;

  public ResendMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider,
      Provider<Clock> clockProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageSendingWorkerStarterProvider = messageSendingWorkerStarterProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ResendMessagesUseCase get() {
    return newInstance(messageRepositoryProvider.get(), messageSendingWorkerStarterProvider.get(), clockProvider.get());
  }

  public static ResendMessagesUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider,
      Provider<Clock> clockProvider) {
    return new ResendMessagesUseCase_Factory(messageRepositoryProvider, messageSendingWorkerStarterProvider, clockProvider);
  }

  public static ResendMessagesUseCase newInstance(MessageRepository messageRepository, MessageSendingWorker.Starter messageSendingWorkerStarter, Clock clock) {
    return new ResendMessagesUseCase(messageRepository, messageSendingWorkerStarter, clock);
  }
}
