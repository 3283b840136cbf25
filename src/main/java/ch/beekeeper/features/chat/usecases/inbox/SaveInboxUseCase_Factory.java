/*
 * Creates SaveInboxUseCase objects. get() resolves the inbox repository, StoreUnreadMarkerUseCase
 * and XMPPConnectionMonitorType handles in that order, then newInstance passes the values to the
 * use case constructor. The factory holds only these three final handles, so each get() builds a
 * separate use case.
 */
package ch.beekeeper.features.chat.usecases.inbox;

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveInboxUseCase_Factory implements Factory<SaveInboxUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider;

  /**
   * Typed as XMPPConnectionMonitorType, so the use case receives whatever object is bound under
   * that type.
   */
  private final Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider;

  public SaveInboxUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.storeUnreadMarkerUseCaseProvider = storeUnreadMarkerUseCaseProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
  }

  /**
   * Queries each handle once per call, left to right. If the unread-marker handle throws, the
   * monitor handle is never queried and no use case is built.
   */
  @Override
  public SaveInboxUseCase get() {
    return newInstance(inboxRepositoryProvider.get(), storeUnreadMarkerUseCaseProvider.get(), xmppConnectionMonitorProvider.get());
  }

  public static SaveInboxUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider) {
    return new SaveInboxUseCase_Factory(inboxRepositoryProvider, storeUnreadMarkerUseCaseProvider, xmppConnectionMonitorProvider);
  }

  /**
   * Constructs directly from resolved values, keeping the same three-argument order as create and
   * the factory constructor.
   */
  public static SaveInboxUseCase newInstance(InboxRepository inboxRepository,
      StoreUnreadMarkerUseCase storeUnreadMarkerUseCase,
      XMPPConnectionMonitorType xmppConnectionMonitor) {
    return new SaveInboxUseCase(inboxRepository, storeUnreadMarkerUseCase, xmppConnectionMonitor);
  }
}
