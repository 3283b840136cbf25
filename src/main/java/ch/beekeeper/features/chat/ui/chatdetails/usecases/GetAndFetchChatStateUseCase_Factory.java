/*
 * Creates GetAndFetchChatStateUseCase objects backed by an InboxRepository. The provider passed at
 * construction is read on each get(), and its value goes to newInstance, which invokes the
 * constructor. create is the static route to a factory.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class GetAndFetchChatStateUseCase_Factory implements Factory<GetAndFetchChatStateUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public GetAndFetchChatStateUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public GetAndFetchChatStateUseCase get() {
    // No caching happens here, so each call fetches the repository from the provider again.
    return newInstance(inboxRepositoryProvider.get());
  }

  public static GetAndFetchChatStateUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider) {
    return new GetAndFetchChatStateUseCase_Factory(inboxRepositoryProvider);
  }

  // Lets callers build the use case from a repository they already hold.
  public static GetAndFetchChatStateUseCase newInstance(InboxRepository inboxRepository) {
    return new GetAndFetchChatStateUseCase(inboxRepository);
  }
}
