/*
 * Supplies FetchMessagesUseCase instances. Providers for the message repository, the XMPP
 * connection monitor and a coroutine dispatcher are stored at construction and resolved only when
 * get() runs, which then delegates to newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchMessagesUseCase_Factory implements Factory<FetchMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider;

  /**
   * Typed only as CoroutineDispatcher; which dispatcher arrives is decided by the binding behind
   * this provider, not here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FetchMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchMessagesUseCase get() {
    // Each call resolves all three providers again and builds a new use case, passing the values
    // in the order of the constructor's parameters.
    return newInstance(messageRepositoryProvider.get(), xmppConnectionMonitorProvider.get(), ioDispatcherProvider.get());
  }

  public static FetchMessagesUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only wraps the providers and resolves nothing, so no dependency is built until get() is
    // called.
    return new FetchMessagesUseCase_Factory(messageRepositoryProvider, xmppConnectionMonitorProvider, ioDispatcherProvider);
  }

  public static FetchMessagesUseCase newInstance(MessageRepository messageRepository,
      XMPPConnectionMonitorType xmppConnectionMonitor, CoroutineDispatcher ioDispatcher) {
    return new FetchMessagesUseCase(messageRepository, xmppConnectionMonitor, ioDispatcher);
  }
}
