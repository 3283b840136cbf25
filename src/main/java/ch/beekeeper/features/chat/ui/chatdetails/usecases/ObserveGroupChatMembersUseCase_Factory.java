/*
 * Builds ObserveGroupChatMembersUseCase objects around a GroupChatRepository. The repository
 * provider is captured once in the constructor. Each get() reads it and forwards the result to
 * newInstance, which invokes the use case's constructor. create is the static entry for building
 * the factory.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ObserveGroupChatMembersUseCase_Factory implements Factory<ObserveGroupChatMembersUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public ObserveGroupChatMembersUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public ObserveGroupChatMembersUseCase get() {
    // Reads the provider on each call instead of caching, so the repository passed in is whatever
    // the provider supplies at that moment.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static ObserveGroupChatMembersUseCase_Factory create(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new ObserveGroupChatMembersUseCase_Factory(groupChatRepositoryProvider);
  }

  // Lets callers skip the provider entirely.
  public static ObserveGroupChatMembersUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new ObserveGroupChatMembersUseCase(groupChatRepository);
  }
}
