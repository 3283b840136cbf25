/*
 * Dagger factory that builds an InboxViewModel out of nine dependencies: the Application, an
 * InboxItemsChildViewModel.Provider, use cases to update the inbox when needed, fetch the inbox,
 * archive, mark chats as read and mute, plus a SchedulerProvider and FeatureFlags. Construction
 * and create just keep one Provider per dependency. get resolves every one of them per call and
 * passes the values to newInstance, which invokes the InboxViewModel constructor. Its inputs
 * differ from ArchiveViewModel_Factory only in the fetch use case and the child view model
 * wrapper.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import android.app.Application;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<Application> applicationProvider;

  // This is a Provider of the type InboxItemsChildViewModel_Provider_Factory returns, so resolving
  // it yields the wrapper rather than a child view model.
  private final Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProviderProvider;

  private final Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

  // This is the inbox-specific fetch use case; ArchiveViewModel_Factory keeps a
  // FetchArchiveUseCase in this position.
  private final Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;

  private final Provider<ArchiveUseCase> archiveUseCaseProvider;

  private final Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

  private final Provider<MuteUseCase> muteUseCaseProvider;

  // The scheduler and feature-flag Providers are asked anew in every get, like the use case
  // Providers.
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // Storing the Providers resolves nothing; dependencies are first requested in get.
  public InboxViewModel_Factory(Provider<Application> applicationProvider,
      Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProviderProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
      Provider<FetchInboxUseCase> fetchInboxUseCaseProvider,
      Provider<ArchiveUseCase> archiveUseCaseProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.applicationProvider = applicationProvider;
    this.inboxItemsChildViewModelProviderProvider = inboxItemsChildViewModelProviderProvider;
    this.updateInboxIfNeededUseCaseProvider = updateInboxIfNeededUseCaseProvider;
    this.fetchInboxUseCaseProvider = fetchInboxUseCaseProvider;
    this.archiveUseCaseProvider = archiveUseCaseProvider;
    this.markChatAsReadUseCaseProvider = markChatAsReadUseCaseProvider;
    this.muteUseCaseProvider = muteUseCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public InboxViewModel get() {
    // Each of the nine Providers is resolved once, in the order of newInstance's parameters, and a
    // fresh InboxViewModel is built per call; any reuse of an instance happens outside this
    // factory.
    return newInstance(applicationProvider.get(), inboxItemsChildViewModelProviderProvider.get(), updateInboxIfNeededUseCaseProvider.get(), fetchInboxUseCaseProvider.get(), archiveUseCaseProvider.get(), markChatAsReadUseCaseProvider.get(), muteUseCaseProvider.get(), schedulerProviderProvider.get(), featureFlagsProvider.get());
  }

  // This is the static counterpart of the constructor and, like it, resolves no dependency.
  public static InboxViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProviderProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
      Provider<FetchInboxUseCase> fetchInboxUseCaseProvider,
      Provider<ArchiveUseCase> archiveUseCaseProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new InboxViewModel_Factory(applicationProvider, inboxItemsChildViewModelProviderProvider, updateInboxIfNeededUseCaseProvider, fetchInboxUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProviderProvider, featureFlagsProvider);
  }

  // It takes resolved values directly, so callers holding the dependencies can build an
  // InboxViewModel without Providers.
  public static InboxViewModel newInstance(Application application, InboxItemsChildViewModel.Provider inboxItemsChildViewModelProvider, UpdateInboxIfNeededUseCase updateInboxIfNeededUseCase, FetchInboxUseCase fetchInboxUseCase, ArchiveUseCase archiveUseCase, MarkChatAsReadUseCase markChatAsReadUseCase, MuteUseCase muteUseCase, SchedulerProvider schedulerProvider, FeatureFlags featureFlags) {
    return new InboxViewModel(application, inboxItemsChildViewModelProvider, updateInboxIfNeededUseCase, fetchInboxUseCase, archiveUseCase, markChatAsReadUseCase, muteUseCase, schedulerProvider, featureFlags);
  }
}
