package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory_Factory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideInboxSyncInfoDaoFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideViewModelProviderFactoryFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideInboxSyncMonitorFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideObserveMessageDetailsUseCaseFactory;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository;
import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator_Factory;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.TranscodeVideoForUploadUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.TranscodeVideoForUploadUseCase_Provider_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateActivePreviewUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateGalleryMediaListUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateGalleryMediaListUseCase_Provider_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels.SendGalleryMediaConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels.SendGalleryMediaConfirmationViewModel_Factory;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel_Factory;
import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor;
import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor_Factory;
import ch.beekeeper.features.chat.workers.sync.ChatSyncStarterV2;
import ch.beekeeper.features.chat.workers.sync.ChatSyncStarterV2_Factory;
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.ChatSyncUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.ChatSyncUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.DeltaSyncUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.DeltaSyncUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.FetchAndStoreInboxPageUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.FetchAndStoreInboxPageUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.FetchMessagesForInboxesUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.FetchMessagesForInboxesUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.GetLastInboxSyncDateUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.GetLastInboxSyncDateUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.GetObsoleteInboxItemsUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.GetObsoleteInboxItemsUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.GetTopOfInboxUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.GetTopOfInboxUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.MetadataSyncUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.PaginatedInboxAndMetadataUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.PaginatedInboxBinUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.SaveLastInboxSyncDateUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchChatProfilesUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchChatProfilesUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchGroupChatMetadataUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchGroupChatMetadataUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchMetadataUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchMetadataUseCase_Factory;
import ch.beekeeper.features.chat.xmpp.ChatsSyncTrigger;
import ch.beekeeper.features.chat.xmpp.ChatsSyncTrigger_Factory;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager_Factory;
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase_Factory;
import ch.beekeeper.features.chat.xmpp.usecases.DeleteGroupChatUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.DeleteGroupChatUseCase_Factory;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailGenerator_Factory;
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailRepository_Factory;
import ch.beekeeper.sdk.core.domains.videos.VideoUtils_Factory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.videos.TranscodeVideoUseCase_Factory;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFreemiumUploadQuotaReachedDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger component for the chat feature. Its implementation wires providers from UIComponent and
 * chat modules into view models, sync use cases and sync triggers.
 */
public final class DaggerChatComponent {

