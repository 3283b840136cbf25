/*
 * Constructs XMPPServiceManager from an Android Context, an AppLifecycleObserver and
 * CanConnectToXmppUseCase, each held as a Provider. The providers are stored by the constructor
 * and by create without being called. get resolves all three, context first, and passes them to
 * newInstance, which invokes the manager's constructor, so every get call yields a separate
 * manager object.
 */
package ch.beekeeper.features.chat.xmpp;

import android.content.Context;

import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XMPPServiceManager_Factory implements Factory<XMPPServiceManager> {
  /**
   * The Context type alone does not say which kind of context is supplied; the binding behind this
   * provider decides that.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider;

  public XMPPServiceManager_Factory(Provider<Context> contextProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.canConnectToXmppUseCaseProvider = canConnectToXmppUseCaseProvider;
  }

  @Override
  public XMPPServiceManager get() {
    return newInstance(contextProvider.get(), appLifecycleObserverProvider.get(), canConnectToXmppUseCaseProvider.get());
  }

  public static XMPPServiceManager_Factory create(Provider<Context> contextProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider) {
    return new XMPPServiceManager_Factory(contextProvider, appLifecycleObserverProvider, canConnectToXmppUseCaseProvider);
  }

  /**
   * Static construction path that skips the providers. The context, lifecycle observer and use
   * case are forwarded unchanged to the manager's constructor.
   */
  public static XMPPServiceManager newInstance(Context context,
      AppLifecycleObserver appLifecycleObserver, CanConnectToXmppUseCase canConnectToXmppUseCase) {
    return new XMPPServiceManager(context, appLifecycleObserver, canConnectToXmppUseCase);
  }
}
