/*
 * Dagger factory that builds a FetchArchiveUseCase from an InboxRepository, a SaveInboxUseCase and
 * a LoadingInboxMonitor. The constructor and create only store one Provider for each dependency.
 * get resolves each Provider once per call and hands the results to newInstance, which calls the
 * use case constructor. Because get asks the Providers anew on every call, whether two use cases
 * share dependencies depends on how those Providers are scoped.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class FetchArchiveUseCase_Factory implements Factory<FetchArchiveUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

  private final Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

  public FetchArchiveUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.saveInboxUseCaseProvider = saveInboxUseCaseProvider;
    this.loadingInboxMonitorProvider = loadingInboxMonitorProvider;
  }

  @Override
  public FetchArchiveUseCase get() {
    // Arguments are resolved in the order of newInstance's parameters, and a new
    // FetchArchiveUseCase is built on every call.
    return newInstance(inboxRepositoryProvider.get(), saveInboxUseCaseProvider.get(), loadingInboxMonitorProvider.get());
  }

  public static FetchArchiveUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
    return new FetchArchiveUseCase_Factory(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
  }

  public static FetchArchiveUseCase newInstance(InboxRepository inboxRepository, SaveInboxUseCase saveInboxUseCase, LoadingInboxMonitor loadingInboxMonitor) {
    return new FetchArchiveUseCase(inboxRepository, saveInboxUseCase, loadingInboxMonitor);
  }
}
