/*
 * Builds GetObsoleteInboxItemsUseCase objects from inbox, group chat and profile repositories. The
 * providers are kept until get, which resolves each one and passes the three results to
 * newInstance for construction.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetObsoleteInboxItemsUseCase_Factory implements Factory<GetObsoleteInboxItemsUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * No provider is called here, so creating the factory has no side effects on the repositories.
   */
  public GetObsoleteInboxItemsUseCase_Factory(
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetObsoleteInboxItemsUseCase get() {
    // Evaluation order is inbox, then group chat, then profile repository; if one provider throws,
    // the later ones are not reached.
    return newInstance(inboxRepositoryProvider.get(), groupChatRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static GetObsoleteInboxItemsUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetObsoleteInboxItemsUseCase_Factory(inboxRepositoryProvider, groupChatRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * The three arguments go to the constructor by position and in this order, so they must match
   * its parameter list.
   */
  public static GetObsoleteInboxItemsUseCase newInstance(InboxRepository inboxRepository,
      GroupChatRepository groupChatRepository, ProfileRepository profileRepository) {
    return new GetObsoleteInboxItemsUseCase(inboxRepository, groupChatRepository, profileRepository);
  }
}
