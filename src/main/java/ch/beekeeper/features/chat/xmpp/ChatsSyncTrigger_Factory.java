/*
 * Produces ChatsSyncTrigger objects from an XMPP connection monitor, a ChatSyncStarterV2 and a
 * CoroutineScope, each reached through a Provider held by the factory. The constructor and create
 * only store the providers. get resolves them once per call, in that order, and hands them to
 * newInstance, which calls the trigger's constructor and so returns a new trigger each time.
 */
package ch.beekeeper.features.chat.xmpp;

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.features.chat.workers.sync.ChatSyncStarterV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ChatsSyncTrigger_Factory implements Factory<ChatsSyncTrigger> {
  private final Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider;

  private final Provider<ChatSyncStarterV2> chatsSyncStarterV2Provider;

  /**
   * The factory accepts any CoroutineScope; which scope arrives is decided by the binding behind
   * this provider, not here.
   */
  private final Provider<CoroutineScope> mainScopeProvider;

  public ChatsSyncTrigger_Factory(Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<ChatSyncStarterV2> chatsSyncStarterV2Provider,
      Provider<CoroutineScope> mainScopeProvider) {
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.chatsSyncStarterV2Provider = chatsSyncStarterV2Provider;
    this.mainScopeProvider = mainScopeProvider;
  }

  @Override
  public ChatsSyncTrigger get() {
    return newInstance(xmppConnectionMonitorProvider.get(), chatsSyncStarterV2Provider.get(), mainScopeProvider.get());
  }

  public static ChatsSyncTrigger_Factory create(
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<ChatSyncStarterV2> chatsSyncStarterV2Provider,
      Provider<CoroutineScope> mainScopeProvider) {
    return new ChatsSyncTrigger_Factory(xmppConnectionMonitorProvider, chatsSyncStarterV2Provider, mainScopeProvider);
  }

  /**
   * Usable without Dagger: the three arguments go straight to the trigger's constructor in the
   * same order.
   */
  public static ChatsSyncTrigger newInstance(XMPPConnectionMonitorType xmppConnectionMonitor,
      ChatSyncStarterV2 chatSyncStarterV2, CoroutineScope mainScope) {
    return new ChatsSyncTrigger(xmppConnectionMonitor, chatSyncStarterV2, mainScope);
  }
}
