/*
 * Builds LoadMessageDraftUseCase for Dagger from two dependencies, a MessageRepository and a
 * SchedulerProvider. Each is kept as a provider and resolved when get runs.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class LoadMessageDraftUseCase_Factory implements Factory<LoadMessageDraftUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public LoadMessageDraftUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public LoadMessageDraftUseCase get() {
    // The providers are called in constructor-argument order, repository first. If either provider
    // throws, no use case is built and the exception reaches the caller.
    return newInstance(messageRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static LoadMessageDraftUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new LoadMessageDraftUseCase_Factory(messageRepositoryProvider, schedulerProviderProvider);
  }

  // Argument order here must match the LoadMessageDraftUseCase constructor, because get passes
  // values positionally.
  public static LoadMessageDraftUseCase newInstance(MessageRepository messageRepository,
      SchedulerProvider schedulerProvider) {
    return new LoadMessageDraftUseCase(messageRepository, schedulerProvider);
  }
}
