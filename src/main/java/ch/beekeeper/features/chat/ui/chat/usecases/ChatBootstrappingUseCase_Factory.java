/*
 * Creates ChatBootstrappingUseCase objects for Dagger from seven providers. They cover the message
 * repository, an XMPP connection monitor, a coroutine dispatcher, a loading-chat monitor, an
 * unread-marker repository and two unread-marker use cases. The constructor and create only keep
 * the providers. get() resolves all seven in one pass and forwards them to newInstance, the single
 * call site of the use case constructor. Because resolution happens on every get(), each use case
 * built here receives whatever instances the bindings hand out at that moment.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatBootstrappingUseCase_Factory implements Factory<ChatBootstrappingUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider;

  /**
   * This class does not choose which CoroutineDispatcher is used. Whoever calls create or the
   * constructor decides, through the provider passed in.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  private final Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider;

  private final Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider;

  private final Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider;

  /**
   * Parameter order here, in create, in get() and in newInstance follows the
   * ChatBootstrappingUseCase constructor and must change together with it.
   */
  public ChatBootstrappingUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider,
      Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider,
      Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loadingChatMonitorProvider = loadingChatMonitorProvider;
    this.unreadMarkerRepositoryProvider = unreadMarkerRepositoryProvider;
    this.fetchAndStoreUnreadMarkerUseCaseProvider = fetchAndStoreUnreadMarkerUseCaseProvider;
    this.getUnreadMarkerUseCaseProvider = getUnreadMarkerUseCaseProvider;
  }

  @Override
  public ChatBootstrappingUseCase get() {
    // All seven get() calls finish before the constructor runs, so an exception from any provider
    // propagates before the use case's constructor is called.
    return newInstance(messageRepositoryProvider.get(), xmppConnectionMonitorProvider.get(), ioDispatcherProvider.get(), loadingChatMonitorProvider.get(), unreadMarkerRepositoryProvider.get(), fetchAndStoreUnreadMarkerUseCaseProvider.get(), getUnreadMarkerUseCaseProvider.get());
  }

  public static ChatBootstrappingUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider,
      Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider,
      Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider) {
    return new ChatBootstrappingUseCase_Factory(messageRepositoryProvider, xmppConnectionMonitorProvider, ioDispatcherProvider, loadingChatMonitorProvider, unreadMarkerRepositoryProvider, fetchAndStoreUnreadMarkerUseCaseProvider, getUnreadMarkerUseCaseProvider);
  }

  public static ChatBootstrappingUseCase newInstance(MessageRepository messageRepository,
      XMPPConnectionMonitorType xmppConnectionMonitor, CoroutineDispatcher ioDispatcher,
      LoadingChatMonitor loadingChatMonitor, UnreadMarkerRepository unreadMarkerRepository,
      FetchAndStoreUnreadMarkerUseCase fetchAndStoreUnreadMarkerUseCase,
      GetUnreadMarkerUseCase getUnreadMarkerUseCase) {
    // Arguments are forwarded unchanged and in the same order as newInstance receives them, with
    // no null checks.
    return new ChatBootstrappingUseCase(messageRepository, xmppConnectionMonitor, ioDispatcher, loadingChatMonitor, unreadMarkerRepository, fetchAndStoreUnreadMarkerUseCase, getUnreadMarkerUseCase);
  }
}
