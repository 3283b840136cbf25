/*
 * Produces OnGroupChatCreatedUseCase objects from the group chat repository and the use case that
 * fetches and stores the unread marker. The two providers are kept until get(), which resolves
 * both, repository first, and constructs a new use case through newInstance.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnGroupChatCreatedUseCase_Factory implements Factory<OnGroupChatCreatedUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider;

  public OnGroupChatCreatedUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.fetchAndStoreUnreadMarkerUseCaseProvider = fetchAndStoreUnreadMarkerUseCaseProvider;
  }

  @Override
  public OnGroupChatCreatedUseCase get() {
    return newInstance(groupChatRepositoryProvider.get(), fetchAndStoreUnreadMarkerUseCaseProvider.get());
  }

  public static OnGroupChatCreatedUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider) {
    return new OnGroupChatCreatedUseCase_Factory(groupChatRepositoryProvider, fetchAndStoreUnreadMarkerUseCaseProvider);
  }

  /**
   * Builds the use case straight from already-resolved objects, so callers that already hold both
   * dependencies can skip the providers. get() also goes through here, so any change to
   * construction belongs in one place.
   */
  public static OnGroupChatCreatedUseCase newInstance(GroupChatRepository groupChatRepository,
      FetchAndStoreUnreadMarkerUseCase fetchAndStoreUnreadMarkerUseCase) {
    return new OnGroupChatCreatedUseCase(groupChatRepository, fetchAndStoreUnreadMarkerUseCase);
  }
}
