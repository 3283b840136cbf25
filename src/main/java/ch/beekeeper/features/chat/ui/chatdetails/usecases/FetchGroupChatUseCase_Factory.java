/*
 * Produces FetchGroupChatUseCase objects that depend on a GroupChatRepository. The factory keeps
 * the repository provider and, on each get(), hands its result to newInstance, which calls the use
 * case's constructor. create builds the factory itself.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class FetchGroupChatUseCase_Factory implements Factory<FetchGroupChatUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public FetchGroupChatUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public FetchGroupChatUseCase get() {
    // Asks the provider anew on every call, so the factory holds no repository of its own.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static FetchGroupChatUseCase_Factory create(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new FetchGroupChatUseCase_Factory(groupChatRepositoryProvider);
  }

  // Usable directly when the repository is already available.
  public static FetchGroupChatUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new FetchGroupChatUseCase(groupChatRepository);
  }
}
