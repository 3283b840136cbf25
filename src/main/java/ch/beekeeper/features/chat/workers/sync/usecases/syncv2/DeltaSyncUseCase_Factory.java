/*
 * Supplies DeltaSyncUseCase objects: get resolves the last-sync-date, paginated inbox-and-metadata
 * and paginated bin use cases from their providers and passes them to newInstance, which
 * constructs the use case.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only the three provider references, so a single factory can be reused, and it hands out a
 * fresh DeltaSyncUseCase on each get.
 */
public final class DeltaSyncUseCase_Factory implements Factory<DeltaSyncUseCase> {
  private final Provider<GetLastInboxSyncDateUseCase> getLastInboxSyncDateUseCaseProvider;

  private final Provider<PaginatedInboxAndMetadataUseCase> paginatedInboxAndMetadataUseCaseProvider;

  private final Provider<PaginatedInboxBinUseCase> paginatedInboxBinUseCaseProvider;

  public DeltaSyncUseCase_Factory(
      Provider<GetLastInboxSyncDateUseCase> getLastInboxSyncDateUseCaseProvider,
      Provider<PaginatedInboxAndMetadataUseCase> paginatedInboxAndMetadataUseCaseProvider,
      Provider<PaginatedInboxBinUseCase> paginatedInboxBinUseCaseProvider) {
    this.getLastInboxSyncDateUseCaseProvider = getLastInboxSyncDateUseCaseProvider;
    this.paginatedInboxAndMetadataUseCaseProvider = paginatedInboxAndMetadataUseCaseProvider;
    this.paginatedInboxBinUseCaseProvider = paginatedInboxBinUseCaseProvider;
  }

  @Override
  public DeltaSyncUseCase get() {
    // Providers are invoked left to right, one call each per get; an exception from any of them
    // propagates and no use case is built.
    return newInstance(getLastInboxSyncDateUseCaseProvider.get(), paginatedInboxAndMetadataUseCaseProvider.get(), paginatedInboxBinUseCaseProvider.get());
  }

  public static DeltaSyncUseCase_Factory create(
      Provider<GetLastInboxSyncDateUseCase> getLastInboxSyncDateUseCaseProvider,
      Provider<PaginatedInboxAndMetadataUseCase> paginatedInboxAndMetadataUseCaseProvider,
      Provider<PaginatedInboxBinUseCase> paginatedInboxBinUseCaseProvider) {
    return new DeltaSyncUseCase_Factory(getLastInboxSyncDateUseCaseProvider, paginatedInboxAndMetadataUseCaseProvider, paginatedInboxBinUseCaseProvider);
  }

  /**
   * Arguments are forwarded by position, so keep their order in step with the DeltaSyncUseCase
   * constructor.
   */
  public static DeltaSyncUseCase newInstance(
      GetLastInboxSyncDateUseCase getLastInboxSyncDateUseCase,
      PaginatedInboxAndMetadataUseCase paginatedInboxAndMetadataUseCase,
      PaginatedInboxBinUseCase paginatedInboxBinUseCase) {
    return new DeltaSyncUseCase(getLastInboxSyncDateUseCase, paginatedInboxAndMetadataUseCase, paginatedInboxBinUseCase);
  }
}
