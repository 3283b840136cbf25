/*
 * Produces SaveLastInboxSyncDateUseCase objects around the InboxSyncInfoRepository from its single
 * provider, the same repository type used by the get and observe sync-date factories.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveLastInboxSyncDateUseCase_Factory implements Factory<SaveLastInboxSyncDateUseCase> {
  private final Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider;

  public SaveLastInboxSyncDateUseCase_Factory(
      Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider) {
    this.inboxSyncInfoRepositoryProvider = inboxSyncInfoRepositoryProvider;
  }

  @Override
  public SaveLastInboxSyncDateUseCase get() {
    // Resolves the repository each time and builds a separate use case per call.
    return newInstance(inboxSyncInfoRepositoryProvider.get());
  }

  public static SaveLastInboxSyncDateUseCase_Factory create(
      Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider) {
    return new SaveLastInboxSyncDateUseCase_Factory(inboxSyncInfoRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller supplies.
   */
  public static SaveLastInboxSyncDateUseCase newInstance(
      InboxSyncInfoRepository inboxSyncInfoRepository) {
    return new SaveLastInboxSyncDateUseCase(inboxSyncInfoRepository);
  }
}
