/*
 * Dagger factory for FetchInboxUseCase, shaped like the archive factory but building the inbox
 * variant from the same three dependencies: an InboxRepository, a SaveInboxUseCase and a
 * LoadingInboxMonitor. Construction and create just keep the three Providers. Each get call
 * resolves all three and passes them to newInstance, which invokes the use case constructor.
 * Whether resolved dependencies are shared between calls is up to the Providers' scoping, not this
 * factory.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class FetchInboxUseCase_Factory implements Factory<FetchInboxUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

  private final Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

  public FetchInboxUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.saveInboxUseCaseProvider = saveInboxUseCaseProvider;
    this.loadingInboxMonitorProvider = loadingInboxMonitorProvider;
  }

  @Override
  public FetchInboxUseCase get() {
    // The resolution order must match newInstance's parameters, and nothing here reuses an earlier
    // FetchInboxUseCase.
    return newInstance(inboxRepositoryProvider.get(), saveInboxUseCaseProvider.get(), loadingInboxMonitorProvider.get());
  }

  public static FetchInboxUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
    return new FetchInboxUseCase_Factory(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
  }

  public static FetchInboxUseCase newInstance(InboxRepository inboxRepository, SaveInboxUseCase saveInboxUseCase, LoadingInboxMonitor loadingInboxMonitor) {
    return new FetchInboxUseCase(inboxRepository, saveInboxUseCase, loadingInboxMonitor);
  }
}
