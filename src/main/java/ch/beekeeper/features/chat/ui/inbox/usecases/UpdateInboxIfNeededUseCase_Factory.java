/*
 * Creates UpdateInboxIfNeededUseCase objects for Dagger from an inbox repository and an
 * XMPPConnectionMonitorType. create stores the two javax.inject providers, get resolves both and
 * hands them to newInstance, which calls the constructor with no further logic.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateInboxIfNeededUseCase_Factory implements Factory<UpdateInboxIfNeededUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  /**
   * Typed against XMPPConnectionMonitorType, so the monitor injected is whatever implementation
   * the graph binds to that type.
   */
  private final Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider;

  public UpdateInboxIfNeededUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
  }

  @Override
  public UpdateInboxIfNeededUseCase get() {
    // The repository is resolved before the monitor, and both are resolved again on each call.
    return newInstance(inboxRepositoryProvider.get(), xmppConnectionMonitorProvider.get());
  }

  public static UpdateInboxIfNeededUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider) {
    return new UpdateInboxIfNeededUseCase_Factory(inboxRepositoryProvider, xmppConnectionMonitorProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without going through
   * providers.
   */
  public static UpdateInboxIfNeededUseCase newInstance(InboxRepository inboxRepository,
      XMPPConnectionMonitorType xmppConnectionMonitor) {
    return new UpdateInboxIfNeededUseCase(inboxRepository, xmppConnectionMonitor);
  }
}
