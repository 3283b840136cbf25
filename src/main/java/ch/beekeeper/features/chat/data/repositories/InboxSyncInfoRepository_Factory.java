/*
 * Supplies InboxSyncInfoRepository instances for Dagger from a single InboxSyncInfoDAO provider.
 * create stores the provider, and get() resolves it and passes the DAO to newInstance, which calls
 * the repository constructor.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.InboxSyncInfoDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxSyncInfoRepository_Factory implements Factory<InboxSyncInfoRepository> {
  private final Provider<InboxSyncInfoDAO> inboxSyncInfoDAOProvider;

  public InboxSyncInfoRepository_Factory(Provider<InboxSyncInfoDAO> inboxSyncInfoDAOProvider) {
    this.inboxSyncInfoDAOProvider = inboxSyncInfoDAOProvider;
  }

  @Override
  public InboxSyncInfoRepository get() {
    // The DAO is looked up on every get(), so whether repositories share one depends on that
    // provider's binding.
    return newInstance(inboxSyncInfoDAOProvider.get());
  }

  public static InboxSyncInfoRepository_Factory create(
      Provider<InboxSyncInfoDAO> inboxSyncInfoDAOProvider) {
    return new InboxSyncInfoRepository_Factory(inboxSyncInfoDAOProvider);
  }

  public static InboxSyncInfoRepository newInstance(InboxSyncInfoDAO inboxSyncInfoDAO) {
    return new InboxSyncInfoRepository(inboxSyncInfoDAO);
  }
}
