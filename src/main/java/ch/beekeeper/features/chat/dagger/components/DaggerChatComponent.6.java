package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.analytics.ChatAnalytics_Factory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideChatStateAddonDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideGroupChatDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideInboxDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideMessageDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideRedDotDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideSupportedHtmlTagsFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideUnreadMarkerDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideObserveChatsConnectionUseCaseFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.ChatRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.RedDotRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository_Factory;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase_Provider_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ClearFilteredProfilesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.GetChatMembersIdsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.GetChatMembersIdsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMentionSentUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageSentUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackClaimChatAdminRightsButtonClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.UserSuggestionPaginatorUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.LeaveChatConfirmationUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel_Factory;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.paginator.ArchiveItemsCachePaginator;
import ch.beekeeper.features.chat.ui.inbox.paginator.ArchiveItemsCachePaginator_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase_Provider_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.ObserveChatsConnectionBarUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.ObserveChatsConnectionBarUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel_Factory;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase;
import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase_Factory;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase_Factory;
import ch.beekeeper.features.chat.usecases.mentions.OnMentionSuggestionSelectedUseCase;
import ch.beekeeper.features.chat.usecases.mentions.OnMentionSuggestionSelectedUseCase_Factory;
import ch.beekeeper.features.chat.usecases.mentions.RemoveModifiedMentionUseCase_Factory;
import ch.beekeeper.features.chat.usecases.mentions.TypingMentionDetector_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.ObserveUnreadMarkersUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.ObserveUnreadMarkersUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker_Starter_Factory;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor_Factory;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.features.chat.xmpp.ChatActions_Factory;
import ch.beekeeper.features.chat.xmpp.ChatEventHandler_Factory;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler_Factory;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.network.DataFetchRetrier;
import ch.beekeeper.sdk.core.network.DataFetchRetrier_Factory;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase_Provider_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Set;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class DaggerChatComponent {
  private static final class ChatComponentImpl implements ChatComponent {
    private Provider<RealmFactory> accountRealmFactoryProvider;

    private Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

    private Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider;

    private Provider<AddChatMemberViewModel> addChatMemberViewModelProvider;

    private Provider<APIManager> apiManagerProvider;

    private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    private Provider<CoroutineScope> appMainScopeProvider;

    private Provider<Application> applicationProvider;

    private Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

    private Provider<ArchiveItemsCachePaginator> archiveItemsCachePaginatorProvider;

    private Provider<ArchiveItemsChildViewModel> archiveItemsChildViewModelProvider;

    private Provider<ArchiveUseCase> archiveUseCaseProvider;

    private Provider<ArchiveViewModel> archiveViewModelProvider;

    private Provider<BeekeeperClient> beekeeperClientProvider;

    private Provider<BeekeeperSdk> beekeeperSdkProvider;

    private Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider;

    private Provider<ChatActions> chatActionsProvider;

    private Provider<ChatAnalytics> chatAnalyticsProvider;

    private Provider<ChatCreationViewModel> chatCreationViewModelProvider;

    private Provider<ChatDetailsViewModel> chatDetailsViewModelProvider;

    private Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

    private Provider<ChatsTabViewModel> chatsTabViewModelProvider;

    private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

    private Provider<Clock> clockProvider;

    private Provider<ConfigDAO> configDAOProvider;

    private Provider<ConnectivityService> connectivityServiceProvider;

    private Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider;

    private Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider;

    private Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider;

    private Provider<FeatureFlags> featureFlagsProvider;

    private Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider;

    private Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider;

    private Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider;

    private Provider<FileDAO> fileDAOProvider;

    private Provider<FileRepository> fileRepositoryProvider;

    private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

    private Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider;

    private Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

    private Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

    private Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider;

    private Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider;

    private Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

    private Provider<GroupChatRepository> groupChatRepositoryProvider;

    private Provider<GroupChatServiceProvider> groupChatServiceProvider;

    private Provider<InboxRepository> inboxRepositoryProvider;

    private Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

    private Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

    private Provider<MentionSuggestionsChildViewModel> mentionSuggestionsChildViewModelProvider;

    private Provider<MessageRepository> messageRepositoryProvider;

    private Provider<MuteChatUseCase> muteChatUseCaseProvider;

    private Provider<MuteUseCase> muteUseCaseProvider;

    private Provider<ObserveChatsConnectionBarUseCase> observeChatsConnectionBarUseCaseProvider;

    private Provider<ObserveFilteredInboxItemsUseCase> observeFilteredInboxItemsUseCaseProvider;

    private Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider;

    private Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider;

    private Provider<ObserveUnreadMarkersUseCase> observeUnreadMarkersUseCaseProvider;

    private Provider<OnMentionSuggestionSelectedUseCase> onMentionSuggestionSelectedUseCaseProvider;

    // Wires the chat repositories, use cases and view models from the UI component's bindings.
    private void initialize(UIComponent component, Application application) {
      // Statement order matters here. Each factory captures the Provider field values at the
      // moment create() is called, so a provider must be assigned before any later line passes it
      // in. Moving a line above its dependencies would hand a null provider to the factory. The
      // Application is bound as a fixed instance, so every get() returns the same object passed to
      // initialize.
      applicationProvider = InstanceFactory.create(application);
      // Classes like this one delegate to the matching getter on the UIComponent each time get()
      // is called. The value's lifetime is therefore whatever the UI component decides.
      userPreferencesProvider = new UserPreferencesProvider(component);
      profileRepositoryProvider = new ProfileRepositoryProvider(component);
      profilePaginatorFactoryProvider = ProfilePaginatorFactory_Factory.create(profileRepositoryProvider);
      addChatMemberViewModelProvider = AddChatMemberViewModel_Factory.create(applicationProvider,
          userPreferencesProvider, profilePaginatorFactoryProvider, profileRepositoryProvider);
      schedulerProvider = new SchedulerProviderProvider(component);
      connectivityServiceProvider = new ConnectivityServiceProvider(component);
      appMainScopeProvider = new AppMainScopeProvider(component);
      // DataFetchRetrier is unscoped, so each lookup use case below receives a fresh retrier. It
      // is typed as a Set<String> retrier, and all three of its inputs must already be assigned.
      dataFetchRetrierProvider = DataFetchRetrier_Factory.create(schedulerProvider,
          connectivityServiceProvider, appMainScopeProvider);
      simpleProfileLookupUseCaseProvider = SimpleProfileLookupUseCase_Factory.create(profileRepositoryProvider,
          schedulerProvider, dataFetchRetrierProvider);
      // providerProvider is the Provider-factory form of the profile lookup use case. It is
      // passed, rather than simpleProfileLookupUseCaseProvider, to the archive item, chat details,
      // mention and chat meta consumers.
      providerProvider = SimpleProfileLookupUseCase_Provider_Factory.create(simpleProfileLookupUseCaseProvider);
      accountRealmFactoryProvider = new AccountRealmFactoryProvider(component);
      // The transaction handler needs the account realm factory, and every DAO below needs both.
      // Both lines must therefore stay ahead of the DAO factories.
      accountRealmTransactionHandlerProvider = AccountRealmTransactionHandler_Factory.create(accountRealmFactoryProvider,
          schedulerProvider);
      // The DAO factories here are unscoped: each repository creation gets a new DAO instance
      // built over the same realm factory and transaction handler.
      provideGroupChatDAOProvider = ChatModule_ProvideGroupChatDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      apiManagerProvider = new ApiManagerProvider(component);
      beekeeperClientProvider = new BeekeeperClientProvider(component);
      // Wrapping in DoubleCheck makes this a per-component singleton: every consumer of
      // groupChatServiceProvider gets the same GroupChatServiceProvider instance, created lazily
      // on the first get(). Removing the wrapper would give each repository its own service.
      groupChatServiceProvider = DoubleCheck.provider(GroupChatServiceProvider_Factory.create(apiManagerProvider,
          beekeeperClientProvider, schedulerProvider));
      configDAOProvider = new ConfigDAOProvider(component);
      provideInboxDAOProvider = ChatModule_ProvideInboxDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      clockProvider = new ClockProvider(component);
      // The group chat repository joins the group chat DAO, the shared service, config, the inbox
      // DAO and the clock. It is unscoped, so each dependent use case receives its own repository
      // instance.
      groupChatRepositoryProvider = GroupChatRepository_Factory.create(provideGroupChatDAOProvider,
          groupChatServiceProvider, configDAOProvider, provideInboxDAOProvider, clockProvider);
      groupChatLookupUseCaseProvider = GroupChatLookupUseCase_Factory.create(groupChatRepositoryProvider,
          schedulerProvider, dataFetchRetrierProvider);
      providerProvider2 = GroupChatLookupUseCase_Provider_Factory.create(groupChatLookupUseCaseProvider);
      // ChatActions is shared through DoubleCheck because the red dot, inbox, message, unread
      // marker and chat repositories all take chatActionsProvider. Without the wrapper, each
      // repository would receive a separate ChatActions and a separate event handler.
      chatActionsProvider = DoubleCheck.provider(ChatActions_Factory.create(ChatEventHandler_Factory.create(),
          schedulerProvider));
      provideRedDotDAOProvider = ChatModule_ProvideRedDotDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      // The red dot repository must be built before the inbox repository, which takes it as its
      // third argument.
      redDotRepositoryProvider = RedDotRepository_Factory.create(chatActionsProvider, provideRedDotDAOProvider);
      inboxRepositoryProvider = InboxRepository_Factory.create(chatActionsProvider, provideInboxDAOProvider,
          redDotRepositoryProvider);
      observeFilteredInboxItemsUseCaseProvider = ObserveFilteredInboxItemsUseCase_Factory.create(inboxRepositoryProvider,
          groupChatRepositoryProvider, profileRepositoryProvider);
      archiveItemsCachePaginatorProvider = ArchiveItemsCachePaginator_Factory.create(schedulerProvider,
          observeFilteredInboxItemsUseCaseProvider);
      provideMessageDAOProvider = ChatModule_ProvideMessageDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      fileDAOProvider = new FileDAOProvider(component);
      messageRepositoryProvider = MessageRepository_Factory.create(chatActionsProvider, provideMessageDAOProvider,
          configDAOProvider, fileDAOProvider);
      getChatsWithFailedMessagesUseCaseProvider = GetChatsWithFailedMessagesUseCase_Factory.create(messageRepositoryProvider);
      provideUnreadMarkerDAOProvider = ChatModule_ProvideUnreadMarkerDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      unreadMarkerRepositoryProvider = UnreadMarkerRepository_Factory.create(chatActionsProvider,
          provideUnreadMarkerDAOProvider);
      observeUnreadMarkersUseCaseProvider = ObserveUnreadMarkersUseCase_Factory.create(unreadMarkerRepositoryProvider);
      featureFlagsProvider = new FeatureFlagsProvider(component);
      // ChatAnalytics is held once per component so that archive, tracking and view model
      // consumers all report through one instance.
      chatAnalyticsProvider = DoubleCheck.provider(ChatAnalytics_Factory.create());
      appLifecycleObserverProvider = new AppLifecycleObserverProvider(component);
      beekeeperSdkProvider = new BeekeeperSdkProvider(component);
      provideObserveChatsConnectionUseCaseProvider = MultiplatformProvidersModule_ProvideObserveChatsConnectionUseCaseFactory.create(beekeeperSdkProvider);
      observeChatsConnectionBarUseCaseProvider = ObserveChatsConnectionBarUseCase_Factory.create(provideObserveChatsConnectionUseCaseProvider);
      // This view model is only reached through providerProvider3, which ArchiveViewModel
      // receives. Its factory takes twelve providers, and every one must already be assigned at
      // this point.
      archiveItemsChildViewModelProvider = ArchiveItemsChildViewModel_Factory.create(applicationProvider,
          schedulerProvider, providerProvider, providerProvider2, archiveItemsCachePaginatorProvider,
          getChatsWithFailedMessagesUseCaseProvider, observeUnreadMarkersUseCaseProvider,
          userPreferencesProvider, featureFlagsProvider, chatAnalyticsProvider, appLifecycleObserverProvider,
          observeChatsConnectionBarUseCaseProvider);
      providerProvider3 = ArchiveItemsChildViewModel_Provider_Factory.create(archiveItemsChildViewModelProvider);
      provideXmppConnectionMonitorProvider = MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory.create(beekeeperSdkProvider);
      // The inbox update, unread marker store and inbox save use cases all depend on the XMPP
      // connection monitor from the SDK. It must be created first.
      updateInboxIfNeededUseCaseProvider = UpdateInboxIfNeededUseCase_Factory.create(inboxRepositoryProvider,
          provideXmppConnectionMonitorProvider);
      storeUnreadMarkerUseCaseProvider = StoreUnreadMarkerUseCase_Factory.create(provideXmppConnectionMonitorProvider,
          unreadMarkerRepositoryProvider);
      // SaveInboxUseCase takes the StoreUnreadMarkerUseCase provider, so the unread marker use
      // case is created on the line before.
      saveInboxUseCaseProvider = SaveInboxUseCase_Factory.create(inboxRepositoryProvider,
          storeUnreadMarkerUseCaseProvider, provideXmppConnectionMonitorProvider);
      // LoadingInboxMonitor is shared so that FetchArchiveUseCase instances created at different
      // times observe and update the same loading state. An unscoped factory would give each fetch
      // its own monitor.
      loadingInboxMonitorProvider = DoubleCheck.provider(LoadingInboxMonitor_Factory.create());
      fetchArchiveUseCaseProvider = FetchArchiveUseCase_Factory.create(inboxRepositoryProvider,
          saveInboxUseCaseProvider, loadingInboxMonitorProvider);
      archiveUseCaseProvider = ArchiveUseCase_Factory.create(inboxRepositoryProvider, chatAnalyticsProvider);
      markChatAsReadUseCaseProvider = MarkChatAsReadUseCase_Factory.create(inboxRepositoryProvider);
      muteUseCaseProvider = MuteUseCase_Factory.create(inboxRepositoryProvider);
      // ArchiveViewModel gets child view models through providerProvider3. Each child is built on
      // demand from archiveItemsChildViewModelProvider rather than injected once.
      archiveViewModelProvider = ArchiveViewModel_Factory.create(applicationProvider, providerProvider3,
          updateInboxIfNeededUseCaseProvider, fetchArchiveUseCaseProvider, archiveUseCaseProvider,
          markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
      canCreateGroupChatUseCaseProvider = CanCreateGroupChatUseCase_Factory.create(featureFlagsProvider);
      // ProfileListItemsMapper and, further below, GetMutingOptions, LeaveChatConfirmation and
      // RemoveModifiedMention factories are created inline. They have no dependencies and are not
      // stored in fields.
      chatCreationViewModelProvider = ChatCreationViewModel_Factory.create(applicationProvider,
          userPreferencesProvider, profileRepositoryProvider, profilePaginatorFactoryProvider,
          canCreateGroupChatUseCaseProvider, ProfileListItemsMapper_Factory.create());
      observeGroupChatMembersUseCaseProvider = ObserveGroupChatMembersUseCase_Factory.create(groupChatRepositoryProvider);
      observeGroupChatUseCaseProvider = ObserveGroupChatUseCase_Factory.create(groupChatRepositoryProvider);
      fetchGroupChatUseCaseProvider = FetchGroupChatUseCase_Factory.create(groupChatRepositoryProvider);
      getAndFetchChatStateUseCaseProvider = GetAndFetchChatStateUseCase_Factory.create(inboxRepositoryProvider);
      muteChatUseCaseProvider = MuteChatUseCase_Factory.create(inboxRepositoryProvider);
      archiveChatUseCaseProvider = ArchiveChatUseCase_Factory.create(inboxRepositoryProvider,
          chatAnalyticsProvider);
      fileUploadUseCaseProvider = new FileUploadUseCaseProvider(component);
      editGroupChatUseCaseProvider = EditGroupChatUseCase_Factory.create(groupChatRepositoryProvider);
      fetchAndStoreGroupChatMembersUseCaseProvider = FetchAndStoreGroupChatMembersUseCase_Factory.create(groupChatRepositoryProvider);
      getMemberMenuOptionsUseCaseProvider = GetMemberMenuOptionsUseCase_Factory.create(featureFlagsProvider);
      editGroupChatMemberUseCaseProvider = EditGroupChatMemberUseCase_Factory.create(groupChatRepositoryProvider);
      addChatMemberUseCaseProvider = AddChatMemberUseCase_Factory.create(groupChatRepositoryProvider);
      removeMemberUseCaseProvider = RemoveMemberUseCase_Factory.create(groupChatRepositoryProvider,
          userPreferencesProvider);
      // ChatRepository needs only the shared ChatActions. RemovedFromChatUseCase must come after
      // it.
      chatRepositoryProvider = ChatRepository_Factory.create(chatActionsProvider);
      removedFromChatUseCaseProvider = RemovedFromChatUseCase_Factory.create(chatRepositoryProvider,
          userPreferencesProvider);
      fileRepositoryProvider = new FileRepositoryProvider(component);
      // TrackingHelper is scoped once per component, so the chat info, message sent and mention
      // sent tracking use cases share one helper.
      trackingHelperProvider = DoubleCheck.provider(TrackingHelper_Factory.create(inboxRepositoryProvider,
          groupChatRepositoryProvider, fileRepositoryProvider));
      trackChatInfoWindowOpenedUseCaseProvider = TrackChatInfoWindowOpenedUseCase_Factory.create(trackingHelperProvider,
          chatAnalyticsProvider);
      trackClaimChatAdminRightsButtonClickedUseCaseProvider = TrackClaimChatAdminRightsButtonClickedUseCase_Factory.create(chatAnalyticsProvider);
      showProfileUseCaseProvider = ShowProfileUseCase_Factory.create(profileRepositoryProvider);
      // The chat details view model takes 23 dependencies in a fixed positional order. Reordering
      // the arguments would mismatch them against the factory's parameter list. All stored
      // providers used here must be assigned above this line.
      chatDetailsViewModelProvider = ChatDetailsViewModel_Factory.create(applicationProvider, providerProvider,
          observeGroupChatMembersUseCaseProvider, userPreferencesProvider, featureFlagsProvider,
          observeGroupChatUseCaseProvider, fetchGroupChatUseCaseProvider, getAndFetchChatStateUseCaseProvider,
          GetMutingOptionsUseCase_Factory.create(), muteChatUseCaseProvider, archiveChatUseCaseProvider,
          fileUploadUseCaseProvider, editGroupChatUseCaseProvider,
          fetchAndStoreGroupChatMembersUseCaseProvider, getMemberMenuOptionsUseCaseProvider,
          editGroupChatMemberUseCaseProvider, addChatMemberUseCaseProvider, removeMemberUseCaseProvider,
          LeaveChatConfirmationUseCase_Factory.create(), removedFromChatUseCaseProvider,
          trackChatInfoWindowOpenedUseCaseProvider, trackClaimChatAdminRightsButtonClickedUseCaseProvider,
          showProfileUseCaseProvider);
      chatsTabViewModelProvider = ChatsTabViewModel_Factory.create(applicationProvider, featureFlagsProvider);
      userSuggestionPaginatorUseCaseProvider = UserSuggestionPaginatorUseCase_Factory.create(profileRepositoryProvider);
      clearFilteredProfilesUseCaseProvider = ClearFilteredProfilesUseCase_Factory.create(profileRepositoryProvider);
      mentionSuggestionsChildViewModelProvider = MentionSuggestionsChildViewModel_Factory.create(applicationProvider,
          profileRepositoryProvider, providerProvider, userPreferencesProvider, connectivityServiceProvider,
          schedulerProvider, fetchAndStoreGroupChatMembersUseCaseProvider,
          observeGroupChatMembersUseCaseProvider, userSuggestionPaginatorUseCaseProvider,
          clearFilteredProfilesUseCaseProvider);
      // Mention and typing mention child view models are exposed through their Provider factories
      // (providerProvider4 and providerProvider5), so each consumer can create children on demand.
      providerProvider4 = MentionSuggestionsChildViewModel_Provider_Factory.create(mentionSuggestionsChildViewModelProvider);
      // The supported HTML tags are built once and reused by every
      // OnMentionSuggestionSelectedUseCase.
      provideSupportedHtmlTagsProvider = DoubleCheck.provider(ChatModule_ProvideSupportedHtmlTagsFactory.create());
      onMentionSuggestionSelectedUseCaseProvider = OnMentionSuggestionSelectedUseCase_Factory.create(provideSupportedHtmlTagsProvider);
      typingMentionDetectorProvider = TypingMentionDetector_Factory.create(schedulerProvider,
          featureFlagsProvider);
      typingMentionChildViewModelProvider = TypingMentionChildViewModel_Factory.create(applicationProvider,
          onMentionSuggestionSelectedUseCaseProvider, RemoveModifiedMentionUseCase_Factory.create(),
          typingMentionDetectorProvider);
      providerProvider5 = TypingMentionChildViewModel_Provider_Factory.create(typingMentionChildViewModelProvider);
      // Chat meta lookup combines the profile lookup (providerProvider) and group chat lookup
      // (providerProvider2) Provider factories. Both must be assigned earlier.
      chatMetaLookupUseCaseProvider = ChatMetaLookupUseCase_Factory.create(providerProvider,
          providerProvider2, schedulerProvider);
      providerProvider6 = ChatMetaLookupUseCase_Provider_Factory.create(chatMetaLookupUseCaseProvider);
      permissionCheckerProvider = new PermissionCheckerProvider(component);
      provideChatStateAddonDAOProvider = ChatModule_ProvideChatStateAddonDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      chatStateAddonRepositoryProvider = ChatStateAddonRepository_Factory.create(provideChatStateAddonDAOProvider);
      workUtilProvider = new WorkUtilProvider(component);
      // The message sending worker starter wraps the work utility from the UI component.
      // SendMessageUseCase uses it to schedule sends.
      starterProvider = MessageSendingWorker_Starter_Factory.create(workUtilProvider);
      getNextMessageParametersUseCaseProvider = GetNextMessageParametersUseCase_Factory.create(chatStateAddonRepositoryProvider);
      getChatMembersIdsUseCaseProvider = GetChatMembersIdsUseCase_Factory.create(groupChatRepositoryProvider,
          userPreferencesProvider);
      trackChatMessageSentUseCaseProvider = TrackChatMessageSentUseCase_Factory.create(getChatMembersIdsUseCaseProvider,
          trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      trackChatMentionSentUseCaseProvider = TrackChatMentionSentUseCase_Factory.create(chatAnalyticsProvider,
          getChatMembersIdsUseCaseProvider, trackingHelperProvider);
      // The send pipeline needs the chat state addon repository, the message repository, the
      // starter, the next-message parameters and both tracking use cases. Each is assigned on the
      // lines just above.
      sendMessageUseCaseProvider = SendMessageUseCase_Factory.create(chatStateAddonRepositoryProvider,
          messageRepositoryProvider, starterProvider, schedulerProvider,
          getNextMessageParametersUseCaseProvider, trackChatMessageSentUseCaseProvider,
          trackChatMentionSentUseCaseProvider, clockProvider);
      // File messages are sent through SendMessageUseCase, so this must be the last assignment
      // that depends on the send chain.
      sendFileMessagesUseCaseProvider = SendFileMessagesUseCase_Factory.create(sendMessageUseCaseProvider);
    }
  }
}
