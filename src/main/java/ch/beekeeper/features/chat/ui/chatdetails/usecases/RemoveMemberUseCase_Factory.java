/*
 * Builds RemoveMemberUseCase objects that need both a GroupChatRepository and UserPreferences. The
 * two providers are stored at construction. get() queries both and passes the results to
 * newInstance, which calls the use case's constructor with the repository first and the
 * preferences second. create builds the factory from the same pair.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RemoveMemberUseCase_Factory implements Factory<RemoveMemberUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public RemoveMemberUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RemoveMemberUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider is always read before
    // the preferences provider, and both are read again on every call.
    return newInstance(groupChatRepositoryProvider.get(), preferencesProvider.get());
  }

  public static RemoveMemberUseCase_Factory create(Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new RemoveMemberUseCase_Factory(groupChatRepositoryProvider, preferencesProvider);
  }

  // Argument order matches the constructor, and callers holding both values can bypass the
  // providers.
  public static RemoveMemberUseCase newInstance(GroupChatRepository groupChatRepository, UserPreferences preferences) {
    return new RemoveMemberUseCase(groupChatRepository, preferences);
  }
}
