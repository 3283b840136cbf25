package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideChatStateAddonDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideGroupChatDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideInboxDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideMessageDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideRedDotDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideUnreadMarkerDAOFactory;
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;
import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.data.daos.MessageDAO;
import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.RedDotRepository;
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.features.chat.ui.chat.usecases.ResetInboxItemUnreadCountUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ShowGalleryUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMentionClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMentionSentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageSentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageToTaskClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageTranslatedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageTranslationHiddenUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessagesReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackClaimChatAdminRightsButtonClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackInChatVideoPlayedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageContextMenuUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageDeletedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserSuggestionPaginatorUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.VoiceRecordingDownloadUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.TranscodeVideoForUploadUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateActivePreviewUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateGalleryMediaListUseCase;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel;
import ch.beekeeper.features.chat.usecases.mentions.TypingMentionDetector;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager;
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.DeleteGroupChatUseCase;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.UserRepository;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailGenerator;
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailRepository;
import ch.beekeeper.sdk.core.domains.videos.VideoUtils;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;
import ch.beekeeper.sdk.core.utils.videos.TranscodeVideoUseCase;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.utils.VibrationUtils;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the generated implementation of ChatComponent as a private nested class, so callers reach
 * the graph only through the ChatComponent interface.
 */
public final class DaggerChatComponent {
  /**
   * Everything the chat feature needs from outside comes from the UIComponent passed in. Each
   * value read from it goes through Preconditions.checkNotNullFromComponent, so a null from the
   * parent component fails at resolution time and does not surface later inside a DAO or
   * repository.
   */
  private static final class ChatComponentImpl implements ChatComponent {
    /**
     * A self reference that nested provider classes can capture to reach this instance.
     */
    private final ChatComponentImpl chatComponentImpl = this;

    /**
     * The parent component is kept for the whole lifetime of this one, because the private factory
     * methods below read from it on every call, not just while the graph is being initialized.
     */
    private final UIComponent uIComponent;

    /**
     * The provider fields are only assigned inside the initialize methods, so none of them may be
     * read before the constructor has finished.
     */
    private Provider<RealmFactory> accountRealmFactoryProvider;

    private Provider<UserSession> sessionManagerProvider;

    private Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider;

    private Provider<WorkUtil> workUtilProvider;

    private Provider<MessageSendingWorker.Starter> starterProvider;

    private Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider;

    private Provider<ThumbnailRepository> thumbnailRepositoryProvider;

    private Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

    private Provider<VideoUtils> videoUtilsProvider;

    private Provider<TranscodeVideoUseCase> transcodeVideoUseCaseProvider;

    private Provider<FileDownloadWorker.Starter> starterProvider2;

    private Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider;

    private Provider<TrackingHelper> trackingHelperProvider;

    private Provider<VibrationUtils> vibrationUtilsProvider;

    private Provider<TrackInChatVideoPlayedUseCase> trackInChatVideoPlayedUseCaseProvider;

    private Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider;

    private Provider<TrackMessageDeletedUseCase> trackMessageDeletedUseCaseProvider;

    private Provider<TokenEncrypter> tokenEncrypterProvider;

    private Provider<XMPPServiceManager> xMPPServiceManagerProvider;

    private Provider<GroupChatServiceProvider> groupChatServiceProvider;

    private Provider<TrackChatMessageSentUseCase> trackChatMessageSentUseCaseProvider;

    private Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider;

    private Provider<TrackChatMessagesReadUseCase> trackChatMessagesReadUseCaseProvider;

    private Provider<TranslationConsentUseCase> translationConsentUseCaseProvider;

    private Provider<TrackChatMessageTranslatedUseCase> trackChatMessageTranslatedUseCaseProvider;

    private Provider<TrackChatMessageTranslationHiddenUseCase> trackChatMessageTranslationHiddenUseCaseProvider;

    private Provider<TrackChatMessageToTaskClickedUseCase> trackChatMessageToTaskClickedUseCaseProvider;

    private Provider<ChatActions> chatActionsProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

    private Provider<UserTypingUseCase> userTypingUseCaseProvider;

    private Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider;

    private Provider<ShowProfileUseCase> showProfileUseCaseProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

    private Provider<TypingMentionDetector> typingMentionDetectorProvider;

    private Provider<UserSuggestionPaginatorUseCase> userSuggestionPaginatorUseCaseProvider;

