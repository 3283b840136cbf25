package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import android.content.Context;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType;
import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.GetChatMembersIdsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetChatCallConfigurationUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.features.chat.ui.inbox.paginator.ArchiveItemsCachePaginator;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.features.chat.ui.sharing.SharingFragment;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor;
import ch.beekeeper.features.chat.workers.sync.ChatSyncStarterV2;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.ChatSyncUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.DeltaSyncUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.FetchAndStoreInboxPageUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.FetchMessagesForInboxesUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.GetLastInboxSyncDateUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchChatProfilesUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchGroupChatMetadataUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchMetadataUseCase;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.features.chat.xmpp.ChatsSyncTrigger;
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.DeleteGroupChatUseCase;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.network.DataFetchRetrier;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import dagger.internal.Preconditions;
import java.util.Set;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the chat feature's object graph: ChatComponentImpl keeps one Provider per dependency, and
 * ChatFragmentSubcomponentImpl fills fragment fields from that graph.
 */
public final class DaggerChatComponent {

  /**
   * Fragment-level graph that reads every binding through the enclosing chatComponentImpl, so it
   * cannot outlive or be shared across ChatComponentImpl instances.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {

    /**
     * Parent graph for the upstream uIComponent bindings and the view model factory; every
     * injection below goes through it.
     */
    private final ChatComponentImpl chatComponentImpl;

    /**
     * Sets every BaseFragment field on a SharingFragment and returns the same instance it was
     * given. It needs a fully built chatComponentImpl, because any Provider it reads must already
     * be assigned.
     */
    private SharingFragment injectSharingFragment(SharingFragment instance) {
      // Values from uIComponent pass through checkNotNullFromComponent, which throws if the
      // upstream component returns null. A missing upstream binding therefore fails here, at
      // injection time, and never reaches the fragment as a null field.
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
      // This is the only value that comes from a local Provider rather than uIComponent, so it
      // skips the null check. Each get() may hand back a new factory unless that Provider caches,
      // so fragments must not assume they share one instance.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
      // toolbarColors() is resolved inside this subcomponent rather than read from uIComponent, so
      // it follows this subcomponent's own bindings.
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      // Returning the argument lets callers chain the call. The instance is changed in place
      // either way.
      return instance;
    }
  }

  /**
   * Main chat graph. Each field is a javax.inject.Provider that creates or looks up its value on
   * get(), so nothing is built until it is first asked for. All these fields must be assigned
   * before any Provider get() is called or any subcomponent injects, or a null field will throw.
   */
  private static final class ChatComponentImpl implements ChatComponent {

    /**
     * The fields are non-final, so they can be assigned after construction. That allows Providers
     * that depend on each other to be wired in sequence.
     */
    private Provider<AccountManagerProvider> accountManagerProvider;

    private Provider<RealmFactory> accountRealmFactoryProvider;

    private Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

    private Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider;

    private Provider<AddChatMemberViewModel> addChatMemberViewModelProvider;

    private Provider<APIManager> apiManagerProvider;

    private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * A CoroutineScope from Provider: work launched in it lives as long as whoever owns the scope,
     * not as long as the fragment or view model that starts it.
     */
    private Provider<CoroutineScope> appMainScopeProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    /**
     * Application and Context are bound separately, so code that asks for Context does not get the
     * Application binding unless the module links the two.
     */
    private Provider<Application> applicationProvider;

    private Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

    private Provider<ArchiveItemsCachePaginator> archiveItemsCachePaginatorProvider;

    private Provider<ArchiveItemsChildViewModel> archiveItemsChildViewModelProvider;

    private Provider<ArchiveUseCase> archiveUseCaseProvider;

    private Provider<ArchiveViewModel> archiveViewModelProvider;

    private Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider;

    private Provider<AudioPlayer> audioPlayerProvider;

    private Provider<AudioRecorderFactory> audioRecorderFactoryProvider;

    private Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider;

    private Provider<BeekeeperClient> beekeeperClientProvider;

    private Provider<BeekeeperSdk> beekeeperSdkProvider;

    private Provider<CacheFileManager> cacheFileManagerProvider;

    private Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider;

    private Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider;

    private Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider;

    private Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider;

    private Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider;

    private Provider<ChatActions> chatActionsProvider;

    private Provider<ChatAnalytics> chatAnalyticsProvider;

    private Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider;

    private Provider<ChatCreationViewModel> chatCreationViewModelProvider;

    private Provider<ChatDetailsViewModel> chatDetailsViewModelProvider;

    private Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider;

    private Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<ChatSettingsRepository> chatSettingsRepositoryProvider;

    private Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

    private Provider<ChatSyncStarterV2> chatSyncStarterV2Provider;

    private Provider<ChatSyncUseCase> chatSyncUseCaseProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    /**
     * Backs the view model factory used by fragments. The view model Providers above it are the
     * ones the factory can hand out.
     */
    private Provider<ChatViewModelProviderFactory> chatViewModelProviderFactoryProvider;

    private Provider<ChatsSyncTrigger> chatsSyncTriggerProvider;

    private Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider;

    private Provider<ChatsTabViewModel> chatsTabViewModelProvider;

    private Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider;

    private Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

    private Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider;

    private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

    private Provider<ClientConfigObserver> clientConfigObserverProvider;

    private Provider<Clock> clockProvider;

    private Provider<ConfigDAO> configDAOProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<ConnectivityService> connectivityServiceProvider;

    private Provider<Context> contextProvider;

    private Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider;

    private Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider;

    private Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider;

    /**
     * The generic type is part of the binding key: only a DataFetchRetrier<Set<String>> resolves
     * here, and a retrier with another type argument needs its own binding.
     */
    private Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider;

    private Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider;

    private Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider;

    private Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider;

    private Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

    private Provider<DeltaSyncUseCase> deltaSyncUseCaseProvider;

    private Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider;

    private Provider<DeviceUtils> deviceUtilsProvider;

    private Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider;

    private Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider;

    private Provider<FeatureFlags> featureFlagsProvider;

    private Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider;

    private Provider<FetchAndStoreInboxPageUseCase> fetchAndStoreInboxPageUseCaseProvider;

    private Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider;

    private Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider;

    private Provider<FetchChatProfilesUseCase> fetchChatProfilesUseCaseProvider;

    private Provider<FetchGroupChatMetadataUseCase> fetchGroupChatMetadataUseCaseProvider;

    private Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider;

    private Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;

    private Provider<FetchMessagesForInboxesUseCase> fetchMessagesForInboxesUseCaseProvider;

    private Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

    private Provider<FetchMetadataUseCase> fetchMetadataUseCaseProvider;

    private Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider;

    private Provider<FileDAO> fileDAOProvider;

    private Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

    private Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

    private Provider<FileDownloadUtils> fileDownloadUtilsProvider;

    private Provider<FileRepository> fileRepositoryProvider;

    private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

    private Provider<FileUtils> fileUtilsProvider;

    private Provider<FilesUploadUseCase> filesUploadUseCaseProvider;

    private Provider<FloatingDateUseCase> floatingDateUseCaseProvider;

    private Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider;

    /**
     * The field is declared as the interface GetCallIdUseCaseType. Consumers depend on the
     * interface, and the class behind it is chosen by the binding.
     */
    private Provider<GetCallIdUseCaseType> getCallIdUseCaseProvider;

    private Provider<GetChatCallConfigurationUseCase> getChatCallConfigurationUseCaseProvider;

    private Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

    private Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

    private Provider<GetLastInboxSyncDateUseCase> getLastInboxSyncDateUseCaseProvider;

    private Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider;

    private Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider;
  }
}
