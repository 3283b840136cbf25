/*
 * Builds FetchAndStoreGroupChatMembersUseCase instances for Dagger from a single
 * GroupChatRepository provider: get() resolves the provider and passes the repository through
 * newInstance to the constructor, create wraps a provider in a new factory, and newInstance serves
 * callers that already hold a repository.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchAndStoreGroupChatMembersUseCase_Factory implements Factory<FetchAndStoreGroupChatMembersUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public FetchAndStoreGroupChatMembersUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public FetchAndStoreGroupChatMembersUseCase get() {
    // The repository provider is asked on every get() call; a null provider stored by the
    // constructor throws a NullPointerException here.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static FetchAndStoreGroupChatMembersUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new FetchAndStoreGroupChatMembersUseCase_Factory(groupChatRepositoryProvider);
  }

  public static FetchAndStoreGroupChatMembersUseCase newInstance(
      GroupChatRepository groupChatRepository) {
    return new FetchAndStoreGroupChatMembersUseCase(groupChatRepository);
  }
}
