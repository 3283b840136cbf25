/*
 * Produces ObserveLastInboxSyncDateUseCase objects backed by the InboxSyncInfoRepository from its
 * one provider, which is resolved anew on every get call.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Has the same single-repository shape as the get and save sync-date factories, each of which
 * takes its own repository provider.
 */
public final class ObserveLastInboxSyncDateUseCase_Factory implements Factory<ObserveLastInboxSyncDateUseCase> {
  private final Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider;

  public ObserveLastInboxSyncDateUseCase_Factory(
      Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider) {
    this.inboxSyncInfoRepositoryProvider = inboxSyncInfoRepositoryProvider;
  }

  @Override
  public ObserveLastInboxSyncDateUseCase get() {
    // Each call returns a new use case; whether the repository is shared is up to the provider.
    return newInstance(inboxSyncInfoRepositoryProvider.get());
  }

  public static ObserveLastInboxSyncDateUseCase_Factory create(
      Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider) {
    return new ObserveLastInboxSyncDateUseCase_Factory(inboxSyncInfoRepositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand.
   */
  public static ObserveLastInboxSyncDateUseCase newInstance(
      InboxSyncInfoRepository inboxSyncInfoRepository) {
    return new ObserveLastInboxSyncDateUseCase(inboxSyncInfoRepository);
  }
}
