/*
 * Fills the two injected fields of an XMPPBoundWorker, a WorkUtil and the XMPP connectivity use
 * case, resolving each from its provider whenever injectMembers() runs.
 * MessageSendingWorker_MembersInjector and ChatsSyncWorkerV2_MembersInjector call its static
 * setters to fill the same fields on their subtypes.
 */
package ch.beekeeper.features.chat.workers;

import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XMPPBoundWorker_MembersInjector implements MembersInjector<XMPPBoundWorker> {
  private final Provider<WorkUtil> workUtilProvider;

  private final Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider;

  public XMPPBoundWorker_MembersInjector(Provider<WorkUtil> workUtilProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider) {
    this.workUtilProvider = workUtilProvider;
    this.canConnectToXmppUseCaseProvider = canConnectToXmppUseCaseProvider;
  }

  public static MembersInjector<XMPPBoundWorker> create(Provider<WorkUtil> workUtilProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider) {
    return new XMPPBoundWorker_MembersInjector(workUtilProvider, canConnectToXmppUseCaseProvider);
  }

  @Override
  public void injectMembers(XMPPBoundWorker instance) {
    // Each call asks both providers again rather than reusing values from an earlier injection.
    injectWorkUtil(instance, workUtilProvider.get());
    injectCanConnectToXmppUseCase(instance, canConnectToXmppUseCaseProvider.get());
  }

  /**
   * Direct field assignment with no null check; whatever the provider returned is stored
   * unchanged.
   */
  public static void injectWorkUtil(XMPPBoundWorker instance, WorkUtil workUtil) {
    instance.workUtil = workUtil;
  }

  public static void injectCanConnectToXmppUseCase(XMPPBoundWorker instance,
      CanConnectToXmppUseCase canConnectToXmppUseCase) {
    instance.canConnectToXmppUseCase = canConnectToXmppUseCase;
  }
}