    private Provider<ShowGalleryUseCase> showGalleryUseCaseProvider;

    private Provider<SharingAnalytics> sharingAnalyticsProvider;

    private Provider<SharingViewModel> sharingViewModelProvider;

    private Provider<TypingNotificationRepository> typingNotificationRepositoryProvider;

    private Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

    private Provider<TypingMentionChildViewModel> typingMentionChildViewModelProvider;

    private Provider<TrackChatMentionSentUseCase> trackChatMentionSentUseCaseProvider;

    private Provider<TrackClaimChatAdminRightsButtonClickedUseCase> trackClaimChatAdminRightsButtonClickedUseCaseProvider;

    private Provider<TranscodeVideoForUploadUseCase> transcodeVideoForUploadUseCaseProvider;

    private Provider<UpdateActivePreviewUseCase> updateActivePreviewUseCaseProvider;

    private Provider<UpdateGalleryMediaListUseCase> updateGalleryMediaListUseCaseProvider;

    private Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider;

    private Provider<TrackChatMentionClickedUseCase> trackChatMentionClickedUseCaseProvider;

    private Provider<TrackChatOpenedUseCase> trackChatOpenedUseCaseProvider;

    private Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider;

    private Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider;

    private Provider<UpdateSettingUseCase> updateSettingUseCaseProvider;

    private Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider;

    private Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

    private Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider;

    /**
     * The order of the three initialize calls matters. A later batch may build providers on top of
     * fields assigned by an earlier one, so swapping them can leave a provider that captured a
     * null field. The work is split into three methods because one body holding every provider
     * could go past the size limit for a single Java method.
     */
    private ChatComponentImpl(UIComponent uIComponent, Application application) {
      this.uIComponent = uIComponent;
      initialize(uIComponent, application);
      initialize2(uIComponent, application);
      initialize3(uIComponent, application);
    }

    /**
     * A new instance is built on each call, and so is its whole dependency tree. The unread-marker
     * check and the store step therefore never share repository or DAO instances with other
     * callers.
     */
    private UpdateUnreadMarkerUseCase updateUnreadMarkerUseCase() {
      return new UpdateUnreadMarkerUseCase(checkIfCanUpdateUnreadMarkerUseCase(), storeUnreadMarkerUseCase());
    }

