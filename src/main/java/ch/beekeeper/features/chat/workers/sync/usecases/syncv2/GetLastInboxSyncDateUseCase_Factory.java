/*
 * Produces GetLastInboxSyncDateUseCase objects, each built around the InboxSyncInfoRepository that
 * its single provider returns when get is called.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastInboxSyncDateUseCase_Factory implements Factory<GetLastInboxSyncDateUseCase> {
  private final Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider;

  public GetLastInboxSyncDateUseCase_Factory(
      Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider) {
    this.inboxSyncInfoRepositoryProvider = inboxSyncInfoRepositoryProvider;
  }

  @Override
  public GetLastInboxSyncDateUseCase get() {
    // Resolves the repository provider once per call and wraps the result in a new use case, so
    // repeated calls never return the same use case object.
    return newInstance(inboxSyncInfoRepositoryProvider.get());
  }

  public static GetLastInboxSyncDateUseCase_Factory create(
      Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider) {
    return new GetLastInboxSyncDateUseCase_Factory(inboxSyncInfoRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository the caller already has.
   */
  public static GetLastInboxSyncDateUseCase newInstance(
      InboxSyncInfoRepository inboxSyncInfoRepository) {
    return new GetLastInboxSyncDateUseCase(inboxSyncInfoRepository);
  }
}
