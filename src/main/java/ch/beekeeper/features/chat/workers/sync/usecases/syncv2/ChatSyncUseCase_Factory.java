/*
 * Builds ChatSyncUseCase instances for Dagger from nine providers. The constructor and create only
 * store the providers. Each get call resolves all nine and hands the resulting objects to
 * newInstance, which calls the ChatSyncUseCase constructor. Nothing is resolved before get, so the
 * dependencies are looked up when an instance is requested, not when the factory is built.
 * newInstance can also be called on its own by code that already holds the nine objects.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the final provider references, so one factory can serve repeated get
 * calls, and each call yields a separate ChatSyncUseCase.
 */
public final class ChatSyncUseCase_Factory implements Factory<ChatSyncUseCase> {
  private final Provider<GetLastInboxSyncDateUseCase> getLastInboxSyncDateUseCaseProvider;

  private final Provider<DeltaSyncUseCase> deltaSyncUseCaseProvider;

  private final Provider<GetTopOfInboxUseCase> getTopOfInboxUseCaseProvider;

  private final Provider<FetchMessagesForInboxesUseCase> fetchMessagesForInboxesUseCaseProvider;

  private final Provider<MetadataSyncUseCase> metadataSyncUseCaseProvider;

  private final Provider<InboxSyncMonitorType> inboxSyncMonitorProvider;

  private final Provider<SaveLastInboxSyncDateUseCase> saveLastInboxSyncDateUseCaseProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<PerformanceTrackingServiceType> performanceTrackingProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider only
   * shows up as a NullPointerException when get runs.
   */
  public ChatSyncUseCase_Factory(
      Provider<GetLastInboxSyncDateUseCase> getLastInboxSyncDateUseCaseProvider,
      Provider<DeltaSyncUseCase> deltaSyncUseCaseProvider,
      Provider<GetTopOfInboxUseCase> getTopOfInboxUseCaseProvider,
      Provider<FetchMessagesForInboxesUseCase> fetchMessagesForInboxesUseCaseProvider,
      Provider<MetadataSyncUseCase> metadataSyncUseCaseProvider,
      Provider<InboxSyncMonitorType> inboxSyncMonitorProvider,
      Provider<SaveLastInboxSyncDateUseCase> saveLastInboxSyncDateUseCaseProvider,
      Provider<Clock> clockProvider, Provider<PerformanceTrackingServiceType> performanceTrackingProvider) {
    this.getLastInboxSyncDateUseCaseProvider = getLastInboxSyncDateUseCaseProvider;
    this.deltaSyncUseCaseProvider = deltaSyncUseCaseProvider;
    this.getTopOfInboxUseCaseProvider = getTopOfInboxUseCaseProvider;
    this.fetchMessagesForInboxesUseCaseProvider = fetchMessagesForInboxesUseCaseProvider;
    this.metadataSyncUseCaseProvider = metadataSyncUseCaseProvider;
    this.inboxSyncMonitorProvider = inboxSyncMonitorProvider;
    this.saveLastInboxSyncDateUseCaseProvider = saveLastInboxSyncDateUseCaseProvider;
    this.clockProvider = clockProvider;
    this.performanceTrackingProvider = performanceTrackingProvider;
  }

  @Override
  public ChatSyncUseCase get() {
    // Java evaluates the arguments left to right, so the providers are called in this order, once
    // each, and an exception from one means the later ones are never called. A new ChatSyncUseCase
    // is built on every call because newInstance always uses new.
    return newInstance(getLastInboxSyncDateUseCaseProvider.get(), deltaSyncUseCaseProvider.get(), getTopOfInboxUseCaseProvider.get(), fetchMessagesForInboxesUseCaseProvider.get(), metadataSyncUseCaseProvider.get(), inboxSyncMonitorProvider.get(), saveLastInboxSyncDateUseCaseProvider.get(), clockProvider.get(), performanceTrackingProvider.get());
  }

  /**
   * Static counterpart to the constructor that returns a new factory over the same nine providers.
   */
  public static ChatSyncUseCase_Factory create(
      Provider<GetLastInboxSyncDateUseCase> getLastInboxSyncDateUseCaseProvider,
      Provider<DeltaSyncUseCase> deltaSyncUseCaseProvider,
      Provider<GetTopOfInboxUseCase> getTopOfInboxUseCaseProvider,
      Provider<FetchMessagesForInboxesUseCase> fetchMessagesForInboxesUseCaseProvider,
      Provider<MetadataSyncUseCase> metadataSyncUseCaseProvider,
      Provider<InboxSyncMonitorType> inboxSyncMonitorProvider,
      Provider<SaveLastInboxSyncDateUseCase> saveLastInboxSyncDateUseCaseProvider,
      Provider<Clock> clockProvider, Provider<PerformanceTrackingServiceType> performanceTrackingProvider) {
    return new ChatSyncUseCase_Factory(getLastInboxSyncDateUseCaseProvider, deltaSyncUseCaseProvider, getTopOfInboxUseCaseProvider, fetchMessagesForInboxesUseCaseProvider, metadataSyncUseCaseProvider, inboxSyncMonitorProvider, saveLastInboxSyncDateUseCaseProvider, clockProvider, performanceTrackingProvider);
  }

  /**
   * Arguments are forwarded by position, so if either side changes, the order here must still
   * match the ChatSyncUseCase constructor's parameter list.
   */
  public static ChatSyncUseCase newInstance(GetLastInboxSyncDateUseCase getLastInboxSyncDateUseCase,
      DeltaSyncUseCase deltaSyncUseCase, GetTopOfInboxUseCase getTopOfInboxUseCase,
      FetchMessagesForInboxesUseCase fetchMessagesForInboxesUseCase,
      MetadataSyncUseCase metadataSyncUseCase, InboxSyncMonitorType inboxSyncMonitor,
      SaveLastInboxSyncDateUseCase saveLastInboxSyncDateUseCase, Clock clock,
      PerformanceTrackingServiceType performanceTracking) {
    return new ChatSyncUseCase(getLastInboxSyncDateUseCase, deltaSyncUseCase, getTopOfInboxUseCase, fetchMessagesForInboxesUseCase, metadataSyncUseCase, inboxSyncMonitor, saveLastInboxSyncDateUseCase, clock, performanceTracking);
  }
}
