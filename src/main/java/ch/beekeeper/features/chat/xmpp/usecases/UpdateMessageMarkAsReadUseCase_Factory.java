/*
 * Creates UpdateMessageMarkAsReadUseCase from the message repository and three use cases from
 * other chat packages: resetting an inbox item's unread count, fetching the red dot, and updating
 * the unread marker. The factory keeps four providers and resolves them only inside get(), in the
 * order repository, reset, red dot fetch, marker update. It then forwards the results to
 * newInstance, which calls the constructor. create() and the public constructor are equivalent
 * ways to obtain the factory.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.ui.chat.usecases.ResetInboxItemUnreadCountUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMessageMarkAsReadUseCase_Factory implements Factory<UpdateMessageMarkAsReadUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ResetInboxItemUnreadCountUseCase> resetInboxItemUnreadCountUseCaseProvider;

  private final Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider;

  private final Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider;

  public UpdateMessageMarkAsReadUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ResetInboxItemUnreadCountUseCase> resetInboxItemUnreadCountUseCaseProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.resetInboxItemUnreadCountUseCaseProvider = resetInboxItemUnreadCountUseCaseProvider;
    this.fetchRedDotUseCaseProvider = fetchRedDotUseCaseProvider;
    this.updateUnreadMarkerUseCaseProvider = updateUnreadMarkerUseCaseProvider;
  }

  @Override
  public UpdateMessageMarkAsReadUseCase get() {
    // A new use case is constructed on each call. The four provider calls run left to right, so if
    // one throws, the providers after it are never called.
    return newInstance(messageRepositoryProvider.get(), resetInboxItemUnreadCountUseCaseProvider.get(), fetchRedDotUseCaseProvider.get(), updateUnreadMarkerUseCaseProvider.get());
  }

  public static UpdateMessageMarkAsReadUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ResetInboxItemUnreadCountUseCase> resetInboxItemUnreadCountUseCaseProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider) {
    return new UpdateMessageMarkAsReadUseCase_Factory(messageRepositoryProvider, resetInboxItemUnreadCountUseCaseProvider, fetchRedDotUseCaseProvider, updateUnreadMarkerUseCaseProvider);
  }

  /**
   * Each parameter has its own type, so swapping two arguments here is a compile error rather than
   * a silent miswiring.
   */
  public static UpdateMessageMarkAsReadUseCase newInstance(MessageRepository messageRepository,
      ResetInboxItemUnreadCountUseCase resetInboxItemUnreadCountUseCase,
      FetchRedDotUseCase fetchRedDotUseCase,
      UpdateUnreadMarkerUseCase updateUnreadMarkerUseCase) {
    return new UpdateMessageMarkAsReadUseCase(messageRepository, resetInboxItemUnreadCountUseCase, fetchRedDotUseCase, updateUnreadMarkerUseCase);
  }
}
