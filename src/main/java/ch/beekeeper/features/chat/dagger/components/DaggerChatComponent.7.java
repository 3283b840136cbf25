package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import android.content.Context;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType;
import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideTranslationDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideGetMessageDetailsUseCaseFactory;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository_Factory;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CreateTaskLinkUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FileDownloadTagUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.GetChatMembersIdsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.IsMentionClickableUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagePaginatorFactory_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageSourceUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageFileDownloadsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageTranslationsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveOutgoingChatMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase_Provider_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OnMentionClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenLinkUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessageDialogUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResetInboxItemUnreadCountUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ShowGalleryUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMentionClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageToTaskClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageTranslatedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageTranslationHiddenUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessagesReadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackInChatVideoPlayedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageContextMenuUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageDeletedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.VoiceRecordingDownloadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager_Factory;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator_Factory;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetChatCallConfigurationUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetChatCallConfigurationUseCase_Factory;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.paginator.InboxItemsCachePaginator;
import ch.beekeeper.features.chat.ui.inbox.paginator.InboxItemsCachePaginator_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel_Factory;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase_Factory;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor_Factory;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker_Starter_Factory;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase_Factory;
import ch.beekeeper.sdk.ui.utils.VibrationUtils_Factory;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.emoji.converter.EmojiConverter_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerChatComponent {
  /**
   * Holds one provider per binding of the chat feature. Fields are assigned once during
   * initialisation and read only after that. A provider wrapped in DoubleCheck yields one shared
   * instance per component. A plain factory provider builds a new object on each get call.
   */
  private static final class ChatComponentImpl implements ChatComponent {
    private Provider<RealmFactory> accountRealmFactoryProvider;

    private Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

    private Provider<APIManager> apiManagerProvider;

    private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    private Provider<Application> applicationProvider;

    private Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

    private Provider<ArchiveUseCase> archiveUseCaseProvider;

    private Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider;

    private Provider<AudioPlayer> audioPlayerProvider;

    private Provider<AudioRecorderFactory> audioRecorderFactoryProvider;

    private Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider;

    private Provider<BeekeeperClient> beekeeperClientProvider;

    private Provider<CacheFileManager> cacheFileManagerProvider;

    private Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider;

    private Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider;

    private Provider<ChatActions> chatActionsProvider;

    private Provider<ChatAnalytics> chatAnalyticsProvider;

    private Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider;

    private Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider;

    private Provider<ChatSettingsRepository> chatSettingsRepositoryProvider;

    private Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider;

    private Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider;

    private Provider<Clock> clockProvider;

    private Provider<Context> contextProvider;

    private Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider;

    private Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider;

    private Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider;

    private Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider;

    private Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider;

    private Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

    private Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider;

    private Provider<DeviceUtils> deviceUtilsProvider;

    private Provider<FeatureFlags> featureFlagsProvider;

    private Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider;

    private Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;

    private Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

    private Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider;

    private Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

    private Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

    private Provider<FileDownloadUtils> fileDownloadUtilsProvider;

    private Provider<FileRepository> fileRepositoryProvider;

    private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

    private Provider<FileUtils> fileUtilsProvider;

    private Provider<FloatingDateUseCase> floatingDateUseCaseProvider;

    private Provider<GetCallIdUseCaseType> getCallIdUseCaseProvider;

    private Provider<GetChatCallConfigurationUseCase> getChatCallConfigurationUseCaseProvider;

    private Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

    private Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetPublicImageUrlUseCaseType> getPublicImageUrlUseCaseProvider;

    private Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider;

    private Provider<GroupChatCreationViewModel> groupChatCreationViewModelProvider;

    private Provider<GroupChatRepository> groupChatRepositoryProvider;

    private Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider;

    private Provider<InboxItemsCachePaginator> inboxItemsCachePaginatorProvider;

    private Provider<InboxItemsChildViewModel> inboxItemsChildViewModelProvider;

    private Provider<InboxRepository> inboxRepositoryProvider;

    /**
     * Second step of the wiring. It relies on fields set by earlier steps, such as the message,
     * unread-marker and inbox repository providers and the scheduler and preference providers. It
     * must therefore run after them, and every field it assigns must be in place before a later
     * step reads it.
     */
    private void initialize2(final UIComponent uIComponentParam,
        final Application applicationParam) {
      // Each factory create call reads the provider fields as they stand at that moment, so a
      // field must be assigned before any later line passes it on. Moving this line below the
      // marker update line would hand a null provider to that factory.
      this.checkIfCanUpdateUnreadMarkerUseCaseProvider = CheckIfCanUpdateUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider, messageRepositoryProvider);
      // Shares checkIfCanUpdateUnreadMarkerUseCaseProvider with the mark-as-read use case. Both
      // consult the same check provider, but because it is unscoped each gets its own instance.
      this.updateUnreadMarkerUseCaseProvider = UpdateUnreadMarkerUseCase_Factory.create(checkIfCanUpdateUnreadMarkerUseCaseProvider, storeUnreadMarkerUseCaseProvider);
      this.resetInboxItemUnreadCountUseCaseProvider = ResetInboxItemUnreadCountUseCase_Factory.create(messageRepositoryProvider, inboxRepositoryProvider);
      this.trackChatMessagesReadUseCaseProvider = TrackChatMessagesReadUseCase_Factory.create(getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      // Built after the marker check, marker update, unread reset and read tracking providers. It
      // takes all four together with markChatAsReadUseCaseProvider from an earlier step.
      this.markMessagesAsReadUseCaseProvider = MarkMessagesAsReadUseCase_Factory.create(messageRepositoryProvider, markChatAsReadUseCaseProvider, checkIfCanUpdateUnreadMarkerUseCaseProvider, updateUnreadMarkerUseCaseProvider, resetInboxItemUnreadCountUseCaseProvider, trackChatMessagesReadUseCaseProvider);
      this.refetchOwnMessagesUseCaseProvider = RefetchOwnMessagesUseCase_Factory.create(messageRepositoryProvider, schedulerProvider);
      this.trackMessageContextMenuUseCaseProvider = TrackMessageContextMenuUseCase_Factory.create(userPreferencesProvider, messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      // The translation DAO is not memoised, so each repository instance gets its own DAO. These
      // DAOs still share the account realm factory and transaction handler.
      this.provideTranslationDAOProvider = ChatModule_ProvideTranslationDAOFactory.create(accountRealmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
      // DoubleCheck memoises the first instance, so every repository built from this provider in
      // this component shares one translation service. A plain factory here would create a
      // separate service for each consumer.
      this.messageTranslationServiceProvider = DoubleCheck.provider(MessageTranslationServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider));
      // Feeds translation into the long-press menu, the translate, remove and consent use cases
      // and the translation observer. All of these are created after this line.
      this.messageTranslationRepositoryProvider = MessageTranslationRepository_Factory.create(provideTranslationDAOProvider, messageTranslationServiceProvider);
      this.messageLongPressedUseCaseProvider = MessageLongPressedUseCase_Factory.create(featureFlagsProvider, trackMessageContextMenuUseCaseProvider, messageTranslationRepositoryProvider);
      this.resendMessagesUseCaseProvider = ResendMessagesUseCase_Factory.create(messageRepositoryProvider, starterProvider, clockProvider);
      this.cancelMessageSendingUseCaseProvider = CancelMessageSendingUseCase_Factory.create(messageRepositoryProvider);
      this.checkFailedMessagesUseCaseProvider = CheckFailedMessagesUseCase_Factory.create(messageRepositoryProvider);
      this.trackMessageReceiptsOpenedUseCaseProvider = TrackMessageReceiptsOpenedUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      this.trackChatOpenedUseCaseProvider = TrackChatOpenedUseCase_Factory.create(trackingHelperProvider, chatAnalyticsProvider);
      this.trackInChatVideoPlayedUseCaseProvider = TrackInChatVideoPlayedUseCase_Factory.create(messageRepositoryProvider, trackingHelperProvider, userPreferencesProvider, chatAnalyticsProvider);
      // The typing repository is not memoised. The user typing use case and the typing observer
      // therefore each get their own repository over the same chat actions.
      this.typingNotificationRepositoryProvider = TypingNotificationRepository_Factory.create(chatActionsProvider, schedulerProvider);
      this.userTypingUseCaseProvider = UserTypingUseCase_Factory.create(typingNotificationRepositoryProvider, userPreferencesProvider, schedulerProvider);
      // Consumes providerProvider, which must already hold its value from an earlier step. The
      // result is wrapped just below as providerProvider7, which the messages use case then
      // depends on.
      this.observeTypingNotificationsUseCaseProvider = ObserveTypingNotificationsUseCase_Factory.create(providerProvider, typingNotificationRepositoryProvider, schedulerProvider);
      // providerProvider7 must be set before the messages use case on the chat messages line,
      // which takes it as its second argument.
      this.providerProvider7 = ObserveTypingNotificationsUseCase_Provider_Factory.create(observeTypingNotificationsUseCaseProvider);
      this.repliedMessageMapperProvider = RepliedMessageMapper_Factory.create(featureFlagsProvider, userPreferencesProvider);
      this.convertToMessageListItemsUseCaseProvider = ConvertToMessageListItemsUseCase_Factory.create(featureFlagsProvider, userPreferencesProvider, repliedMessageMapperProvider);
      this.messageLookupUtilProvider = MessageLookupUtil_Factory.create(messageRepositoryProvider, schedulerProvider);
      // Delegates to the UI component passed in, so the dispatcher comes from the parent graph
      // rather than this one. It must be set before the fetch, unread-marker, bootstrapping,
      // gallery and call-configuration factories that take it.
      this.ioDispatcherProvider = new IoDispatcherProvider(uIComponentParam);
      this.fetchMessagesUseCaseProvider = FetchMessagesUseCase_Factory.create(messageRepositoryProvider, provideXmppConnectionMonitorProvider, ioDispatcherProvider);
      this.messagePaginatorFactoryProvider = MessagePaginatorFactory_Factory.create(messageRepositoryProvider);
      // Memoised so that the message source, chat bootstrapping and chat view model all observe
      // the same loading monitor. With separate instances, loading started by one would be
      // invisible to the others.
      this.loadingChatMonitorProvider = DoubleCheck.provider(LoadingChatMonitor_Factory.create());
      // Shares the memoised loading monitor with the chat bootstrapping use case. Each message
      // source gets its own paginator factory and fetch use case.
      this.messageSourceUseCaseProvider = MessageSourceUseCase_Factory.create(messageRepositoryProvider, fetchMessagesUseCaseProvider, messagePaginatorFactoryProvider, loadingChatMonitorProvider, schedulerProvider);
      this.observeOutgoingChatMessagesUseCaseProvider = ObserveOutgoingChatMessagesUseCase_Factory.create(messageRepositoryProvider);
      // Taken from the parent component. The same provider feeds both the message download
      // observer and the open-when-downloaded use case, so both see the same source of download
      // events.
      this.observeFileDownloadsUseCaseProvider = new ObserveFileDownloadsUseCaseProvider(uIComponentParam);
      // FileDownloadTagUseCase_Factory.create() is called inline at each place it is used. Each
      // consumer gets its own provider instance, with no shared state between them.
      this.observeMessageFileDownloadsUseCaseProvider = ObserveMessageFileDownloadsUseCase_Factory.create(observeFileDownloadsUseCaseProvider, FileDownloadTagUseCase_Factory.create(), featureFlagsProvider);
      this.observeMessageTranslationsUseCaseProvider = ObserveMessageTranslationsUseCase_Factory.create(messageTranslationRepositoryProvider);
      // Must come after every provider it takes is assigned: the two typing and chat providers,
      // list conversion, lookup, message source, outgoing messages, file downloads and
      // translations.
      this.chatMessagesUseCaseProvider = ChatMessagesUseCase_Factory.create(providerProvider, providerProvider7, convertToMessageListItemsUseCaseProvider, messageLookupUtilProvider, messageSourceUseCaseProvider, observeOutgoingChatMessagesUseCaseProvider, observeMessageFileDownloadsUseCaseProvider, observeMessageTranslationsUseCaseProvider, userPreferencesProvider, schedulerProvider);
      this.hasUnreadMessagesUseCaseProvider = HasUnreadMessagesUseCase_Factory.create(inboxRepositoryProvider);
      this.loadMessageDraftUseCaseProvider = LoadMessageDraftUseCase_Factory.create(messageRepositoryProvider);
      this.storeMessageDraftUseCaseProvider = StoreMessageDraftUseCase_Factory.create(messageRepositoryProvider, schedulerProvider);
      this.floatingDateUseCaseProvider = FloatingDateUseCase_Factory.create(schedulerProvider);
      this.fetchAndStoreUnreadMarkerUseCaseProvider = FetchAndStoreUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider, storeUnreadMarkerUseCaseProvider, provideXmppConnectionMonitorProvider, ioDispatcherProvider);
      this.getUnreadMarkerUseCaseProvider = GetUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider);
      // Takes both the fetch-and-store and get marker providers built just above. Swapping this
      // line above them would pass nulls.
      this.chatBootstrappingUseCaseProvider = ChatBootstrappingUseCase_Factory.create(messageRepositoryProvider, provideXmppConnectionMonitorProvider, ioDispatcherProvider, loadingChatMonitorProvider, unreadMarkerRepositoryProvider, fetchAndStoreUnreadMarkerUseCaseProvider, getUnreadMarkerUseCaseProvider);
      this.deviceUtilsProvider = new DeviceUtilsProvider(uIComponentParam);
      this.attachmentTypeOptionsUseCaseProvider = AttachmentTypeOptionsUseCase_Factory.create(deviceUtilsProvider, featureFlagsProvider);
      this.determineMessageBarStateUseCaseProvider = DetermineMessageBarStateUseCase_Factory.create(chatStateAddonRepositoryProvider);
      this.customKeyboardOptionSelectedUseCaseProvider = CustomKeyboardOptionSelectedUseCase_Factory.create(chatStateAddonRepositoryProvider);
      this.progressBarUseCaseProvider = ProgressBarUseCase_Factory.create(chatStateAddonRepositoryProvider, schedulerProvider);
      this.audioRecorderFactoryProvider = new AudioRecorderFactoryProvider(uIComponentParam);
      this.cacheFileManagerProvider = new CacheFileManagerProvider(uIComponentParam);
      this.fileUtilsProvider = new FileUtilsProvider(uIComponentParam);
      // Set here rather than earlier because the first consumer, the vibration utils, follows
      // directly. Later consumers, the download UI utils and the call configuration, also rely on
      // it being assigned by now.
      this.contextProvider = new ContextProvider(uIComponentParam);
      this.vibrationUtilsProvider = VibrationUtils_Factory.create(contextProvider);
      // Depends on vibration utils and the cache and file helpers assigned just before. The clock
      // and scheduler come from earlier steps.
      this.audioRecorderUseCaseProvider = AudioRecorderUseCase_Factory.create(audioRecorderFactoryProvider, cacheFileManagerProvider, fileUtilsProvider, vibrationUtilsProvider, schedulerProvider, userPreferencesProvider, clockProvider);
      this.audioPlayerProvider = new AudioPlayerProvider(uIComponentParam);
      this.localPlayerUseCaseProvider = LocalPlayerUseCase_Factory.create(audioPlayerProvider);
      this.fileDownloadUtilsProvider = new FileDownloadUtilsProvider(uIComponentParam);
      // A second starter provider, kept apart from starterProvider, which the resend use case
      // uses. This one drives file download work through workUtilProvider.
      this.starterProvider2 = FileDownloadWorker_Starter_Factory.create(workUtilProvider);
      // Must follow the file utils, download utils and starterProvider2 assignments above. The
      // voice recording download, attachment click and remote player chain all build on it.
      this.fileDownloadUseCaseProvider = FileDownloadUseCase_Factory.create(fileRepositoryProvider, fileUtilsProvider, fileDownloadUtilsProvider, starterProvider2);
      this.voiceRecordingDownloadUseCaseProvider = VoiceRecordingDownloadUseCase_Factory.create(fileDownloadUseCaseProvider, fileDownloadUtilsProvider);
      // Chains the voice download and local player. Both must be assigned first, and the messages
      // player below wraps this provider.
      this.remotePlayerUseCaseProvider = RemotePlayerUseCase_Factory.create(voiceRecordingDownloadUseCaseProvider, localPlayerUseCaseProvider, schedulerProvider);
      this.messagesPlayerUseCaseProvider = MessagesPlayerUseCase_Factory.create(remotePlayerUseCaseProvider);
      // Needs contextProvider, which is only set a few lines earlier. Moving the context
      // assignment below this line would leave the dependency null.
      this.fileDownloadUIUtilsProvider = FileDownloadUIUtils_Factory.create(contextProvider, fileDownloadUtilsProvider);
      this.deleteDownloadUseCaseProvider = DeleteDownloadUseCase_Factory.create(fileRepositoryProvider, fileDownloadUtilsProvider);
      this.fileAttachmentClickedUseCaseProvider = FileAttachmentClickedUseCase_Factory.create(fileRepositoryProvider, fileDownloadUseCaseProvider, FileDownloadTagUseCase_Factory.create(), fileDownloadUIUtilsProvider, featureFlagsProvider, deleteDownloadUseCaseProvider);
      this.openFileWhenDownloadedUseCaseProvider = OpenFileWhenDownloadedUseCase_Factory.create(observeFileDownloadsUseCaseProvider, FileDownloadTagUseCase_Factory.create(), fileDownloadUIUtilsProvider);
      this.onFilesPickedUseCaseProvider = OnFilesPickedUseCase_Factory.create(fileUtilsProvider, featureFlagsProvider);
      this.trackMessageDeletedUseCaseProvider = TrackMessageDeletedUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider, clockProvider);
      this.deleteMessageUseCaseProvider = DeleteMessageUseCase_Factory.create(trackMessageDeletedUseCaseProvider, messageRepositoryProvider);
      this.deleteMessageDialogUseCaseProvider = DeleteMessageDialogUseCase_Factory.create(featureFlagsProvider);
      this.trackChatMentionClickedUseCaseProvider = TrackChatMentionClickedUseCase_Factory.create(getChatMembersIdsUseCaseProvider, chatAnalyticsProvider, trackingHelperProvider);
      this.onMentionClickedUseCaseProvider = OnMentionClickedUseCase_Factory.create(trackChatMentionClickedUseCaseProvider, IsMentionClickableUseCase_Factory.create());
      this.languageUtilsProvider = new LanguageUtilsProvider(uIComponentParam);
      this.trackChatMessageTranslatedUseCaseProvider = TrackChatMessageTranslatedUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, userPreferencesProvider, languageUtilsProvider, featureFlagsProvider);
      this.translateMessageUseCaseProvider = TranslateMessageUseCase_Factory.create(messageTranslationRepositoryProvider, trackChatMessageTranslatedUseCaseProvider);
      this.trackChatMessageToTaskClickedUseCaseProvider = TrackChatMessageToTaskClickedUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      this.trackChatMessageTranslationHiddenUseCaseProvider = TrackChatMessageTranslationHiddenUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, userPreferencesProvider, languageUtilsProvider, featureFlagsProvider);
      this.removeMessageTranslationUseCaseProvider = RemoveMessageTranslationUseCase_Factory.create(messageTranslationRepositoryProvider, trackChatMessageTranslationHiddenUseCaseProvider);
      this.translationConsentUseCaseProvider = TranslationConsentUseCase_Factory.create(messageTranslationRepositoryProvider);
      // The settings repository is not memoised. The composer visibility and update setting use
      // cases each build their own instance over the same user preferences.
      this.chatSettingsRepositoryProvider = ChatSettingsRepository_Factory.create(userPreferencesProvider);
      this.isRtfComposerVisibleUseCaseProvider = IsRtfComposerVisibleUseCase_Factory.create(chatSettingsRepositoryProvider);
      this.updateSettingUseCaseProvider = UpdateSettingUseCase_Factory.create(chatSettingsRepositoryProvider);
      this.sharingAnalyticsProvider = new SharingAnalyticsProvider(uIComponentParam);
      this.trackContentSharedIntoChatUseCaseProvider = TrackContentSharedIntoChatUseCase_Factory.create(sharingAnalyticsProvider, fileUtilsProvider);
      this.canShareFilesUseCaseProvider = CanShareFilesUseCase_Factory.create(fileUtilsProvider, featureFlagsProvider);
      // Reuses the replied message mapper and message lookup providers created for the message
      // list. Those must stay above this line.
      this.replyingStateManagerProvider = ReplyingStateManager_Factory.create(providerProvider, repliedMessageMapperProvider, messageLookupUtilProvider);
      this.showGalleryUseCaseProvider = ShowGalleryUseCase_Factory.create(profileRepositoryProvider, featureFlagsProvider, ioDispatcherProvider);
      this.getCallIdUseCaseProvider = new GetCallIdUseCaseProvider(uIComponentParam);
      this.getPublicImageUrlUseCaseProvider = new GetPublicImageUrlUseCaseProvider(uIComponentParam);
      // Combines context, member ids, call id, public image URL and IO dispatcher. The two use
      // case providers taken from the UI component are assigned on the lines just before.
      this.getChatCallConfigurationUseCaseProvider = GetChatCallConfigurationUseCase_Factory.create(contextProvider, getChatMembersIdsUseCaseProvider, getCallIdUseCaseProvider, getPublicImageUrlUseCaseProvider, ioDispatcherProvider);
      // The chat view model factory takes every dependency as a provider, so each one must already
      // be assigned when this line runs. That includes fields from other initialisation steps,
      // such as the send message, removed-from-chat, show-profile and connection-bar providers.
      // Use cases passed as inline create() calls hold no field, so they are not shared with other
      // consumers.
      this.chatViewModelProvider = ChatViewModel_Factory.create(applicationProvider, providerProvider4, providerProvider5, providerProvider6, userPreferencesProvider, permissionCheckerProvider, provideXmppConnectionMonitorProvider, sendMessageUseCaseProvider, sendFileMessagesUseCaseProvider, markMessagesAsReadUseCaseProvider, refetchOwnMessagesUseCaseProvider, messageLongPressedUseCaseProvider, ResendMessageDialogUseCase_Factory.create(), resendMessagesUseCaseProvider, cancelMessageSendingUseCaseProvider, checkFailedMessagesUseCaseProvider, trackMessageReceiptsOpenedUseCaseProvider, trackChatOpenedUseCaseProvider, trackInChatVideoPlayedUseCaseProvider, removedFromChatUseCaseProvider, userTypingUseCaseProvider, chatMessagesUseCaseProvider, hasUnreadMessagesUseCaseProvider, loadMessageDraftUseCaseProvider, storeMessageDraftUseCaseProvider, floatingDateUseCaseProvider, chatBootstrappingUseCaseProvider, attachmentTypeOptionsUseCaseProvider, determineMessageBarStateUseCaseProvider, customKeyboardOptionSelectedUseCaseProvider, archiveChatUseCaseProvider, progressBarUseCaseProvider, audioRecorderUseCaseProvider, fileUploadUseCaseProvider, localPlayerUseCaseProvider, messagesPlayerUseCaseProvider, fileAttachmentClickedUseCaseProvider, openFileWhenDownloadedUseCaseProvider, onFilesPickedUseCaseProvider, CreateTaskLinkUseCase_Factory.create(), MessageLengthValidator_Factory.create(), EmojiConverter_Factory.create(), deleteMessageUseCaseProvider, deleteMessageDialogUseCaseProvider, onMentionClickedUseCaseProvider, showProfileUseCaseProvider, translateMessageUseCaseProvider, trackChatMessageToTaskClickedUseCaseProvider, removeMessageTranslationUseCaseProvider, translationConsentUseCaseProvider, isRtfComposerVisibleUseCaseProvider, updateSettingUseCaseProvider, OpenLinkUseCase_Factory.create(), trackContentSharedIntoChatUseCaseProvider, canShareFilesUseCaseProvider, loadingChatMonitorProvider, chatAnalyticsProvider, replyingStateManagerProvider, loadingInboxMonitorProvider, observeChatsConnectionBarUseCaseProvider, appLifecycleObserverProvider, showGalleryUseCaseProvider, getChatCallConfigurationUseCaseProvider, featureFlagsProvider);
      this.userRepositoryProvider = new UserRepositoryProvider(uIComponentParam);
      this.getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(userRepositoryProvider);
      this.createGroupChatUseCaseProvider = CreateGroupChatUseCase_Factory.create(groupChatRepositoryProvider, profileRepositoryProvider, getCurrentUserUseCaseProvider, chatAnalyticsProvider);
      // Receives the same file upload provider as the chat view model. Because that provider is
      // not wrapped in DoubleCheck here, each view model may still get its own uploader.
      this.groupChatCreationViewModelProvider = GroupChatCreationViewModel_Factory.create(applicationProvider, providerProvider, userPreferencesProvider, profileRepositoryProvider, profilePaginatorFactoryProvider, createGroupChatUseCaseProvider, fileUploadUseCaseProvider, ProfileListItemsMapper_Factory.create(), schedulerProvider);
      this.inboxItemsCachePaginatorProvider = InboxItemsCachePaginator_Factory.create(schedulerProvider, observeFilteredInboxItemsUseCaseProvider);
      // Uses observeUnreadMarkersUseCaseProvider and observeChatsConnectionBarUseCaseProvider.
      // Both must be assigned by an earlier step.
      this.inboxItemsChildViewModelProvider = InboxItemsChildViewModel_Factory.create(applicationProvider, schedulerProvider, providerProvider, providerProvider2, inboxItemsCachePaginatorProvider, getChatsWithFailedMessagesUseCaseProvider, observeUnreadMarkersUseCaseProvider, userPreferencesProvider, featureFlagsProvider, chatAnalyticsProvider, appLifecycleObserverProvider, observeChatsConnectionBarUseCaseProvider);
      // providerProvider8 wraps the child view model provider. The inbox view model below takes
      // it, so it must be set first.
      this.providerProvider8 = InboxItemsChildViewModel_Provider_Factory.create(inboxItemsChildViewModelProvider);
      this.fetchInboxUseCaseProvider = FetchInboxUseCase_Factory.create(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
      // Needs providerProvider8, fetchInboxUseCaseProvider and the archive, mute and update-inbox
      // providers. All of them must be assigned before this line.
      this.inboxViewModelProvider = InboxViewModel_Factory.create(applicationProvider, providerProvider8, updateInboxIfNeededUseCaseProvider, fetchInboxUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
      this.provideGetMessageDetailsUseCaseProvider = MultiplatformProvidersModule_ProvideGetMessageDetailsUseCaseFactory.create(messageRepositoryProvider);
      // Reads from the UI component passed into this step. That component must be non-null here,
      // because each wrapper delegates to it when get is called.
      this.observerProfilesUseCaseProvider = new ObserverProfilesUseCaseProvider(uIComponentParam);
    }
  }
}
