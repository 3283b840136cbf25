/*
 * Fills the injectable fields of an XMPPBoundJobService after it has been created. injectMembers()
 * asks each provider for a value on every call. It writes the two dispatchers through the static
 * setters of BaseUserInitiatedJobService_MembersInjector, then sets the XMPP connectivity use case
 * through its own static setter. That setter is public and static, so
 * ChatSyncServiceV2_MembersInjector reuses it for the field its instances inherit.
 */
package ch.beekeeper.features.chat.workers;

import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class XMPPBoundJobService_MembersInjector implements MembersInjector<XMPPBoundJobService> {
  /**
   * The io and main dispatcher providers share the CoroutineDispatcher type, so only their
   * position in the constructor and create() tells them apart; swapping the arguments would swap
   * the dispatchers without any type error.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider;

  public XMPPBoundJobService_MembersInjector(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.canConnectToXmppUseCaseProvider = canConnectToXmppUseCaseProvider;
  }

  public static MembersInjector<XMPPBoundJobService> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider) {
    return new XMPPBoundJobService_MembersInjector(ioDispatcherProvider, mainDispatcherProvider,
        canConnectToXmppUseCaseProvider);
  }

  @Override
  public void injectMembers(XMPPBoundJobService instance) {
    // Superclass fields are set first, then the field declared on XMPPBoundJobService.
    BaseUserInitiatedJobService_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    BaseUserInitiatedJobService_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectCanConnectToXmppUseCase(instance, canConnectToXmppUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private and must be visible from this
   * package.
   */
  public static void injectCanConnectToXmppUseCase(XMPPBoundJobService instance,
      CanConnectToXmppUseCase canConnectToXmppUseCase) {
    instance.canConnectToXmppUseCase = canConnectToXmppUseCase;
  }
}
