/*
 * Assembles HandleChatEventUseCase from eight dependencies: the chat state addon and group chat
 * repositories, user preferences, and five use cases from this package (red dot update, tombstone
 * replacement, group chat deletion, and the added-to and created group chat handlers). The factory
 * holds one provider per dependency, and get() resolves all eight on every call and passes them
 * positionally through newInstance to the constructor. OnGroupChatCreatedUseCase has its own
 * factory in this package, and since Dagger's Factory extends Provider, that factory can be passed
 * as the matching provider here.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleChatEventUseCase_Factory implements Factory<HandleChatEventUseCase> {
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<UpdateRedDotUseCase> updateRedDotUseCaseProvider;

  private final Provider<ReplaceMessageWithTombstoneUseCase> replaceMessageWithTombstoneUseCaseProvider;

  private final Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<OnAddedToGroupChatUseCase> onAddedToGroupChatUseCaseProvider;

  private final Provider<OnGroupChatCreatedUseCase> onGroupChatCreatedUseCaseProvider;

  /**
   * Stores the providers without resolving them, so constructing this factory does no dependency
   * work and creates no use case; all eight are read lazily in get().
   */
  public HandleChatEventUseCase_Factory(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UpdateRedDotUseCase> updateRedDotUseCaseProvider,
      Provider<ReplaceMessageWithTombstoneUseCase> replaceMessageWithTombstoneUseCaseProvider,
      Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OnAddedToGroupChatUseCase> onAddedToGroupChatUseCaseProvider,
      Provider<OnGroupChatCreatedUseCase> onGroupChatCreatedUseCaseProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.updateRedDotUseCaseProvider = updateRedDotUseCaseProvider;
    this.replaceMessageWithTombstoneUseCaseProvider = replaceMessageWithTombstoneUseCaseProvider;
    this.deleteGroupChatUseCaseProvider = deleteGroupChatUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.onAddedToGroupChatUseCaseProvider = onAddedToGroupChatUseCaseProvider;
    this.onGroupChatCreatedUseCaseProvider = onGroupChatCreatedUseCaseProvider;
  }

  @Override
  public HandleChatEventUseCase get() {
    // All eight providers are called in constructor order on each invocation, so an exception from
    // any one of them aborts the whole construction and no partly built use case is returned.
    return newInstance(chatStateAddonRepositoryProvider.get(), groupChatRepositoryProvider.get(), updateRedDotUseCaseProvider.get(), replaceMessageWithTombstoneUseCaseProvider.get(), deleteGroupChatUseCaseProvider.get(), userPreferencesProvider.get(), onAddedToGroupChatUseCaseProvider.get(), onGroupChatCreatedUseCaseProvider.get());
  }

  /**
   * Static entry point for obtaining the factory; it adds nothing beyond the constructor and keeps
   * the same eight-provider order.
   */
  public static HandleChatEventUseCase_Factory create(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UpdateRedDotUseCase> updateRedDotUseCaseProvider,
      Provider<ReplaceMessageWithTombstoneUseCase> replaceMessageWithTombstoneUseCaseProvider,
      Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OnAddedToGroupChatUseCase> onAddedToGroupChatUseCaseProvider,
      Provider<OnGroupChatCreatedUseCase> onGroupChatCreatedUseCaseProvider) {
    return new HandleChatEventUseCase_Factory(chatStateAddonRepositoryProvider, groupChatRepositoryProvider, updateRedDotUseCaseProvider, replaceMessageWithTombstoneUseCaseProvider, deleteGroupChatUseCaseProvider, userPreferencesProvider, onAddedToGroupChatUseCaseProvider, onGroupChatCreatedUseCaseProvider);
  }

  /**
   * The parameter order is the contract with the HandleChatEventUseCase constructor. Because the
   * eight types all differ, a reordered call fails to compile instead of miswiring a dependency.
   */
  public static HandleChatEventUseCase newInstance(
      ChatStateAddonRepository chatStateAddonRepository, GroupChatRepository groupChatRepository,
      UpdateRedDotUseCase updateRedDotUseCase,
      ReplaceMessageWithTombstoneUseCase replaceMessageWithTombstoneUseCase,
      DeleteGroupChatUseCase deleteGroupChatUseCase, UserPreferences userPreferences,
      OnAddedToGroupChatUseCase onAddedToGroupChatUseCase,
      OnGroupChatCreatedUseCase onGroupChatCreatedUseCase) {
    return new HandleChatEventUseCase(chatStateAddonRepository, groupChatRepository, updateRedDotUseCase, replaceMessageWithTombstoneUseCase, deleteGroupChatUseCase, userPreferences, onAddedToGroupChatUseCase, onGroupChatCreatedUseCase);
  }
}
