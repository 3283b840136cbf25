/*
 * Builds PaginatedInboxAndMetadataUseCase objects from four providers: the inbox page
 * fetch-and-store use case, the metadata fetch use case, an inbox sync monitor and a performance
 * tracking service. The constructor and create only keep the providers. get resolves all four, and
 * newInstance passes them to the use case constructor. The same monitor and tracking types are
 * also injected into ChatSyncUseCase by its own factory, each through its own provider.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchMetadataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Carries only provider references, so it is reusable and returns a new use case per get.
 */
public final class PaginatedInboxAndMetadataUseCase_Factory implements Factory<PaginatedInboxAndMetadataUseCase> {
  private final Provider<FetchAndStoreInboxPageUseCase> fetchAndStoreInboxPageUseCaseProvider;

  private final Provider<FetchMetadataUseCase> fetchMetadataUseCaseProvider;

  private final Provider<InboxSyncMonitorType> inboxSyncMonitorProvider;

  private final Provider<PerformanceTrackingServiceType> performanceTrackingProvider;

  /**
   * Nothing is checked or resolved here; a null provider fails only when get calls it.
   */
  public PaginatedInboxAndMetadataUseCase_Factory(
      Provider<FetchAndStoreInboxPageUseCase> fetchAndStoreInboxPageUseCaseProvider,
      Provider<FetchMetadataUseCase> fetchMetadataUseCaseProvider,
      Provider<InboxSyncMonitorType> inboxSyncMonitorProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider) {
    this.fetchAndStoreInboxPageUseCaseProvider = fetchAndStoreInboxPageUseCaseProvider;
    this.fetchMetadataUseCaseProvider = fetchMetadataUseCaseProvider;
    this.inboxSyncMonitorProvider = inboxSyncMonitorProvider;
    this.performanceTrackingProvider = performanceTrackingProvider;
  }

  @Override
  public PaginatedInboxAndMetadataUseCase get() {
    // Providers are called in parameter order, one call each. If the monitor provider throws, the
    // tracking provider is never called and no use case is built.
    return newInstance(fetchAndStoreInboxPageUseCaseProvider.get(), fetchMetadataUseCaseProvider.get(), inboxSyncMonitorProvider.get(), performanceTrackingProvider.get());
  }

  public static PaginatedInboxAndMetadataUseCase_Factory create(
      Provider<FetchAndStoreInboxPageUseCase> fetchAndStoreInboxPageUseCaseProvider,
      Provider<FetchMetadataUseCase> fetchMetadataUseCaseProvider,
      Provider<InboxSyncMonitorType> inboxSyncMonitorProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider) {
    return new PaginatedInboxAndMetadataUseCase_Factory(fetchAndStoreInboxPageUseCaseProvider, fetchMetadataUseCaseProvider, inboxSyncMonitorProvider, performanceTrackingProvider);
  }

  /**
   * Argument order must stay aligned with the PaginatedInboxAndMetadataUseCase constructor.
   */
  public static PaginatedInboxAndMetadataUseCase newInstance(
      FetchAndStoreInboxPageUseCase fetchAndStoreInboxPageUseCase,
      FetchMetadataUseCase fetchMetadataUseCase, InboxSyncMonitorType inboxSyncMonitor,
      PerformanceTrackingServiceType performanceTracking) {
    return new PaginatedInboxAndMetadataUseCase(fetchAndStoreInboxPageUseCase, fetchMetadataUseCase, inboxSyncMonitor, performanceTracking);
  }
}
