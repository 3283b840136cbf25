/*
 * Supplies ObserveGroupChatUseCase objects backed by a GroupChatRepository. The factory holds the
 * repository provider. On each get() it passes the provider's result to newInstance, which calls
 * the constructor. create builds a factory from a given provider.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ObserveGroupChatUseCase_Factory implements Factory<ObserveGroupChatUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public ObserveGroupChatUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public ObserveGroupChatUseCase get() {
    // The repository is fetched anew on every call, since the factory caches nothing.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static ObserveGroupChatUseCase_Factory create(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new ObserveGroupChatUseCase_Factory(groupChatRepositoryProvider);
  }

  // Builds the use case directly from a repository already in hand.
  public static ObserveGroupChatUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new ObserveGroupChatUseCase(groupChatRepository);
  }
}
