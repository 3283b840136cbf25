/*
 * Builds AddChatMemberUseCase objects for dependency injection, wiring in a GroupChatRepository.
 * get() asks the stored provider for the repository and passes it to newInstance, which calls the
 * use case's constructor. The static create builds the factory from a provider.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class AddChatMemberUseCase_Factory implements Factory<AddChatMemberUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public AddChatMemberUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public AddChatMemberUseCase get() {
    // The provider is queried on every get(), so each new use case receives whatever repository
    // the provider returns at that moment.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static AddChatMemberUseCase_Factory create(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new AddChatMemberUseCase_Factory(groupChatRepositoryProvider);
  }

  // Lets callers that already hold a repository skip the provider.
  public static AddChatMemberUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new AddChatMemberUseCase(groupChatRepository);
  }
}
