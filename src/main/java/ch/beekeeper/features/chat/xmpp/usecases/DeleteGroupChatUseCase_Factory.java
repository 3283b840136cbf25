/*
 * Dagger factory that builds a DeleteGroupChatUseCase from providers of the message, group chat
 * and unread marker repositories. create() only stores the providers. get() resolves all three on
 * every call and hands them, in constructor order, to newInstance.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DeleteGroupChatUseCase_Factory implements Factory<DeleteGroupChatUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider;

  public DeleteGroupChatUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.unreadMarkerRepositoryProvider = unreadMarkerRepositoryProvider;
  }

  @Override
  public DeleteGroupChatUseCase get() {
    // Every call yields a new use case; whether the repositories are shared depends on how their
    // own providers are scoped.
    return newInstance(messageRepositoryProvider.get(), groupChatRepositoryProvider.get(), unreadMarkerRepositoryProvider.get());
  }

  // No provider is resolved here; resolution waits until get() is called.
  public static DeleteGroupChatUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider) {
    return new DeleteGroupChatUseCase_Factory(messageRepositoryProvider, groupChatRepositoryProvider, unreadMarkerRepositoryProvider);
  }

  // Builds the use case directly from repositories that are already resolved, with no providers
  // involved; the argument order must match the constructor.
  public static DeleteGroupChatUseCase newInstance(MessageRepository messageRepository, GroupChatRepository groupChatRepository, UnreadMarkerRepository unreadMarkerRepository) {
    return new DeleteGroupChatUseCase(messageRepository, groupChatRepository, unreadMarkerRepository);
  }
}
