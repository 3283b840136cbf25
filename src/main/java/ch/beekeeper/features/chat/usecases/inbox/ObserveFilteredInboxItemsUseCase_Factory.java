/*
 * Creates ObserveFilteredInboxItemsUseCase objects from three repositories. get() resolves the
 * inbox, group chat and profile repository handles in that order and passes the results to
 * newInstance, which calls the use case constructor. Each get() returns a new use case. Whether
 * the repositories are shared between use cases depends on how each handle is bound.
 */
package ch.beekeeper.features.chat.usecases.inbox;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveFilteredInboxItemsUseCase_Factory implements Factory<ObserveFilteredInboxItemsUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Stores the handles without calling or null-checking them, so a null handle only fails once
   * get() runs.
   */
  public ObserveFilteredInboxItemsUseCase_Factory(
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Queries each handle exactly once per call. If the group chat handle throws, the profile handle
   * is never queried.
   */
  @Override
  public ObserveFilteredInboxItemsUseCase get() {
    return newInstance(inboxRepositoryProvider.get(), groupChatRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ObserveFilteredInboxItemsUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ObserveFilteredInboxItemsUseCase_Factory(inboxRepositoryProvider, groupChatRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Usable without a factory instance. The three parameter types differ, so swapping two arguments
   * is a compile error.
   */
  public static ObserveFilteredInboxItemsUseCase newInstance(InboxRepository inboxRepository,
      GroupChatRepository groupChatRepository, ProfileRepository profileRepository) {
    return new ObserveFilteredInboxItemsUseCase(inboxRepository, groupChatRepository, profileRepository);
  }
}