    /**
     * Holds one Provider per binding. Fields are assigned across initialize methods, so a provider
     * must be assigned before any later factory reads it. A field read too early is still null,
     * and that null is captured by the factory that received it.
     */
    private static final class ChatComponentImpl implements ChatComponent {
        private Provider<AccountManagerProvider> accountManagerProvider;
        private Provider<RealmFactory> accountRealmFactoryProvider;
        private Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;
        private Provider<AddChatMemberViewModel> addChatMemberViewModelProvider;
        private Provider<AppLifecycleObserver> appLifecycleObserverProvider;
        private Provider<CoroutineScope> appMainScopeProvider;
        private Provider<AppPreferences> appPreferencesProvider;
        private Provider<Application> applicationProvider;
        private Provider<ArchiveViewModel> archiveViewModelProvider;
        private Provider<BeekeeperSdk> beekeeperSdkProvider;
        private Provider<CacheFileManager> cacheFileManagerProvider;
        private Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider;
        private Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider;
        private Provider<ChatCreationViewModel> chatCreationViewModelProvider;
        private Provider<ChatDetailsViewModel> chatDetailsViewModelProvider;
        private Provider<ChatRepository> chatRepositoryProvider;
        private Provider<ChatSyncStarterV2> chatSyncStarterV2Provider;
        private Provider<ChatSyncUseCase> chatSyncUseCaseProvider;
        private Provider<ChatViewModel> chatViewModelProvider;
        private Provider<ChatViewModelProviderFactory> chatViewModelProviderFactoryProvider;
        private Provider<ChatsSyncTrigger> chatsSyncTriggerProvider;
        private Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider;
        private Provider<ChatsTabViewModel> chatsTabViewModelProvider;
        private Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;
        private Provider<ClientConfigObserver> clientConfigObserverProvider;
        private Provider<Clock> clockProvider;
        private Provider<ConfigRepository> configRepositoryProvider;
        private Provider<ConnectivityService> connectivityServiceProvider;
        private Provider<Context> contextProvider;
        private Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider;
        private Provider<DeltaSyncUseCase> deltaSyncUseCaseProvider;
        private Provider<FeatureFlags> featureFlagsProvider;
        private Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider;
        private Provider<FetchAndStoreInboxPageUseCase> fetchAndStoreInboxPageUseCaseProvider;
        private Provider<FetchChatProfilesUseCase> fetchChatProfilesUseCaseProvider;
        private Provider<FetchGroupChatMetadataUseCase> fetchGroupChatMetadataUseCaseProvider;
        private Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;
        private Provider<FetchMessagesForInboxesUseCase> fetchMessagesForInboxesUseCaseProvider;
        private Provider<FetchMetadataUseCase> fetchMetadataUseCaseProvider;
        private Provider<FileRepository> fileRepositoryProvider;
        private Provider<FileUploadUseCase> fileUploadUseCaseProvider;
        private Provider<FileUtils> fileUtilsProvider;
        private Provider<FilesUploadUseCase> filesUploadUseCaseProvider;
        private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
        private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;
        private Provider<GetLastInboxSyncDateUseCase> getLastInboxSyncDateUseCaseProvider;
        private Provider<GetObsoleteInboxItemsUseCase> getObsoleteInboxItemsUseCaseProvider;
        private Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider;
        private Provider<GetTopOfInboxUseCase> getTopOfInboxUseCaseProvider;
        private Provider<GroupChatCreationViewModel> groupChatCreationViewModelProvider;
        private Provider<GroupChatRepository> groupChatRepositoryProvider;
        private Provider<InboxRepository> inboxRepositoryProvider;
        private Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider;
        private Provider<InboxViewModel> inboxViewModelProvider;
        private Provider<CoroutineDispatcher> ioDispatcherProvider;
        private Provider<JobServiceUtil> jobServiceUtilProvider;
        private Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;
        private Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
        private Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

