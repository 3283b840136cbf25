/*
 * Produces MuteChatUseCase objects that need an InboxRepository. get() asks the stored provider
 * for the repository and hands it to newInstance, which calls the use case's constructor. create
 * builds the factory from a provider.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MuteChatUseCase_Factory implements Factory<MuteChatUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public MuteChatUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public MuteChatUseCase get() {
    // The provider is consulted on every call, so the factory keeps no repository itself.
    return newInstance(inboxRepositoryProvider.get());
  }

  public static MuteChatUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider) {
    return new MuteChatUseCase_Factory(inboxRepositoryProvider);
  }

  // Direct construction for callers that already own a repository.
  public static MuteChatUseCase newInstance(InboxRepository inboxRepository) {
    return new MuteChatUseCase(inboxRepository);
  }
}
