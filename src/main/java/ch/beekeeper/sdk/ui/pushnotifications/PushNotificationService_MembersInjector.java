/*
 * Fills six fields of an existing PushNotificationService: the payload handler, user session,
 * token manager, received-notification tracking use case, feature flags and an IO coroutine scope.
 * injectMembers resolves the providers one at a time and writes each value through its own static
 * setter, in the order just listed. The setters assign the fields directly, so those fields must
 * be reachable from this package, and they are assigned only when injectMembers or a setter runs.
 * create returns the injector typed as MembersInjector.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.TrackPushNotificationReceivedUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<PushNotificationPayloadHandler> pushNotificationPayloadHandlerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider;

  /**
   * Paired with the trackPushNotificationReceived field on the service, which
   * injectTrackPushNotificationReceived writes.
   */
  private final Provider<TrackPushNotificationReceivedUseCase> trackPushNotificationReceivedProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Supplies the CoroutineScope stored as ioScope; which scope it is depends on whatever backs the
   * provider.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  public PushNotificationService_MembersInjector(
      Provider<PushNotificationPayloadHandler> pushNotificationPayloadHandlerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider,
      Provider<TrackPushNotificationReceivedUseCase> trackPushNotificationReceivedProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CoroutineScope> ioScopeProvider) {
    this.pushNotificationPayloadHandlerProvider = pushNotificationPayloadHandlerProvider;
    this.userSessionProvider = userSessionProvider;
    this.pushNotificationTokenManagerProvider = pushNotificationTokenManagerProvider;
    this.trackPushNotificationReceivedProvider = trackPushNotificationReceivedProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  /**
   * The return type is the MembersInjector interface, so a caller holding the result sees only
   * injectMembers.
   */
  public static MembersInjector<PushNotificationService> create(
      Provider<PushNotificationPayloadHandler> pushNotificationPayloadHandlerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider,
      Provider<TrackPushNotificationReceivedUseCase> trackPushNotificationReceivedProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CoroutineScope> ioScopeProvider) {
    return new PushNotificationService_MembersInjector(pushNotificationPayloadHandlerProvider, userSessionProvider, pushNotificationTokenManagerProvider, trackPushNotificationReceivedProvider, featureFlagsProvider, ioScopeProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    injectPushNotificationPayloadHandler(instance, pushNotificationPayloadHandlerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectPushNotificationTokenManager(instance, pushNotificationTokenManagerProvider.get());
    injectTrackPushNotificationReceived(instance, trackPushNotificationReceivedProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    // Resolved last, so the scope is set only after every other dependency is in place.
    injectIoScope(instance, ioScopeProvider.get());
  }

  public static void injectPushNotificationPayloadHandler(PushNotificationService instance,
      PushNotificationPayloadHandler pushNotificationPayloadHandler) {
    // Each static setter writes one field with no check and can be called alone, for example to
    // replace a single dependency on an existing service.
    instance.pushNotificationPayloadHandler = pushNotificationPayloadHandler;
  }

  public static void injectUserSession(PushNotificationService instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectPushNotificationTokenManager(PushNotificationService instance,
      PushNotificationTokenManager pushNotificationTokenManager) {
    instance.pushNotificationTokenManager = pushNotificationTokenManager;
  }

  public static void injectTrackPushNotificationReceived(PushNotificationService instance,
      TrackPushNotificationReceivedUseCase trackPushNotificationReceived) {
    instance.trackPushNotificationReceived = trackPushNotificationReceived;
  }

  public static void injectFeatureFlags(PushNotificationService instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectIoScope(PushNotificationService instance, CoroutineScope ioScope) {
    instance.ioScope = ioScope;
  }
}