        /**
         * Third initialization step. It uses providers set by earlier steps, such as
         * chatRepositoryProvider, messageRepositoryProvider, schedulerProvider and the
         * providerProvider4 to providerProvider8 fields. It must run after those steps and before
         * anything reads mapOfClassOfAndProviderOfViewModelProvider or the sync providers.
         */
        private void initialize3(UIComponent component, Application application) {
        this.provideObserveMessageDetailsUseCaseProvider = MultiplatformProvidersModule_ProvideObserveMessageDetailsUseCaseFactory.create(this.provideGetMessageDetailsUseCaseProvider, this.observerProfilesUseCaseProvider, this.beekeeperSdkProvider);
        // The factory is kept in a local so the same instance can be stored in the field and
        // passed straight to MessageInfoViewModel_Factory below. It is not wrapped in DoubleCheck,
        // so each get() builds a new use case.
        GetOrFetchMessageInfoUseCase_Factory getOrFetchMessageInfoUseCaseFactory = GetOrFetchMessageInfoUseCase_Factory.create(this.providerProvider, this.messageRepositoryProvider, this.chatRepositoryProvider, this.repliedMessageMapperProvider, this.messageLookupUtilProvider, this.schedulerProvider, this.featureFlagsProvider);
        this.getOrFetchMessageInfoUseCaseProvider = getOrFetchMessageInfoUseCaseFactory;
        // HideEmptyTabUseCase_Factory.create() takes no dependencies, so it needs no field.
        this.messageInfoViewModelProvider = MessageInfoViewModel_Factory.create(this.applicationProvider, this.provideObserveMessageDetailsUseCaseProvider, getOrFetchMessageInfoUseCaseFactory, HideEmptyTabUseCase_Factory.create(), this.showProfileUseCaseProvider, this.onMentionClickedUseCaseProvider, this.connectivityServiceProvider);
        this.checkFileSizeUseCaseProvider = CheckFileSizeUseCase_Factory.create(this.schedulerProvider, this.fileUtilsProvider, this.userPreferencesProvider);
        VideoUtils_Factory videoUtilsFactory = VideoUtils_Factory.create(this.contextProvider);
        this.videoUtilsProvider = videoUtilsFactory;
        // Receives the same VideoUtils factory that is stored in videoUtilsProvider. The thumbnail
        // generator and gallery use case below read that field, so it must be set before them.
        this.filesUploadUseCaseProvider = FilesUploadUseCase_Factory.create(this.fileUploadUseCaseProvider, this.fileUtilsProvider, videoUtilsFactory);
        this.resourceUtilsProvider = new ResourceUtilsProvider(component);
        this.updateFilesListUseCaseProvider = UpdateFilesListUseCase_Factory.create(this.schedulerProvider, this.checkFileSizeUseCaseProvider, this.filesUploadUseCaseProvider, this.fileRepositoryProvider, this.fileUtilsProvider, this.resourceUtilsProvider);
        this.cancelFileUploadUseCaseProvider = CancelFileUploadUseCase_Factory.create(this.ioDispatcherProvider, this.fileRepositoryProvider);
        // The send-files and send-gallery view models both take providerProvider5,
        // providerProvider4 and providerProvider6 in that order. Swapping them would hand over
        // providers of the wrong type.
        this.sendFilesConfirmationViewModelProvider = SendFilesConfirmationViewModel_Factory.create(this.applicationProvider, this.providerProvider5, this.providerProvider4, this.providerProvider6, this.featureFlagsProvider, GetFreemiumUploadQuotaReachedDialogUseCase_Factory.create(), this.updateFilesListUseCaseProvider, this.getCurrentUserUseCaseProvider, this.cancelFileUploadUseCaseProvider, MessageLengthValidator_Factory.create(), this.replyingStateManagerProvider);
        // Video transcoding is chained in steps. The plain transcode use case is wrapped by the
        // upload-specific one. That one is then exposed through its nested Provider factory as
        // providerProvider9, which the gallery media list use case consumes.
        this.transcodeVideoUseCaseProvider = TranscodeVideoUseCase_Factory.create(contextProvider, ioDispatcherProvider);
        this.transcodeVideoForUploadUseCaseProvider = TranscodeVideoForUploadUseCase_Factory.create(transcodeVideoUseCaseProvider, ioDispatcherProvider);
        this.providerProvider9 = TranscodeVideoForUploadUseCase_Provider_Factory.create(transcodeVideoForUploadUseCaseProvider);
        this.thumbnailRepositoryProvider = ThumbnailRepository_Factory.create(cacheFileManagerProvider);
        // Thumbnails need both the cache-backed repository and videoUtilsProvider. Both are
        // assigned above, so this line must stay after them.
        this.thumbnailGeneratorProvider = ThumbnailGenerator_Factory.create(thumbnailRepositoryProvider, videoUtilsProvider);
        this.updateGalleryMediaListUseCaseProvider = UpdateGalleryMediaListUseCase_Factory.create(providerProvider9, schedulerProvider, checkFileSizeUseCaseProvider, filesUploadUseCaseProvider, fileRepositoryProvider, resourceUtilsProvider, fileUtilsProvider, videoUtilsProvider, thumbnailGeneratorProvider);
        // providerProvider10 wraps the gallery list use case. It is what
        // SendGalleryMediaConfirmationViewModel receives, not
        // updateGalleryMediaListUseCaseProvider directly.
        this.providerProvider10 = UpdateGalleryMediaListUseCase_Provider_Factory.create(updateGalleryMediaListUseCaseProvider);
        this.updateActivePreviewUseCaseProvider = UpdateActivePreviewUseCase_Factory.create(schedulerProvider, checkFileSizeUseCaseProvider, fileUtilsProvider, fileRepositoryProvider);
        this.markFileForDeletionForFreemiumAccountProvider = new MarkFileForDeletionForFreemiumAccountProvider(component);
        this.getFileUploadUseCaseProvider = GetFileUploadUseCase_Factory.create(fileRepositoryProvider);
        // This shares cancelFileUploadUseCaseProvider, getCurrentUserUseCaseProvider and
        // replyingStateManagerProvider with the send-files view model.
        // GetFreemiumUploadQuotaReachedDialogUseCase and MessageLengthValidator get fresh
        // dependency-free factories here.
        this.sendGalleryMediaConfirmationViewModelProvider = SendGalleryMediaConfirmationViewModel_Factory.create(applicationProvider, providerProvider5, providerProvider4, providerProvider6, providerProvider10, featureFlagsProvider, cancelFileUploadUseCaseProvider, updateActivePreviewUseCaseProvider, markFileForDeletionForFreemiumAccountProvider, GetFreemiumUploadQuotaReachedDialogUseCase_Factory.create(), getCurrentUserUseCaseProvider, MessageLengthValidator_Factory.create(), replyingStateManagerProvider, getFileUploadUseCaseProvider, ioDispatcherProvider);
        this.sharingViewModelProvider = SharingViewModel_Factory.create(applicationProvider, providerProvider8, fetchInboxUseCaseProvider);
        // Multibinding map from ViewModel class to its provider. The builder is sized for exactly
        // 12 entries, one per put. Adding or removing a view model means changing both the count
        // and the puts. Every view model provider must be assigned before this line; a null entry
        // would only fail when that class is requested. Duplicate keys are not allowed in a Dagger
        // map binding.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(12).put(AddChatMemberViewModel.class, this.addChatMemberViewModelProvider).put(ArchiveViewModel.class, this.archiveViewModelProvider).put(ChatCreationViewModel.class, this.chatCreationViewModelProvider).put(ChatDetailsViewModel.class, this.chatDetailsViewModelProvider).put(ChatsTabViewModel.class, this.chatsTabViewModelProvider).put(ChatViewModel.class, this.chatViewModelProvider).put(GroupChatCreationViewModel.class, this.groupChatCreationViewModelProvider).put(InboxViewModel.class, this.inboxViewModelProvider).put(MessageInfoViewModel.class, this.messageInfoViewModelProvider).put(SendFilesConfirmationViewModel.class, this.sendFilesConfirmationViewModelProvider).put(SendGalleryMediaConfirmationViewModel.class, this.sendGalleryMediaConfirmationViewModelProvider).put(SharingViewModel.class, this.sharingViewModelProvider).build();
        // Scoped with DoubleCheck, so all callers share one factory instance per component. The
        // view models it hands out still come from unscoped providers and are built fresh each
        // time.
        this.chatViewModelProviderFactoryProvider = DoubleCheck.provider(ChatViewModelProviderFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
        this.clientConfigObserverProvider = new ClientConfigObserverProvider(component);
        // The local factory is reused below so XMPPServiceManager gets the same provider stored in
        // canConnectToXmppUseCaseProvider.
        CanConnectToXmppUseCase_Factory canConnectToXmppUseCaseFactory = CanConnectToXmppUseCase_Factory.create(this.featureFlagsProvider, this.clientConfigObserverProvider, this.schedulerProvider);
        this.canConnectToXmppUseCaseProvider = canConnectToXmppUseCaseFactory;
        // The XMPP service manager is scoped to the component through DoubleCheck, so there is a
        // single manager per component.
        this.xMPPServiceManagerProvider = DoubleCheck.provider(XMPPServiceManager_Factory.create(this.contextProvider, this.appLifecycleObserverProvider, canConnectToXmppUseCaseFactory));
        this.jobServiceUtilProvider = JobServiceUtil_Factory.create(this.contextProvider);
        // The inbox sync info DAO is built from the account Realm factory and transaction handler.
        // Those come from earlier steps and must be non-null here.
        this.provideInboxSyncInfoDaoProvider = ChatModule_ProvideInboxSyncInfoDaoFactory.create(this.accountRealmFactoryProvider, this.accountRealmTransactionHandlerProvider, this.schedulerProvider);
        // The get and save last-sync-date use cases below both read this one repository provider,
        // so they share the same data source.
        this.inboxSyncInfoRepositoryProvider = InboxSyncInfoRepository_Factory.create(this.provideInboxSyncInfoDaoProvider);
        this.getLastInboxSyncDateUseCaseProvider = GetLastInboxSyncDateUseCase_Factory.create(this.inboxSyncInfoRepositoryProvider);
        // The back-off configuration depends on connectivity. The same provider is passed to the
        // inbox page, group metadata, profile and message fetch use cases, so they all follow one
        // retry policy.
        this.syncBackOffConfigurationProvider = SyncBackOffConfiguration_Factory.create(this.schedulerProvider, this.connectivityServiceProvider);
        this.fetchAndStoreInboxPageUseCaseProvider = FetchAndStoreInboxPageUseCase_Factory.create(this.inboxRepositoryProvider, this.saveInboxUseCaseProvider, this.syncBackOffConfigurationProvider);
        this.fetchGroupChatMetadataUseCaseProvider = FetchGroupChatMetadataUseCase_Factory.create(this.groupChatRepositoryProvider, this.fetchAndStoreGroupChatMembersUseCaseProvider, this.syncBackOffConfigurationProvider);
        this.fetchChatProfilesUseCaseProvider = FetchChatProfilesUseCase_Factory.create(messageRepositoryProvider, this.profileRepositoryProvider, syncBackOffConfigurationProvider);
        // The metadata factory is kept in a local and passed to the paginated inbox use case. The
        // same instance is also stored in fetchMetadataUseCaseProvider for MetadataSyncUseCase.
        FetchMetadataUseCase_Factory fetchMetadataUseCaseFactory = FetchMetadataUseCase_Factory.create(this.fetchGroupChatMetadataUseCaseProvider, this.fetchChatProfilesUseCaseProvider, this.inboxRepositoryProvider);
        this.fetchMetadataUseCaseProvider = fetchMetadataUseCaseFactory;
        this.provideInboxSyncMonitorProvider = MultiplatformProvidersModule_ProvideInboxSyncMonitorFactory.create(this.beekeeperSdkProvider);
        this.performanceTrackingServiceProvider = new PerformanceTrackingServiceProvider(component);
        // Paginated inbox sync fetches pages, then metadata. It reports to the inbox sync monitor
        // from the SDK and to performance tracking.
        this.paginatedInboxAndMetadataUseCaseProvider = PaginatedInboxAndMetadataUseCase_Factory.create(this.fetchAndStoreInboxPageUseCaseProvider, fetchMetadataUseCaseFactory, this.provideInboxSyncMonitorProvider, this.performanceTrackingServiceProvider);
        this.deleteGroupChatUseCaseProvider = DeleteGroupChatUseCase_Factory.create(this.messageRepositoryProvider, this.groupChatRepositoryProvider, this.unreadMarkerRepositoryProvider);
        // The bin pass needs the delete-group-chat use case so it can remove group chats from
        // local storage as it goes.
        this.paginatedInboxBinUseCaseProvider = PaginatedInboxBinUseCase_Factory.create(this.inboxRepositoryProvider, this.deleteGroupChatUseCaseProvider);
        // Delta sync combines the last sync date with the paginated inbox pass and the bin pass.
        // The last-sync-date provider must be assigned before this line.
        this.deltaSyncUseCaseProvider = DeltaSyncUseCase_Factory.create(this.getLastInboxSyncDateUseCaseProvider, this.paginatedInboxAndMetadataUseCaseProvider, this.paginatedInboxBinUseCaseProvider);
        this.getTopOfInboxUseCaseProvider = GetTopOfInboxUseCase_Factory.create(this.inboxRepositoryProvider);
        this.fetchMessagesForInboxesUseCaseProvider = FetchMessagesForInboxesUseCase_Factory.create(messageRepositoryProvider, syncBackOffConfigurationProvider);
        this.getObsoleteInboxItemsUseCaseProvider = GetObsoleteInboxItemsUseCase_Factory.create(this.inboxRepositoryProvider, this.groupChatRepositoryProvider, this.profileRepositoryProvider);
        this.metadataSyncUseCaseProvider = MetadataSyncUseCase_Factory.create(this.getObsoleteInboxItemsUseCaseProvider, this.fetchMetadataUseCaseProvider);
        // The save factory is held locally only to pass it to ChatSyncUseCase. The field keeps the
        // same instance.
        SaveLastInboxSyncDateUseCase_Factory saveLastInboxSyncDateUseCaseFactory = SaveLastInboxSyncDateUseCase_Factory.create(this.inboxSyncInfoRepositoryProvider);
        this.saveLastInboxSyncDateUseCaseProvider = saveLastInboxSyncDateUseCaseFactory;
        // Full chat sync reads the last sync date, runs delta sync and then works on the inbox and
        // metadata, and saves a new date. It uses clockProvider for time, so the clock can be
        // swapped in tests through the component that supplies it.
        this.chatSyncUseCaseProvider = ChatSyncUseCase_Factory.create(this.getLastInboxSyncDateUseCaseProvider, this.deltaSyncUseCaseProvider, this.getTopOfInboxUseCaseProvider, this.fetchMessagesForInboxesUseCaseProvider, this.metadataSyncUseCaseProvider, this.provideInboxSyncMonitorProvider, saveLastInboxSyncDateUseCaseFactory, this.clockProvider, this.performanceTrackingServiceProvider);
        // The executor is scoped, so every ChatSyncStarterV2 shares one executor and its
        // dispatcher-backed work.
        this.chatsSyncWorkerV2ExecutorProvider = DoubleCheck.provider(ChatsSyncWorkerV2Executor_Factory.create(this.chatSyncUseCaseProvider, this.ioDispatcherProvider));
        this.chatSyncStarterV2Provider = ChatSyncStarterV2_Factory.create(this.workUtilProvider, this.jobServiceUtilProvider, this.chatsSyncWorkerV2ExecutorProvider);
        // The sync trigger is a scoped singleton that watches the XMPP connection monitor and
        // starts sync in the app main scope. provideXmppConnectionMonitorProvider and
        // workUtilProvider come from earlier steps.
        this.chatsSyncTriggerProvider = DoubleCheck.provider(ChatsSyncTrigger_Factory.create(this.provideXmppConnectionMonitorProvider, this.chatSyncStarterV2Provider, this.appMainScopeProvider));
        // This is a second scoped factory over the same view model map as
        // chatViewModelProviderFactoryProvider. Each DoubleCheck keeps its own instance, so the
        // two bindings do not share one object.
        this.provideViewModelProviderFactoryProvider = DoubleCheck.provider(ChatModule_ProvideViewModelProviderFactoryFactory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
        // These providers delegate to UIComponent, which owns the instances. Their scope and
        // lifetime are decided there, not in this component.
        this.sessionManagerProvider = new SessionManagerProvider(component);
        this.configRepositoryProvider = new ConfigRepositoryProvider(component);
        this.tokenEncrypterProvider = new TokenEncrypterProvider(component);
        this.accountManagerProvider = new AccountManagerProviderProvider(component);
        this.logOutAccountUseCaseProvider = new LogOutAccountUseCaseProvider(component);
        this.switchAccountUseCaseProvider = new SwitchAccountUseCaseProvider(component);
        this.appPreferencesProvider = new AppPreferencesProvider(component);
        this.loadUserSessionUseCaseProvider = new LoadUserSessionUseCaseProvider(component);
        }
    }
}
