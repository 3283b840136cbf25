/*
 * Supplies EditGroupChatUseCase objects, each built around a GroupChatRepository. get() pulls the
 * repository from the stored provider and passes it to newInstance, which calls the constructor.
 * create wraps a provider into a new factory.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class EditGroupChatUseCase_Factory implements Factory<EditGroupChatUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public EditGroupChatUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public EditGroupChatUseCase get() {
    // The repository is fetched again on every get(), and the factory does no caching of its own.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static EditGroupChatUseCase_Factory create(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new EditGroupChatUseCase_Factory(groupChatRepositoryProvider);
  }

  // Builds the use case without going through a provider.
  public static EditGroupChatUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new EditGroupChatUseCase(groupChatRepository);
  }
}
