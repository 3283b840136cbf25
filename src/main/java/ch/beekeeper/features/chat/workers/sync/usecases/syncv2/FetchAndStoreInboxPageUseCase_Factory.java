/*
 * Creates FetchAndStoreInboxPageUseCase objects from providers of the inbox repository, the
 * save-inbox use case and the sync back-off configuration. All three are resolved on each get and
 * passed through newInstance to the constructor.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAndStoreInboxPageUseCase_Factory implements Factory<FetchAndStoreInboxPageUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

  private final Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider;

  /**
   * Only records the providers; none is called until get, and null is not rejected here.
   */
  public FetchAndStoreInboxPageUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
      Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.saveInboxUseCaseProvider = saveInboxUseCaseProvider;
    this.syncBackOffConfigurationProvider = syncBackOffConfigurationProvider;
  }

  @Override
  public FetchAndStoreInboxPageUseCase get() {
    // Each call builds a new use case with freshly requested dependencies; whether those
    // dependencies are shared instances depends on the providers passed in, not on this factory.
    return newInstance(inboxRepositoryProvider.get(), saveInboxUseCaseProvider.get(), syncBackOffConfigurationProvider.get());
  }

  public static FetchAndStoreInboxPageUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
      Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider) {
    return new FetchAndStoreInboxPageUseCase_Factory(inboxRepositoryProvider, saveInboxUseCaseProvider, syncBackOffConfigurationProvider);
  }

  /**
   * Builds the use case directly from already resolved objects, in the constructor's parameter
   * order.
   */
  public static FetchAndStoreInboxPageUseCase newInstance(InboxRepository inboxRepository,
      SaveInboxUseCase saveInboxUseCase, SyncBackOffConfiguration syncBackOffConfiguration) {
    return new FetchAndStoreInboxPageUseCase(inboxRepository, saveInboxUseCase, syncBackOffConfiguration);
  }
}
