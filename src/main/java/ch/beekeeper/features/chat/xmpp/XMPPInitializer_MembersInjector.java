/*
 * Fills the two injectable fields of an XMPPInitializer that was created elsewhere, because a
 * MembersInjector sets fields on an existing object rather than constructing it. injectMembers
 * asks each provider once and delegates to the static setters, so the service manager is assigned
 * before the sync trigger.
 */
package ch.beekeeper.features.chat.xmpp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XMPPInitializer_MembersInjector implements MembersInjector<XMPPInitializer> {
  private final Provider<XMPPServiceManager> xmppServiceManagerProvider;

  private final Provider<ChatsSyncTrigger> chatsSyncTriggerProvider;

  public XMPPInitializer_MembersInjector(Provider<XMPPServiceManager> xmppServiceManagerProvider,
      Provider<ChatsSyncTrigger> chatsSyncTriggerProvider) {
    this.xmppServiceManagerProvider = xmppServiceManagerProvider;
    this.chatsSyncTriggerProvider = chatsSyncTriggerProvider;
  }

  public static MembersInjector<XMPPInitializer> create(
      Provider<XMPPServiceManager> xmppServiceManagerProvider,
      Provider<ChatsSyncTrigger> chatsSyncTriggerProvider) {
    return new XMPPInitializer_MembersInjector(xmppServiceManagerProvider, chatsSyncTriggerProvider);
  }

  @Override
  public void injectMembers(XMPPInitializer instance) {
    injectXmppServiceManager(instance, xmppServiceManagerProvider.get());
    injectChatsSyncTrigger(instance, chatsSyncTriggerProvider.get());
  }

  /**
   * The static setters write the fields directly, which requires those fields to be non-private in
   * XMPPInitializer. Each setter can be called on its own to set just one field.
   */
  public static void injectXmppServiceManager(XMPPInitializer instance,
      XMPPServiceManager xmppServiceManager) {
    instance.xmppServiceManager = xmppServiceManager;
  }

  public static void injectChatsSyncTrigger(XMPPInitializer instance,
      ChatsSyncTrigger chatsSyncTrigger) {
    instance.chatsSyncTrigger = chatsSyncTrigger;
  }
}
