/*
 * Fills the pushNotificationHandler and appIOScope fields of an existing
 * PushNotificationDismissReceiver. injectMembers resolves and stores the handler, then resolves
 * and stores the coroutine scope, each through a static setter that writes the field directly.
 * This class does not construct the receiver, and both fields must be injected before the receiver
 * uses them.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PushNotificationDismissReceiver_MembersInjector implements MembersInjector<PushNotificationDismissReceiver> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<CoroutineScope> appIOScopeProvider;

  public PushNotificationDismissReceiver_MembersInjector(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<CoroutineScope> appIOScopeProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.appIOScopeProvider = appIOScopeProvider;
  }

  public static MembersInjector<PushNotificationDismissReceiver> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<CoroutineScope> appIOScopeProvider) {
    return new PushNotificationDismissReceiver_MembersInjector(pushNotificationHandlerProvider, appIOScopeProvider);
  }

  @Override
  public void injectMembers(PushNotificationDismissReceiver instance) {
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    // Runs after the handler is stored, so a failure resolving the scope leaves the handler set
    // and appIOScope unassigned by this call.
    injectAppIOScope(instance, appIOScopeProvider.get());
  }

  public static void injectPushNotificationHandler(PushNotificationDismissReceiver instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectAppIOScope(PushNotificationDismissReceiver instance,
      CoroutineScope appIOScope) {
    instance.appIOScope = appIOScope;
  }
}
