/*
 * Supplies HasUnreadMessagesUseCase to Dagger, resolving an InboxRepository from its stored
 * provider on each get call and passing it to the constructor through newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class HasUnreadMessagesUseCase_Factory implements Factory<HasUnreadMessagesUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public HasUnreadMessagesUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public HasUnreadMessagesUseCase get() {
    return newInstance(inboxRepositoryProvider.get());
  }

  public static HasUnreadMessagesUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider) {
    return new HasUnreadMessagesUseCase_Factory(inboxRepositoryProvider);
  }

  // Static constructor path used by get, which also allows building the use case directly from an
  // InboxRepository already in hand.
  public static HasUnreadMessagesUseCase newInstance(InboxRepository inboxRepository) {
    return new HasUnreadMessagesUseCase(inboxRepository);
  }
}
