package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class StoreMessageDraftUseCase_Factory implements Factory<StoreMessageDraftUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public StoreMessageDraftUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public StoreMessageDraftUseCase get() {
    return newInstance(messageRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static StoreMessageDraftUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new StoreMessageDraftUseCase_Factory(messageRepositoryProvider, schedulerProviderProvider);
  }

  public static StoreMessageDraftUseCase newInstance(MessageRepository messageRepository, SchedulerProvider schedulerProvider) {
    return new StoreMessageDraftUseCase(messageRepository, schedulerProvider);
  }
}
