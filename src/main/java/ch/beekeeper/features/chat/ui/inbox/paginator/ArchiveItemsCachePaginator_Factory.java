/*
 * Builds ArchiveItemsCachePaginator instances for Dagger from a scheduler provider and the
 * filtered-inbox observation use case, resolving both in get and passing them to newInstance,
 * which runs the paginator constructor.
 */
package ch.beekeeper.features.chat.ui.inbox.paginator;

import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveItemsCachePaginator_Factory implements Factory<ArchiveItemsCachePaginator> {
  /**
   * A javax.inject.Provider wrapping a SchedulerProvider, despite the field's name.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ObserveFilteredInboxItemsUseCase> observeFilteredInboxItemsUseCaseProvider;

  public ArchiveItemsCachePaginator_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ObserveFilteredInboxItemsUseCase> observeFilteredInboxItemsUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.observeFilteredInboxItemsUseCaseProvider = observeFilteredInboxItemsUseCaseProvider;
  }

  @Override
  public ArchiveItemsCachePaginator get() {
    // Each call builds a separate ArchiveItemsCachePaginator, resolving the scheduler provider
    // before the use case.
    return newInstance(schedulerProvider.get(), observeFilteredInboxItemsUseCaseProvider.get());
  }

  public static ArchiveItemsCachePaginator_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ObserveFilteredInboxItemsUseCase> observeFilteredInboxItemsUseCaseProvider) {
    // Returns a new factory per call; resolution waits until get.
    return new ArchiveItemsCachePaginator_Factory(schedulerProvider, observeFilteredInboxItemsUseCaseProvider);
  }

  public static ArchiveItemsCachePaginator newInstance(SchedulerProvider schedulerProvider,
      ObserveFilteredInboxItemsUseCase observeFilteredInboxItemsUseCase) {
    return new ArchiveItemsCachePaginator(schedulerProvider, observeFilteredInboxItemsUseCase);
  }
}
