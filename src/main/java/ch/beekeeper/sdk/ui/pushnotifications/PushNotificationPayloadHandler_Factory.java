/*
 * Builds PushNotificationPayloadHandler objects from a PushNotificationHandler, an
 * AccountRealmTransactionHandler and the UserSession. get resolves all three providers in that
 * order, and newInstance then calls the constructor, so each call produces a new payload handler.
 * Unlike the PushNotificationHandler factory, nothing here is forwarded as a provider; every
 * dependency is resolved when the payload handler is built.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationPayloadHandler_Factory implements Factory<PushNotificationPayloadHandler> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<UserSession> userSessionProvider;

  public PushNotificationPayloadHandler_Factory(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<UserSession> userSessionProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public PushNotificationPayloadHandler get() {
    // All three dependencies are fetched before the constructor runs, so a failure in any provider
    // stops construction and no payload handler is made.
    return newInstance(pushNotificationHandlerProvider.get(), accountRealmTransactionHandlerProvider.get(), userSessionProvider.get());
  }

  public static PushNotificationPayloadHandler_Factory create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<UserSession> userSessionProvider) {
    return new PushNotificationPayloadHandler_Factory(pushNotificationHandlerProvider, accountRealmTransactionHandlerProvider, userSessionProvider);
  }

  /**
   * Parameters come in the order handler, transaction handler, session, the same order create and
   * the constructor use.
   */
  public static PushNotificationPayloadHandler newInstance(
      PushNotificationHandler pushNotificationHandler,
      AccountRealmTransactionHandler accountRealmTransactionHandler, UserSession userSession) {
    return new PushNotificationPayloadHandler(pushNotificationHandler, accountRealmTransactionHandler, userSession);
  }
}
