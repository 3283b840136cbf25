/*
 * Supplies MarkMessagesAsReadUseCase, which combines the message repository with five use cases.
 * They cover marking a chat read, checking and updating the unread marker, resetting an inbox
 * item's unread count, and tracking that messages were read. The constructor and create() store
 * providers for all six. Only get() resolves them, passing the results through newInstance to the
 * constructor in one fixed order.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkMessagesAsReadUseCase_Factory implements Factory<MarkMessagesAsReadUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

  /**
   * Kept beside updateUnreadMarkerUseCaseProvider; both are resolved in every get(), so the use
   * case receives the check and the update together.
   */
  private final Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider;

  private final Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider;

  private final Provider<ResetInboxItemUnreadCountUseCase> resetInboxItemUnreadCountUseCaseProvider;

  private final Provider<TrackChatMessagesReadUseCase> trackChatMessagesReadUseCaseProvider;

  public MarkMessagesAsReadUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider,
      Provider<ResetInboxItemUnreadCountUseCase> resetInboxItemUnreadCountUseCaseProvider,
      Provider<TrackChatMessagesReadUseCase> trackChatMessagesReadUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.markChatAsReadUseCaseProvider = markChatAsReadUseCaseProvider;
    this.checkIfCanUpdateUnreadMarkerUseCaseProvider = checkIfCanUpdateUnreadMarkerUseCaseProvider;
    this.updateUnreadMarkerUseCaseProvider = updateUnreadMarkerUseCaseProvider;
    this.resetInboxItemUnreadCountUseCaseProvider = resetInboxItemUnreadCountUseCaseProvider;
    this.trackChatMessagesReadUseCaseProvider = trackChatMessagesReadUseCaseProvider;
  }

  @Override
  public MarkMessagesAsReadUseCase get() {
    // Resolves the six providers in a row for each call. A failure in any one stops construction,
    // and no partial MarkMessagesAsReadUseCase is returned.
    return newInstance(messageRepositoryProvider.get(), markChatAsReadUseCaseProvider.get(), checkIfCanUpdateUnreadMarkerUseCaseProvider.get(), updateUnreadMarkerUseCaseProvider.get(), resetInboxItemUnreadCountUseCaseProvider.get(), trackChatMessagesReadUseCaseProvider.get());
  }

  public static MarkMessagesAsReadUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider,
      Provider<ResetInboxItemUnreadCountUseCase> resetInboxItemUnreadCountUseCaseProvider,
      Provider<TrackChatMessagesReadUseCase> trackChatMessagesReadUseCaseProvider) {
    return new MarkMessagesAsReadUseCase_Factory(messageRepositoryProvider, markChatAsReadUseCaseProvider, checkIfCanUpdateUnreadMarkerUseCaseProvider, updateUnreadMarkerUseCaseProvider, resetInboxItemUnreadCountUseCaseProvider, trackChatMessagesReadUseCaseProvider);
  }

  /**
   * This parameter order defines the order get() must follow. Adding a dependency means extending
   * the fields, the constructor, create(), get() and this method together.
   */
  public static MarkMessagesAsReadUseCase newInstance(MessageRepository messageRepository,
      MarkChatAsReadUseCase markChatAsReadUseCase,
      CheckIfCanUpdateUnreadMarkerUseCase checkIfCanUpdateUnreadMarkerUseCase,
      UpdateUnreadMarkerUseCase updateUnreadMarkerUseCase,
      ResetInboxItemUnreadCountUseCase resetInboxItemUnreadCountUseCase,
      TrackChatMessagesReadUseCase trackChatMessagesReadUseCase) {
    return new MarkMessagesAsReadUseCase(messageRepository, markChatAsReadUseCase, checkIfCanUpdateUnreadMarkerUseCase, updateUnreadMarkerUseCase, resetInboxItemUnreadCountUseCase, trackChatMessagesReadUseCase);
  }
}
