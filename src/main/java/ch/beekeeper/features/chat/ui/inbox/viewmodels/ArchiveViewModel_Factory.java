/*
 * Dagger factory that builds an ArchiveViewModel from nine dependencies: the Application, an
 * ArchiveItemsChildViewModel.Provider, use cases for updating the inbox if needed, fetching the
 * archive, archiving, marking chats read and muting, plus a SchedulerProvider and FeatureFlags.
 * The constructor and create only store one Provider per dependency. get resolves all nine on each
 * call, and newInstance passes the resolved values to the ArchiveViewModel constructor. Apart from
 * the fetch use case and the child view model wrapper, its inputs match InboxViewModel_Factory.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import android.app.Application;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ArchiveViewModel_Factory implements Factory<ArchiveViewModel> {
  private final Provider<Application> applicationProvider;

  // This is a Provider of the wrapper type that ArchiveItemsChildViewModel_Provider_Factory
  // returns, so resolving it yields the wrapper rather than a child view model.
  private final Provider<ArchiveItemsChildViewModel.Provider> archiveItemsChildViewModelProviderProvider;

  private final Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

  // This is the archive-specific fetch use case; InboxViewModel_Factory holds a FetchInboxUseCase
  // in this slot.
  private final Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider;

  private final Provider<ArchiveUseCase> archiveUseCaseProvider;

  private final Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

  private final Provider<MuteUseCase> muteUseCaseProvider;

  // SchedulerProvider and FeatureFlags are resolved with the use cases on every get, so each new
  // view model receives whatever these Providers return at that moment.
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // The constructor only stores the Providers; nothing is resolved until get runs.
  public ArchiveViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ArchiveItemsChildViewModel.Provider> archiveItemsChildViewModelProviderProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
      Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider,
      Provider<ArchiveUseCase> archiveUseCaseProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.applicationProvider = applicationProvider;
    this.archiveItemsChildViewModelProviderProvider = archiveItemsChildViewModelProviderProvider;
    this.updateInboxIfNeededUseCaseProvider = updateInboxIfNeededUseCaseProvider;
    this.fetchArchiveUseCaseProvider = fetchArchiveUseCaseProvider;
    this.archiveUseCaseProvider = archiveUseCaseProvider;
    this.markChatAsReadUseCaseProvider = markChatAsReadUseCaseProvider;
    this.muteUseCaseProvider = muteUseCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public ArchiveViewModel get() {
    // All nine Providers are asked in the same order as newInstance's parameters, and a new
    // ArchiveViewModel is built each time; keeping a single instance is up to whoever calls get.
    return newInstance(applicationProvider.get(), archiveItemsChildViewModelProviderProvider.get(), updateInboxIfNeededUseCaseProvider.get(), fetchArchiveUseCaseProvider.get(), archiveUseCaseProvider.get(), markChatAsReadUseCaseProvider.get(), muteUseCaseProvider.get(), schedulerProviderProvider.get(), featureFlagsProvider.get());
  }

  // create is a static alias for the constructor and, like it, resolves nothing.
  public static ArchiveViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ArchiveItemsChildViewModel.Provider> archiveItemsChildViewModelProviderProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
      Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider,
      Provider<ArchiveUseCase> archiveUseCaseProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new ArchiveViewModel_Factory(applicationProvider, archiveItemsChildViewModelProviderProvider, updateInboxIfNeededUseCaseProvider, fetchArchiveUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProviderProvider, featureFlagsProvider);
  }

  // newInstance takes values that are already resolved, so an ArchiveViewModel can be built here
  // without any Provider.
  public static ArchiveViewModel newInstance(Application application, ArchiveItemsChildViewModel.Provider archiveItemsChildViewModelProvider, UpdateInboxIfNeededUseCase updateInboxIfNeededUseCase, FetchArchiveUseCase fetchArchiveUseCase, ArchiveUseCase archiveUseCase, MarkChatAsReadUseCase markChatAsReadUseCase, MuteUseCase muteUseCase, SchedulerProvider schedulerProvider, FeatureFlags featureFlags) {
    return new ArchiveViewModel(application, archiveItemsChildViewModelProvider, updateInboxIfNeededUseCase, fetchArchiveUseCase, archiveUseCase, markChatAsReadUseCase, muteUseCase, schedulerProvider, featureFlags);
  }
}
