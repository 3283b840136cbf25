/*
 * Builds MessageSourceUseCase for Dagger from five collaborators: MessageRepository,
 * FetchMessagesUseCase, MessagePaginatorFactory, LoadingChatMonitor and SchedulerProvider. Each is
 * held as a provider, and get resolves them one after another and passes them positionally to
 * newInstance. Because MessagePaginatorFactory and FetchMessagesUseCase also come through
 * providers, one get call can set off the construction of those objects as well.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessageSourceUseCase_Factory implements Factory<MessageSourceUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

  private final Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider;

  private final Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  // Only stores the five providers and resolves nothing, so building the factory never touches the
  // repository or the monitor.
  public MessageSourceUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.fetchMessagesUseCaseProvider = fetchMessagesUseCaseProvider;
    this.messagePaginatorFactoryProvider = messagePaginatorFactoryProvider;
    this.loadingChatMonitorProvider = loadingChatMonitorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public MessageSourceUseCase get() {
    // Resolution order follows the argument list. A failure in any provider stops construction and
    // leaves the objects resolved before it unused.
    return newInstance(messageRepositoryProvider.get(), fetchMessagesUseCaseProvider.get(), messagePaginatorFactoryProvider.get(), loadingChatMonitorProvider.get(), schedulerProviderProvider.get());
  }

  public static MessageSourceUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new MessageSourceUseCase_Factory(messageRepositoryProvider, fetchMessagesUseCaseProvider, messagePaginatorFactoryProvider, loadingChatMonitorProvider, schedulerProviderProvider);
  }

  // The five parameters must stay in the same order as the MessageSourceUseCase constructor,
  // because get passes values positionally.
  public static MessageSourceUseCase newInstance(MessageRepository messageRepository, FetchMessagesUseCase fetchMessagesUseCase, MessagePaginatorFactory messagePaginatorFactory, LoadingChatMonitor loadingChatMonitor, SchedulerProvider schedulerProvider) {
    return new MessageSourceUseCase(messageRepository, fetchMessagesUseCase, messagePaginatorFactory, loadingChatMonitor, schedulerProvider);
  }
}
