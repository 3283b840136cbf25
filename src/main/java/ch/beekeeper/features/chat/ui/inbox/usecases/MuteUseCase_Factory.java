/*
 * Dagger factory for MuteUseCase that keeps a Provider of InboxRepository. get resolves it and
 * passes the repository through newInstance to the use case constructor.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MuteUseCase_Factory implements Factory<MuteUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public MuteUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public MuteUseCase get() {
    return newInstance(inboxRepositoryProvider.get());
  }

  public static MuteUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider) {
    return new MuteUseCase_Factory(inboxRepositoryProvider);
  }

  // This static entry skips the Provider, for callers that already hold an InboxRepository.
  public static MuteUseCase newInstance(InboxRepository inboxRepository) {
    return new MuteUseCase(inboxRepository);
  }
}
