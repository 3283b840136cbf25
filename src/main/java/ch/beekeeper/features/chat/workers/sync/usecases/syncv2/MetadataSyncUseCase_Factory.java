/*
 * Supplies MetadataSyncUseCase objects, combining the obsolete-inbox-items use case with the
 * metadata fetch use case. Both come from providers resolved at get time and go through
 * newInstance into the constructor.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchMetadataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataSyncUseCase_Factory implements Factory<MetadataSyncUseCase> {
  private final Provider<GetObsoleteInboxItemsUseCase> getObsoleteInboxItemsUseCaseProvider;

  private final Provider<FetchMetadataUseCase> fetchMetadataUseCaseProvider;

  /**
   * Records the two providers only; their use cases are built later, once per get.
   */
  public MetadataSyncUseCase_Factory(
      Provider<GetObsoleteInboxItemsUseCase> getObsoleteInboxItemsUseCaseProvider,
      Provider<FetchMetadataUseCase> fetchMetadataUseCaseProvider) {
    this.getObsoleteInboxItemsUseCaseProvider = getObsoleteInboxItemsUseCaseProvider;
    this.fetchMetadataUseCaseProvider = fetchMetadataUseCaseProvider;
  }

  @Override
  public MetadataSyncUseCase get() {
    // The obsolete-items provider is called before the metadata provider, and the result is a new
    // MetadataSyncUseCase each time.
    return newInstance(getObsoleteInboxItemsUseCaseProvider.get(), fetchMetadataUseCaseProvider.get());
  }

  public static MetadataSyncUseCase_Factory create(
      Provider<GetObsoleteInboxItemsUseCase> getObsoleteInboxItemsUseCaseProvider,
      Provider<FetchMetadataUseCase> fetchMetadataUseCaseProvider) {
    return new MetadataSyncUseCase_Factory(getObsoleteInboxItemsUseCaseProvider, fetchMetadataUseCaseProvider);
  }

  /**
   * Direct builder for callers that already have both use cases.
   */
  public static MetadataSyncUseCase newInstance(
      GetObsoleteInboxItemsUseCase getObsoleteInboxItemsUseCase,
      FetchMetadataUseCase fetchMetadataUseCase) {
    return new MetadataSyncUseCase(getObsoleteInboxItemsUseCase, fetchMetadataUseCase);
  }
}
