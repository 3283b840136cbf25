/*
 * Supplies RefetchOwnMessagesUseCase to Dagger, pairing a MessageRepository with a
 * SchedulerProvider. Each get call resolves both from their stored providers and passes them to
 * the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RefetchOwnMessagesUseCase_Factory implements Factory<RefetchOwnMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  // Stores the two providers only, so no repository or scheduler source is obtained until get is
  // called.
  public RefetchOwnMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public RefetchOwnMessagesUseCase get() {
    // Takes the same dependency pair as LoadMessageDraftUseCase_Factory, so both use cases see one
    // MessageRepository whenever its provider returns a single bound instance.
    return newInstance(messageRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static RefetchOwnMessagesUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new RefetchOwnMessagesUseCase_Factory(messageRepositoryProvider, schedulerProviderProvider);
  }

  public static RefetchOwnMessagesUseCase newInstance(MessageRepository messageRepository, SchedulerProvider schedulerProvider) {
    return new RefetchOwnMessagesUseCase(messageRepository, schedulerProvider);
  }
}
