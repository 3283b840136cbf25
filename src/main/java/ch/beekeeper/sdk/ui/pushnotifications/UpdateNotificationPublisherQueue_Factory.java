/*
 * Supplies UpdateNotificationPublisherQueue objects to Dagger. The publisher and dispatcher are
 * resolved to instances on each get(). The storage is handed over as its provider, so the queue
 * decides when and how often a storage object is obtained.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateNotificationPublisherQueue_Factory implements Factory<UpdateNotificationPublisherQueue> {
  private final Provider<PushNotificationStorage> pushNotificationStorageProvider;

  private final Provider<PushNotificationPublisher> publisherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateNotificationPublisherQueue_Factory(
      Provider<PushNotificationStorage> pushNotificationStorageProvider,
      Provider<PushNotificationPublisher> publisherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pushNotificationStorageProvider = pushNotificationStorageProvider;
    this.publisherProvider = publisherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateNotificationPublisherQueue get() {
    // The storage provider is passed through without being called, so every queue receives the
    // same Provider object.
    return newInstance(pushNotificationStorageProvider, publisherProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateNotificationPublisherQueue_Factory create(
      Provider<PushNotificationStorage> pushNotificationStorageProvider,
      Provider<PushNotificationPublisher> publisherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateNotificationPublisherQueue_Factory(pushNotificationStorageProvider, publisherProvider, ioDispatcherProvider);
  }

  /**
   * Takes a Provider for the storage but plain instances for the other two, matching the queue's
   * constructor.
   */
  public static UpdateNotificationPublisherQueue newInstance(
      Provider<PushNotificationStorage> pushNotificationStorageProvider,
      PushNotificationPublisher publisher, CoroutineDispatcher ioDispatcher) {
    return new UpdateNotificationPublisherQueue(pushNotificationStorageProvider, publisher, ioDispatcher);
  }
}
