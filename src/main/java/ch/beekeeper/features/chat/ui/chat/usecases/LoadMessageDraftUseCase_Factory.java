package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class LoadMessageDraftUseCase_Factory implements Factory<LoadMessageDraftUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public LoadMessageDraftUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public LoadMessageDraftUseCase get() {
    return newInstance(messageRepositoryProvider.get());
  }

  public static LoadMessageDraftUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider) {
    return new LoadMessageDraftUseCase_Factory(messageRepositoryProvider);
  }

  public static LoadMessageDraftUseCase newInstance(MessageRepository messageRepository) {
    return new LoadMessageDraftUseCase(messageRepository);
  }
}