    /**
     * All the DAO factories below take the same triple: the account Realm factory, a transaction
     * handler and the scheduler provider. A new AccountRealmTransactionHandler is created for each
     * DAO, so DAOs never share one handler instance.
     */
    private RedDotDAO redDotDAO() {
      return ChatModule_ProvideRedDotDAOFactory.provideRedDotDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * xmppConnectionMonitor() is defined outside this part of the class. Both this use case and
     * fetchAndStoreUnreadMarkerUseCase depend on it.
     */
    private StoreUnreadMarkerUseCase storeUnreadMarkerUseCase() {
      return new StoreUnreadMarkerUseCase(xmppConnectionMonitor(), unreadMarkerRepository());
    }

    /**
     * Built only from parent-component values (feature flags, client config observer, schedulers).
     * No chat-local state is involved, so its result does not depend on which chat objects exist.
     */
    private CanConnectToXmppUseCase canConnectToXmppUseCase() {
      return new CanConnectToXmppUseCase(Preconditions.checkNotNullFromComponent(uIComponent.featureFlags()), Preconditions.checkNotNullFromComponent(uIComponent.clientConfigObserver()), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    private MessageDAO messageDAO() {
      return ChatModule_ProvideMessageDAOFactory.provideMessageDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * chatActionsProvider.get() is called at construction time, so this method may run only after
     * the initialize methods have assigned chatActionsProvider. Calling it from inside an
     * initialize step that runs before that assignment throws a NullPointerException.
     */
    private MessageRepository messageRepository() {
      return new MessageRepository(chatActionsProvider.get(), messageDAO(), Preconditions.checkNotNullFromComponent(uIComponent.configDAO()), Preconditions.checkNotNullFromComponent(uIComponent.fileDAO()));
    }

    /**
     * Shares the same ChatActions provider as the message, inbox, unread-marker and red-dot
     * repositories. Whether they get one shared instance depends on how chatActionsProvider is
     * scoped in the initialize methods.
     */
    private ChatRepository chatRepository() {
      return new ChatRepository(chatActionsProvider.get());
    }

    private InboxDAO inboxDAO() {
      return ChatModule_ProvideInboxDAOFactory.provideInboxDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * Each inbox repository builds its own RedDotRepository, and with it a separate RedDotDAO.
     * This is a different instance from the one shouldShowRedDotUseCase() creates.
     */
    private InboxRepository inboxRepository() {
      return new InboxRepository(chatActionsProvider.get(), inboxDAO(), redDotRepository());
    }

    private ChatStateAddonDAO chatStateAddonDAO() {
      return ChatModule_ProvideChatStateAddonDAOFactory.provideChatStateAddonDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    private ChatStateAddonRepository chatStateAddonRepository() {
      return new ChatStateAddonRepository(chatStateAddonDAO());
    }

    private GroupChatDAO groupChatDAO() {
      return ChatModule_ProvideGroupChatDAOFactory.provideGroupChatDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * Pulls in inboxDAO() besides its own GroupChatDAO. Group chat changes can therefore touch
     * inbox data through a DAO instance that is not the one InboxRepository holds.
     */
    private GroupChatRepository groupChatRepository() {
      return new GroupChatRepository(groupChatDAO(), groupChatServiceProvider.get(), Preconditions.checkNotNullFromComponent(uIComponent.configDAO()), inboxDAO(), Preconditions.checkNotNullFromComponent(uIComponent.clock()));
    }

    private UnreadMarkerDAO unreadMarkerDAO() {
      return ChatModule_ProvideUnreadMarkerDAOFactory.provideUnreadMarkerDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    private UnreadMarkerRepository unreadMarkerRepository() {
      return new UnreadMarkerRepository(chatActionsProvider.get(), unreadMarkerDAO());
    }

    /**
     * Unlike most factories here, this one needs nothing chat-specific, only the WorkUtil from the
     * parent component.
     */
    private MessageSendingWorker.Starter starter() {
      return new MessageSendingWorker.Starter(Preconditions.checkNotNullFromComponent(uIComponent.workUtil()));
    }

    /**
     * Receives the Provider rather than a resolved RealmFactory. The factory is then looked up
     * only when the handler asks for it, which lets the handler see whatever factory the provider
     * returns at that moment rather than one fixed when the handler was built.
     */
    private AccountRealmTransactionHandler accountRealmTransactionHandler() {
      return new AccountRealmTransactionHandler(accountRealmFactoryProvider, Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    private ShouldShowRedDotUseCase shouldShowRedDotUseCase() {
      return new ShouldShowRedDotUseCase(redDotRepository());
    }

    /**
     * Deleting a group chat touches messages, group chat data and unread markers. Each of the
     * three repositories gets freshly built DAOs, so every call to this method creates three
     * separate object trees.
     */
    private DeleteGroupChatUseCase deleteGroupChatUseCase() {
      return new DeleteGroupChatUseCase(messageRepository(), groupChatRepository(), unreadMarkerRepository());
    }

    /**
     * The IO dispatcher comes from the parent component, so the thread this use case runs on is
     * set there and not in the chat module.
     */
    private FetchAndStoreUnreadMarkerUseCase fetchAndStoreUnreadMarkerUseCase() {
      return new FetchAndStoreUnreadMarkerUseCase(unreadMarkerRepository(), storeUnreadMarkerUseCase(), xmppConnectionMonitor(), Preconditions.checkNotNullFromComponent(uIComponent.ioDispatcher()));
    }

    /**
     * Resetting an unread count needs both messages and inbox state. The two repositories are
     * created independently on each call.
     */
    private ResetInboxItemUnreadCountUseCase resetInboxItemUnreadCountUseCase() {
      return new ResetInboxItemUnreadCountUseCase(messageRepository(), inboxRepository());
    }

    private CheckIfCanUpdateUnreadMarkerUseCase checkIfCanUpdateUnreadMarkerUseCase() {
      return new CheckIfCanUpdateUnreadMarkerUseCase(unreadMarkerRepository(), messageRepository());
    }

    /**
     * Uses the user repository from the parent component, not the userRepositoryProvider field
     * held by this class.
     */
    private GetCurrentUserUseCase getCurrentUserUseCase() {
      return new GetCurrentUserUseCase(Preconditions.checkNotNullFromComponent(uIComponent.userRepository()));
    }

    private RedDotRepository redDotRepository() {
      return new RedDotRepository(chatActionsProvider.get(), redDotDAO());
    }
  }
}
