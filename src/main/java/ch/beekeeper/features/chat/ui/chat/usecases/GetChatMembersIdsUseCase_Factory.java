/*
 * Creates GetChatMembersIdsUseCase from the group chat repository and user preferences. Both
 * arrive as providers, are resolved only when get() is called, and are then passed through
 * newInstance to the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatMembersIdsUseCase_Factory implements Factory<GetChatMembersIdsUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  /**
   * Resolved on each get() call alongside the repository provider; the resulting UserPreferences
   * becomes the second constructor argument.
   */
  private final Provider<UserPreferences> preferencesProvider;

  public GetChatMembersIdsUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetChatMembersIdsUseCase get() {
    return newInstance(groupChatRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Builds a factory without touching either provider, so creating the factory triggers nothing in
   * its dependencies.
   */
  public static GetChatMembersIdsUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new GetChatMembersIdsUseCase_Factory(groupChatRepositoryProvider, preferencesProvider);
  }

  public static GetChatMembersIdsUseCase newInstance(GroupChatRepository groupChatRepository,
      UserPreferences preferences) {
    return new GetChatMembersIdsUseCase(groupChatRepository, preferences);
  }
}
