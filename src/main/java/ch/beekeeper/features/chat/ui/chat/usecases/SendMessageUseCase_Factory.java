package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider;

  private final Provider<TrackChatMessageSentUseCase> trackChatMessageSentUseCaseProvider;

  private final Provider<TrackChatMentionSentUseCase> trackChatMentionSentUseCaseProvider;

  private final Provider<Clock> clockProvider;

  public SendMessageUseCase_Factory(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider,
      Provider<TrackChatMessageSentUseCase> trackChatMessageSentUseCaseProvider,
      Provider<TrackChatMentionSentUseCase> trackChatMentionSentUseCaseProvider,
      Provider<Clock> clockProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageSendingWorkerStarterProvider = messageSendingWorkerStarterProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.getNextMessageParametersUseCaseProvider = getNextMessageParametersUseCaseProvider;
    this.trackChatMessageSentUseCaseProvider = trackChatMessageSentUseCaseProvider;
    this.trackChatMentionSentUseCaseProvider = trackChatMentionSentUseCaseProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SendMessageUseCase get() {
    return newInstance(chatStateAddonRepositoryProvider.get(), messageRepositoryProvider.get(), messageSendingWorkerStarterProvider.get(), schedulerProviderProvider.get(), getNextMessageParametersUseCaseProvider.get(), trackChatMessageSentUseCaseProvider.get(), trackChatMentionSentUseCaseProvider.get(), clockProvider.get());
  }

  public static SendMessageUseCase_Factory create(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider,
      Provider<TrackChatMessageSentUseCase> trackChatMessageSentUseCaseProvider,
      Provider<TrackChatMentionSentUseCase> trackChatMentionSentUseCaseProvider,
      Provider<Clock> clockProvider) {
    return new SendMessageUseCase_Factory(chatStateAddonRepositoryProvider, messageRepositoryProvider, messageSendingWorkerStarterProvider, schedulerProviderProvider, getNextMessageParametersUseCaseProvider, trackChatMessageSentUseCaseProvider, trackChatMentionSentUseCaseProvider, clockProvider);
  }

  public static SendMessageUseCase newInstance(ChatStateAddonRepository chatStateAddonRepository, MessageRepository messageRepository, MessageSendingWorker.Starter messageSendingWorkerStarter, SchedulerProvider schedulerProvider, GetNextMessageParametersUseCase getNextMessageParametersUseCase, TrackChatMessageSentUseCase trackChatMessageSentUseCase, TrackChatMentionSentUseCase trackChatMentionSentUseCase, Clock clock) {
    return new SendMessageUseCase(chatStateAddonRepository, messageRepository, messageSendingWorkerStarter, schedulerProvider, getNextMessageParametersUseCase, trackChatMessageSentUseCase, trackChatMentionSentUseCase, clock);
  }
}
