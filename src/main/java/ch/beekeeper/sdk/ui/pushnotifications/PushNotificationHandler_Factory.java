/*
 * Builds PushNotificationHandler objects from six dependencies: a publisher, the user session,
 * notification channels, a PushNotificationStorage provider, an update publisher queue and an IO
 * coroutine dispatcher. get resolves five of the providers in constructor order and forwards the
 * storage provider unresolved, so the handler fetches storage itself. Each call to get constructs
 * a new handler. The static create builds the factory, and newInstance builds a handler directly
 * from values.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PushNotificationHandler_Factory implements Factory<PushNotificationHandler> {
  private final Provider<PushNotificationPublisher> publisherProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PushNotificationChannels> pushNotificationChannelsProvider;

  /**
   * The only dependency handed on as a Provider; this class never resolves it.
   */
  private final Provider<PushNotificationStorage> pushNotificationStorageProvider;

  private final Provider<UpdateNotificationPublisherQueue> updateNotificationPublisherQueueProvider;

  /**
   * Supplies the CoroutineDispatcher the handler is built with; which dispatcher that is depends
   * on whatever backs the provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PushNotificationHandler_Factory(Provider<PushNotificationPublisher> publisherProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<PushNotificationStorage> pushNotificationStorageProvider,
      Provider<UpdateNotificationPublisherQueue> updateNotificationPublisherQueueProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.publisherProvider = publisherProvider;
    this.userSessionProvider = userSessionProvider;
    this.pushNotificationChannelsProvider = pushNotificationChannelsProvider;
    this.pushNotificationStorageProvider = pushNotificationStorageProvider;
    this.updateNotificationPublisherQueueProvider = updateNotificationPublisherQueueProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PushNotificationHandler get() {
    // Providers are resolved left to right, so if one throws, the ones before it have already run
    // and no handler is built.
    return newInstance(publisherProvider.get(), userSessionProvider.get(), pushNotificationChannelsProvider.get(), pushNotificationStorageProvider, updateNotificationPublisherQueueProvider.get(), ioDispatcherProvider.get());
  }

  public static PushNotificationHandler_Factory create(
      Provider<PushNotificationPublisher> publisherProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<PushNotificationStorage> pushNotificationStorageProvider,
      Provider<UpdateNotificationPublisherQueue> updateNotificationPublisherQueueProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PushNotificationHandler_Factory(publisherProvider, userSessionProvider, pushNotificationChannelsProvider, pushNotificationStorageProvider, updateNotificationPublisherQueueProvider, ioDispatcherProvider);
  }

  /**
   * The fourth parameter must be a Provider, not a PushNotificationStorage value, because the
   * constructor takes the provider.
   */
  public static PushNotificationHandler newInstance(PushNotificationPublisher publisher,
      UserSession userSession, PushNotificationChannels pushNotificationChannels,
      Provider<PushNotificationStorage> pushNotificationStorageProvider,
      UpdateNotificationPublisherQueue updateNotificationPublisherQueue,
      CoroutineDispatcher ioDispatcher) {
    return new PushNotificationHandler(publisher, userSession, pushNotificationChannels, pushNotificationStorageProvider, updateNotificationPublisherQueue, ioDispatcher);
  }
}
