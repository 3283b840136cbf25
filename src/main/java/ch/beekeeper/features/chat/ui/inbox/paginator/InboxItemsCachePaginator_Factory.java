/*
 * Builds InboxItemsCachePaginator instances for Dagger from the same two dependencies as the
 * archive paginator: a scheduler provider and the filtered-inbox observation use case. get
 * resolves both providers and newInstance passes them to the paginator constructor.
 */
package ch.beekeeper.features.chat.ui.inbox.paginator;

import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxItemsCachePaginator_Factory implements Factory<InboxItemsCachePaginator> {
  /**
   * Wraps a SchedulerProvider in a javax.inject.Provider; get returns the SchedulerProvider
   * itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ObserveFilteredInboxItemsUseCase> observeFilteredInboxItemsUseCaseProvider;

  public InboxItemsCachePaginator_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ObserveFilteredInboxItemsUseCase> observeFilteredInboxItemsUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.observeFilteredInboxItemsUseCaseProvider = observeFilteredInboxItemsUseCaseProvider;
  }

  @Override
  public InboxItemsCachePaginator get() {
    // Each call resolves both providers, scheduler first, and constructs a separate
    // InboxItemsCachePaginator.
    return newInstance(schedulerProvider.get(), observeFilteredInboxItemsUseCaseProvider.get());
  }

  public static InboxItemsCachePaginator_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ObserveFilteredInboxItemsUseCase> observeFilteredInboxItemsUseCaseProvider) {
    // Returns a new factory per call; neither provider is resolved here.
    return new InboxItemsCachePaginator_Factory(schedulerProvider, observeFilteredInboxItemsUseCaseProvider);
  }

  public static InboxItemsCachePaginator newInstance(SchedulerProvider schedulerProvider,
      ObserveFilteredInboxItemsUseCase observeFilteredInboxItemsUseCase) {
    return new InboxItemsCachePaginator(schedulerProvider, observeFilteredInboxItemsUseCase);
  }
}
