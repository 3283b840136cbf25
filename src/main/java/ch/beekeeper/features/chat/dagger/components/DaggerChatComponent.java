/*
 * Builds the chat feature's object graph on top of a UIComponent, which supplies the shared
 * platform services, and an Application. Builder checks both inputs and creates ChatComponentImpl.
 * Its constructor fills about two hundred Provider fields in three initialize passes, and their
 * order matters because each factory captures the provider fields it is given when it is created.
 * Activities, fragments and background services are injected through three subcomponents that read
 * the parent's providers and its UIComponent, while views and initializers are injected by
 * ChatComponentImpl directly. Most repositories and use cases are built anew on each request. The
 * few wrapped in DoubleCheck, such as ChatActions, the sync executor and both view-model
 * factories, are created once per component and shared.
 */
package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType;
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ObserveChatsConnectionUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.messages.platform.GetMessageDetailsUseCase;
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.analytics.ChatAnalytics_Factory;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory_Factory;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideChatStateAddonDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideGroupChatDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideInboxDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideInboxSyncInfoDaoFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideMessageDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideRedDotDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideSupportedHtmlTagsFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideTranslationDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideUnreadMarkerDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideViewModelProviderFactoryFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideGetMessageDetailsUseCaseFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideInboxSyncMonitorFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideObserveChatsConnectionUseCaseFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideObserveMessageDetailsUseCaseFactory;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory;
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;
import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.data.daos.InboxSyncInfoDAO;
import ch.beekeeper.features.chat.data.daos.MessageDAO;
import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO;
import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.ChatRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository;
import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.RedDotRepository;
import ch.beekeeper.features.chat.data.repositories.RedDotRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository;
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository_Factory;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider_Factory;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider_Factory;
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator;
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator_MembersInjector;
import ch.beekeeper.features.chat.initialization.TabRegistrator;
import ch.beekeeper.features.chat.initialization.TabRegistrator_MembersInjector;
import ch.beekeeper.features.chat.routing.RoutingInitializer;
import ch.beekeeper.features.chat.routing.RoutingInitializer_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.ChatActivity;
import ch.beekeeper.features.chat.ui.chat.ChatFragment;
import ch.beekeeper.features.chat.ui.chat.ChatFragment_MembersInjector;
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
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase_Provider_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ClearFilteredProfilesUseCase_Factory;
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
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.GetChatMembersIdsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.GetChatMembersIdsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.IsMentionClickableUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagePaginatorFactory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagePaginatorFactory_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageSourceUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageSourceUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageFileDownloadsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageFileDownloadsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageTranslationsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageTranslationsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveOutgoingChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveOutgoingChatMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase_Provider_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OnMentionClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OnMentionClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenLinkUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessageDialogUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResetInboxItemUnreadCountUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResetInboxItemUnreadCountUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ShowGalleryUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ShowGalleryUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMentionClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMentionClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMentionSentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMentionSentUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageSentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageSentUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageToTaskClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageToTaskClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageTranslatedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageTranslatedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageTranslationHiddenUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageTranslationHiddenUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessagesReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessagesReadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackClaimChatAdminRightsButtonClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackClaimChatAdminRightsButtonClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackInChatVideoPlayedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackInChatVideoPlayedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageContextMenuUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageContextMenuUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageDeletedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageDeletedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.UserSuggestionPaginatorUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserSuggestionPaginatorUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.VoiceRecordingDownloadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.VoiceRecordingDownloadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager_Factory;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator_Factory;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel_Factory;
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard;
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView;
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView;
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar;
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView;
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.helpers.JumpToBottomScrollHelper;
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView;
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView;
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView;
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView_MembersInjector;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment;
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity;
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
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetChatCallConfigurationUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetChatCallConfigurationUseCase_Factory;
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
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel_Factory;
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity;
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel_Factory;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment;
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment;
import ch.beekeeper.features.chat.ui.inbox.InboxFragment;
import ch.beekeeper.features.chat.ui.inbox.paginator.ArchiveItemsCachePaginator;
import ch.beekeeper.features.chat.ui.inbox.paginator.ArchiveItemsCachePaginator_Factory;
import ch.beekeeper.features.chat.ui.inbox.paginator.InboxItemsCachePaginator;
import ch.beekeeper.features.chat.ui.inbox.paginator.InboxItemsCachePaginator_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase_Factory;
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
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel_Factory;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.TranscodeVideoForUploadUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.TranscodeVideoForUploadUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.TranscodeVideoForUploadUseCase_Provider_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateActivePreviewUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateActivePreviewUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateGalleryMediaListUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateGalleryMediaListUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateGalleryMediaListUseCase_Provider_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels.SendGalleryMediaConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels.SendGalleryMediaConfirmationViewModel_Factory;
import ch.beekeeper.features.chat.ui.sharing.SharingActivity;
import ch.beekeeper.features.chat.ui.sharing.SharingFragment;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel_Factory;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase;
import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase_Factory;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase_Factory;
import ch.beekeeper.features.chat.usecases.mentions.OnMentionSuggestionSelectedUseCase;
import ch.beekeeper.features.chat.usecases.mentions.OnMentionSuggestionSelectedUseCase_Factory;
import ch.beekeeper.features.chat.usecases.mentions.RemoveModifiedMentionUseCase_Factory;
import ch.beekeeper.features.chat.usecases.mentions.TypingMentionDetector;
import ch.beekeeper.features.chat.usecases.mentions.TypingMentionDetector_Factory;
import ch.beekeeper.features.chat.usecases.messages.ProcessIncomingMessageUseCase;
import ch.beekeeper.features.chat.usecases.messages.StoreIncomingMessageUseCase;
import ch.beekeeper.features.chat.usecases.messages.UpdateInboxOnNewMessageUseCase;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase_Factory;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.ObserveUnreadMarkersUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.ObserveUnreadMarkersUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase;
import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor;
import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor_Factory;
import ch.beekeeper.features.chat.workers.XMPPBoundJobService_MembersInjector;
import ch.beekeeper.features.chat.workers.XMPPBoundWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver;
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker_Starter_Factory;
import ch.beekeeper.features.chat.workers.sending.usecases.CleanUpSentMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.FileUploadToAttachmentUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.GetOutgoingMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase_StartMessageSendingWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessageUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.UpdateMessageStatusUseCase;
import ch.beekeeper.features.chat.workers.sync.ChatSyncServiceV2;
import ch.beekeeper.features.chat.workers.sync.ChatSyncServiceV2_MembersInjector;
import ch.beekeeper.features.chat.workers.sync.ChatSyncStarterV2;
import ch.beekeeper.features.chat.workers.sync.ChatSyncStarterV2_Factory;
import ch.beekeeper.features.chat.workers.sync.ChatsSyncWorkerV2;
import ch.beekeeper.features.chat.workers.sync.ChatsSyncWorkerV2_MembersInjector;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor_Factory;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor_Factory;
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration;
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
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.MetadataSyncUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.MetadataSyncUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.PaginatedInboxAndMetadataUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.PaginatedInboxAndMetadataUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.PaginatedInboxBinUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.PaginatedInboxBinUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.SaveLastInboxSyncDateUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.SaveLastInboxSyncDateUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchChatProfilesUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchChatProfilesUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchGroupChatMetadataUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchGroupChatMetadataUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchMetadataUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchMetadataUseCase_Factory;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.features.chat.xmpp.ChatActions_Factory;
import ch.beekeeper.features.chat.xmpp.ChatEventHandler_Factory;
import ch.beekeeper.features.chat.xmpp.ChatsSyncTrigger;
import ch.beekeeper.features.chat.xmpp.ChatsSyncTrigger_Factory;
import ch.beekeeper.features.chat.xmpp.XMPPInitializer;
import ch.beekeeper.features.chat.xmpp.XMPPInitializer_MembersInjector;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager_Factory;
import ch.beekeeper.features.chat.xmpp.XMPPSessionService;
import ch.beekeeper.features.chat.xmpp.XMPPSessionService_MembersInjector;
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase_Factory;
import ch.beekeeper.features.chat.xmpp.usecases.DeleteGroupChatUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.DeleteGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.HandleChatEventUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.OnAddedToGroupChatUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.OnGroupChatCreatedUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.ReplaceMessageWithTombstoneUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.UpdateMessageMarkAsReadUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.UpdateRedDotUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler_Factory;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.config.UserRepository;
import ch.beekeeper.sdk.core.domains.config.usecases.CheckIfClientConfigUpdateNeededUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase_Factory;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker_Starter_Factory;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailGenerator;
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailGenerator_Factory;
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailRepository;
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailRepository_Factory;
import ch.beekeeper.sdk.core.domains.videos.VideoUtils;
import ch.beekeeper.sdk.core.domains.videos.VideoUtils_Factory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.network.DataFetchRetrier;
import ch.beekeeper.sdk.core.network.DataFetchRetrier_Factory;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.videos.TranscodeVideoUseCase;
import ch.beekeeper.sdk.core.utils.videos.TranscodeVideoUseCase_Factory;
import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService_MembersInjector;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil_Factory;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory_Impl;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManager_Factory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase_Provider_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFreemiumUploadQuotaReachedDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase_Factory;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.VibrationUtils;
import ch.beekeeper.sdk.ui.utils.VibrationUtils_Factory;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.emoji.converter.EmojiConverter_Factory;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler_Factory;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Component that wires chat services, workers and fragments to their use
 * cases and injectors.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerChatComponent {
  // The private constructor makes the class a pure entry point; nothing ever holds an instance of
  // DaggerChatComponent itself, only of the nested implementations.
  private DaggerChatComponent() {
  }

  // Each call returns a new, empty Builder. The caller must set both application and uiComponent
  // before build(), or build() throws.
  public static ChatComponent.Builder builder() {
    return new Builder();
  }

  // Injects the message-sending worker, the chat sync job service and worker, the file-upload
  // broadcast receiver and the XMPP session service. It holds no state beyond the parent. Every
  // use case it hands out is composed at injection time from the parent's repositories and
  // UIComponent, so two injected services get separate use-case objects that still share the
  // parent's memoized objects, such as ChatActions and the sync executor.
  private static final class ChatServiceSubcomponentImpl implements ChatServiceSubcomponent {
    /**
     * Points back at this instance; the only other state is the parent reference.
     */
    private final ChatServiceSubcomponentImpl chatServiceSubcomponentImpl = this;

    /**
     * The parent graph, which supplies repositories, DAOs, memoized providers and the UIComponent
     * that the builders below read.
     */
    private final ChatComponentImpl chatComponentImpl;

    /**
     * Created only by the parent's getChatServiceSubcomponent(), which builds a new instance on
     * every call, so callers should not expect a shared subcomponent.
     */
    private ChatServiceSubcomponentImpl(ChatComponentImpl chatComponentImpl) {
      this.chatComponentImpl = chatComponentImpl;
    }

    /**
     * Reads outgoing messages through a MessageRepository built just for this use case; that
     * repository wraps the component-wide ChatActions and a fresh MessageDAO.
     */
    private GetOutgoingMessagesUseCase getOutgoingMessagesUseCase() {
      return new GetOutgoingMessagesUseCase(chatComponentImpl.messageRepository());
    }

    /**
     * Joins the chat and message repositories with UIComponent's file repository and clock.
     * checkNotNullFromComponent throws NullPointerException if UIComponent returns null for
     * either, so a missing binding fails while the worker is injected rather than later while it
     * sends. FileUploadToAttachmentUseCase takes no arguments and is constructed directly.
     */
    private ProcessOutgoingMessageUseCase processOutgoingMessageUseCase() {
      return new ProcessOutgoingMessageUseCase(
          chatComponentImpl.chatRepository(),
          chatComponentImpl.messageRepository(),
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.fileRepository()),
          new FileUploadToAttachmentUseCase(),
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clock()));
    }

    /**
     * Writes message status through its own MessageRepository, separate from the one used to read
     * outgoing messages, though both wrap the same ChatActions instance.
     */
    private UpdateMessageStatusUseCase updateMessageStatusUseCase() {
      return new UpdateMessageStatusUseCase(chatComponentImpl.messageRepository());
    }

    /**
     * Composes reading outgoing messages, processing each one and updating its status into the
     * single use case that MessageSendingWorker receives. Each call builds all three parts anew,
     * with three separate MessageRepository objects.
     */
    private ProcessOutgoingMessagesUseCase processOutgoingMessagesUseCase() {
      return new ProcessOutgoingMessagesUseCase(getOutgoingMessagesUseCase(), processOutgoingMessageUseCase(), updateMessageStatusUseCase());
    }

    /**
     * Scheduling needs only UIComponent's WorkUtil; a null WorkUtil throws here at injection time.
     */
    private MessageSendingSchedulerUseCase messageSendingSchedulerUseCase() {
      return new MessageSendingSchedulerUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.workUtil()));
    }

    /**
     * Gets UIComponent's clock along with a fresh MessageRepository, so the cleanup can compare
     * message times against the current time.
     */
    private CleanUpSentMessagesUseCase cleanUpSentMessagesUseCase() {
      return new CleanUpSentMessagesUseCase(chatComponentImpl.messageRepository(), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clock()));
    }

    /**
     * The fetch, store and check use cases for client config are built on demand here. Within this
     * subcomponent the only caller is fetchAndStoreClientConfigUseCase, which in turn serves
     * getXMPPConfigUseCase.
     */
    private FetchClientConfigUseCase fetchClientConfigUseCase() {
      return new FetchClientConfigUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.configRepository()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userRepository()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    /**
     * Stores client config through UIComponent's config repository, with the IO dispatcher passed
     * in for the work.
     */
    private StoreClientConfigUseCase storeClientConfigUseCase() {
      return new StoreClientConfigUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.configRepository()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    /**
     * Takes only the config repository.
     */
    private CheckIfClientConfigUpdateNeededUseCase checkIfClientConfigUpdateNeededUseCase() {
      return new CheckIfClientConfigUpdateNeededUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.configRepository()));
    }

    /**
     * Chains the fetch, store and check steps with the IO dispatcher; each call constructs all
     * three inner use cases anew.
     */
    private FetchAndStoreClientConfigUseCase fetchAndStoreClientConfigUseCase() {
      return new FetchAndStoreClientConfigUseCase(fetchClientConfigUseCase(), storeClientConfigUseCase(), checkIfClientConfigUpdateNeededUseCase(), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    /**
     * Gets both the stored-config repository and the fetch-and-store chain, so the XMPP config use
     * case has both a stored source and a refresh path. Only XMPPSessionService receives it.
     */
    private GetXMPPConfigUseCase getXMPPConfigUseCase() {
      return new GetXMPPConfigUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.configRepository()), fetchAndStoreClientConfigUseCase(), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    /**
     * Joins the connectivity service with both the Rx scheduler provider and the coroutine IO
     * dispatcher, so it is available to Rx and coroutine callers alike.
     */
    private WaitForNetworkWithBackoffUseCase waitForNetworkWithBackoffUseCase() {
      return new WaitForNetworkWithBackoffUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    /**
     * Uses the parent's redDotRepository(), which builds a new RedDotDAO and a new transaction
     * handler on every call.
     */
    private UpdateRedDotUseCase updateRedDotUseCase() {
      return new UpdateRedDotUseCase(chatComponentImpl.redDotRepository());
    }

    /**
     * Needs both the message and the inbox repository, each built fresh by the parent and sharing
     * ChatActions.
     */
    private ReplaceMessageWithTombstoneUseCase replaceMessageWithTombstoneUseCase() {
      return new ReplaceMessageWithTombstoneUseCase(chatComponentImpl.messageRepository(), chatComponentImpl.inboxRepository());
    }

    /**
     * Combines the group-chat repository with the parent's fetch-and-store unread-marker use case.
     * The companion builder below takes the same pair of inputs.
     */
    private OnAddedToGroupChatUseCase onAddedToGroupChatUseCase() {
      return new OnAddedToGroupChatUseCase(chatComponentImpl.groupChatRepository(), chatComponentImpl.fetchAndStoreUnreadMarkerUseCase());
    }

    /**
     * The same two inputs as onAddedToGroupChatUseCase, each created anew, so the two use cases
     * share no repository objects.
     */
    private OnGroupChatCreatedUseCase onGroupChatCreatedUseCase() {
      return new OnGroupChatCreatedUseCase(chatComponentImpl.groupChatRepository(), chatComponentImpl.fetchAndStoreUnreadMarkerUseCase());
    }

    /**
     * Gathers the eight dependencies used for chat events: chat-state add-on and group-chat
     * repositories, red-dot update, tombstone replacement, group-chat deletion, user preferences
     * and the two group-chat arrival handlers. The whole graph is rebuilt on each
     * XMPPSessionService injection.
     */
    private HandleChatEventUseCase handleChatEventUseCase() {
      return new HandleChatEventUseCase(chatComponentImpl.chatStateAddonRepository(), chatComponentImpl.groupChatRepository(), updateRedDotUseCase(), replaceMessageWithTombstoneUseCase(), chatComponentImpl.deleteGroupChatUseCase(), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()), onAddedToGroupChatUseCase(), onGroupChatCreatedUseCase());
    }

    /**
     * One XMPPSessionService injection calls this three times: directly, through
     * updateMessageMarkAsReadUseCase and through updateInboxOnNewMessageUseCase. The service and
     * those two use cases therefore hold three distinct FetchRedDotUseCase objects.
     */
    private FetchRedDotUseCase fetchRedDotUseCase() {
      return new FetchRedDotUseCase(chatComponentImpl.redDotRepository());
    }

    /**
     * Composes the message repository, the parent's inbox unread-count reset, a red-dot fetch and
     * the parent's unread-marker update, the latter itself a check-then-store pair.
     */
    private UpdateMessageMarkAsReadUseCase updateMessageMarkAsReadUseCase() {
      return new UpdateMessageMarkAsReadUseCase(chatComponentImpl.messageRepository(), chatComponentImpl.resetInboxItemUnreadCountUseCase(), fetchRedDotUseCase(), chatComponentImpl.updateUnreadMarkerUseCase());
    }

    /**
     * Six inputs: current-user lookup, chat, inbox and red-dot repositories, a red-dot fetch and
     * the unread-marker fetch-and-store, each built anew for this use case.
     */
    private UpdateInboxOnNewMessageUseCase updateInboxOnNewMessageUseCase() {
      return new UpdateInboxOnNewMessageUseCase(chatComponentImpl.getCurrentUserUseCase(), chatComponentImpl.chatRepository(), chatComponentImpl.inboxRepository(), chatComponentImpl.redDotRepository(), fetchRedDotUseCase(), chatComponentImpl.fetchAndStoreUnreadMarkerUseCase());
    }

    /**
     * Pairs message storage with the inbox-update use case above, giving the session service one
     * entry point for incoming messages.
     */
    private StoreIncomingMessageUseCase storeIncomingMessageUseCase() {
      return new StoreIncomingMessageUseCase(chatComponentImpl.messageRepository(), updateInboxOnNewMessageUseCase());
    }

    /**
     * Uses the parent's updateUnreadMarkerUseCase, which composes
     * CheckIfCanUpdateUnreadMarkerUseCase with StoreUnreadMarkerUseCase.
     */
    private ProcessIncomingMessageUseCase processIncomingMessageUseCase() {
      return new ProcessIncomingMessageUseCase(chatComponentImpl.chatRepository(), chatComponentImpl.getCurrentUserUseCase(), chatComponentImpl.updateUnreadMarkerUseCase());
    }

    /**
     * Each inject override hands off to a private injector that sets members through static
     * members-injector methods. The injector returns the instance, and the override discards it.
     */
    @Override
    public void inject(MessageSendingWorker worker) {
      injectMessageSendingWorker(worker);
    }

    /**
     * The job-service variant of chat sync; see injectChatSyncServiceV2 for the shared executor it
     * receives.
     */
    @Override
    public void inject(ChatSyncServiceV2 v) {
      injectChatSyncServiceV2(v);
    }

    /**
     * The worker variant of chat sync; it gets the same executor instance as ChatSyncServiceV2.
     */
    @Override
    public void inject(ChatsSyncWorkerV2 v) {
      injectChatsSyncWorkerV2(v);
    }

    /**
     * The receiver needs only a MessageSendingWorker.Starter.
     */
    @Override
    public void inject(FileUploadBroadcastReceiver receiver) {
      injectFileUploadBroadcastReceiver(receiver);
    }

    /**
     * The session service receives the largest member set in this subcomponent.
     */
    @Override
    public void inject(XMPPSessionService service) {
      injectXMPPSessionService(service);
    }

    /**
     * The injector sets the members declared by the XMPP-bound worker base (WorkUtil and the
     * XMPP-connect check) first, then the three sending use cases. Every call composes new
     * use-case graphs, so the objects are not shared between worker instances.
     */
    private MessageSendingWorker injectMessageSendingWorker(MessageSendingWorker instance) {
      // WorkUtil comes straight from UIComponent; checkNotNullFromComponent throws
      // NullPointerException if it is null.
      XMPPBoundWorker_MembersInjector.injectWorkUtil(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.workUtil()));
      // The parent's private canConnectToXmppUseCase() builds a new instance per call; it is a
      // different object from the memoized XMPPServiceManager's check.
      XMPPBoundWorker_MembersInjector.injectCanConnectToXmppUseCase(instance, chatComponentImpl.canConnectToXmppUseCase());
      MessageSendingWorker_MembersInjector.injectProcessOutgoingMessagesUseCase(instance, processOutgoingMessagesUseCase());
      MessageSendingWorker_MembersInjector.injectMessageSendingSchedulerUseCase(instance, messageSendingSchedulerUseCase());
      MessageSendingWorker_MembersInjector.injectCleanUpSentMessagesUseCase(instance, cleanUpSentMessagesUseCase());
      return instance;
    }

    /**
     * Sets the job-service base dispatchers first, then the XMPP-bound check, then the
     * notification creator and the sync executor. The executor comes from a DoubleCheck provider,
     * so this service and ChatsSyncWorkerV2 share one ChatsSyncWorkerV2Executor.
     */
    private ChatSyncServiceV2 injectChatSyncServiceV2(ChatSyncServiceV2 instance) {
      // The IO and main dispatchers both come straight from UIComponent.
      BaseUserInitiatedJobService_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
      BaseUserInitiatedJobService_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.mainDispatcher()));
      XMPPBoundJobService_MembersInjector.injectCanConnectToXmppUseCase(instance, chatComponentImpl.canConnectToXmppUseCase());
      ChatSyncServiceV2_MembersInjector.injectSystemNotificationsCreator(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.systemNotificationsCreator()));
      // get() on the memoized provider creates the executor on first use and returns the same
      // object afterwards.
      ChatSyncServiceV2_MembersInjector.injectChatsSyncWorkerV2Executor(instance, chatComponentImpl.chatsSyncWorkerV2ExecutorProvider.get());
      return instance;
    }

    /**
     * Mirrors the job-service injector: the worker-base members first, then the notification
     * creator, the shared executor and the IO dispatcher.
     */
    private ChatsSyncWorkerV2 injectChatsSyncWorkerV2(ChatsSyncWorkerV2 instance) {
      XMPPBoundWorker_MembersInjector.injectWorkUtil(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.workUtil()));
      XMPPBoundWorker_MembersInjector.injectCanConnectToXmppUseCase(instance, chatComponentImpl.canConnectToXmppUseCase());
      ChatsSyncWorkerV2_MembersInjector.injectSystemNotificationsCreator(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.systemNotificationsCreator()));
      // Same executor instance as the one injected into ChatSyncServiceV2 above.
      ChatsSyncWorkerV2_MembersInjector.injectChatsSyncWorkerV2Executor(instance, chatComponentImpl.chatsSyncWorkerV2ExecutorProvider.get());
      ChatsSyncWorkerV2_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
      return instance;
    }

    /**
     * The receiver gets a new Starter from the parent's starter(), which wraps UIComponent's
     * WorkUtil.
     */
    private FileUploadBroadcastReceiver injectFileUploadBroadcastReceiver(
        FileUploadBroadcastReceiver instance) {
      FileUploadBroadcastReceiver_MembersInjector.injectMessageSendingWorkerStarter(instance, chatComponentImpl.starter());
      return instance;
    }

    /**
     * Sets twenty-one members, mixing UIComponent services with repositories and use cases that
     * are composed on the spot. Each injection builds fresh repositories and use cases, while
     * ChatActions is the component-wide instance.
     */
    private XMPPSessionService injectXMPPSessionService(XMPPSessionService instance) {
      XMPPSessionService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
      XMPPSessionService_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.appPreferences()));
      // Component-wide ChatActions from its DoubleCheck provider; every repository built by the
      // parent wraps this same object.
      XMPPSessionService_MembersInjector.injectChatActions(instance, chatComponentImpl.chatActionsProvider.get());
      // A new MessageRepository; its ChatActions is the same instance injected just above.
      XMPPSessionService_MembersInjector.injectMessageRepository(instance, chatComponentImpl.messageRepository());
      XMPPSessionService_MembersInjector.injectInboxRepository(instance, chatComponentImpl.inboxRepository());
      // The XMPP config chain is built here and nowhere else in this subcomponent.
      XMPPSessionService_MembersInjector.injectGetXMPPConfigUseCase(instance, getXMPPConfigUseCase());
      XMPPSessionService_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.configRepository()));
      // The parent's xmppConnectionMonitor() asks the multiplatform module for a monitor on every
      // call, using UIComponent's SDK.
      XMPPSessionService_MembersInjector.injectXmppConnectionMonitor(instance, chatComponentImpl.xmppConnectionMonitor());
      XMPPSessionService_MembersInjector.injectConnectionService(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
      XMPPSessionService_MembersInjector.injectWaitForNetworkWithBackoffUseCase(instance, waitForNetworkWithBackoffUseCase());
      // A new Starter, separate from the one given to FileUploadBroadcastReceiver, though both
      // wrap the same WorkUtil.
      XMPPSessionService_MembersInjector.injectMessageSendingWorkerStarter(instance, chatComponentImpl.starter());
      XMPPSessionService_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
      XMPPSessionService_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
      // The chat-event handler carries the eight-part graph composed in handleChatEventUseCase().
      XMPPSessionService_MembersInjector.injectChatEventUseCase(instance, handleChatEventUseCase());
      XMPPSessionService_MembersInjector.injectFetchRedDotUseCase(instance, fetchRedDotUseCase());
      // This builds one of the three separate FetchRedDotUseCase objects this service ends up
      // with.
      XMPPSessionService_MembersInjector.injectUpdateMessageMarkAsReadUseCase(instance, updateMessageMarkAsReadUseCase());
      // storeIncomingMessageUseCase() brings its own inbox-update chain, including another red-dot
      // fetch.
      XMPPSessionService_MembersInjector.injectStoreIncomingMessageUseCase(instance, storeIncomingMessageUseCase());
      XMPPSessionService_MembersInjector.injectProcessIncomingMessageUseCase(instance, processIncomingMessageUseCase());
      XMPPSessionService_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
      XMPPSessionService_MembersInjector.injectClock(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clock()));
      XMPPSessionService_MembersInjector.injectPerformanceTracking(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.performanceTrackingService()));
      return instance;
    }
  }

  // Injects the chat feature's twelve fragment types. Every fragment gets the same seven
  // BaseFragment members plus toolbar colors, and ChatFragment alone gets three extra members.
  // Like the service subcomponent, it holds only a parent reference, and a new instance is made on
  // each getChatFragmentSubcomponent() call.
  private static final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
    /**
     * Points back at this instance; the only other state is the parent reference.
     */
    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    /**
     * The parent supplies UIComponent services and the memoized view-model factory.
     */
    private final ChatComponentImpl chatComponentImpl;

    /**
     * Only the parent constructs this subcomponent.
     */
    private ChatFragmentSubcomponentImpl(ChatComponentImpl chatComponentImpl) {
      this.chatComponentImpl = chatComponentImpl;
    }

    /**
     * Builds new ToolbarColors from UIComponent's colors and feature flags for each fragment
     * injection.
     */
    private ToolbarColors toolbarColors() {
      return new ToolbarColors(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
    }

    /**
     * Used only by ChatFragment; built from UIComponent's context and scheduler provider, new per
     * injection.
     */
    private JumpToBottomScrollHelper jumpToBottomScrollHelper() {
      return new JumpToBottomScrollHelper(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.context()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
    }

    /**
     * Each fragment inject override delegates to its injector; apart from ChatFragment, the
     * injectors set identical member lists.
     */
    @Override
    public void inject(ChatsTabFragment chatsTabFragment) {
      injectChatsTabFragment(chatsTabFragment);
    }

    /**
     * Same BaseFragment member set as the other list fragments.
     */
    @Override
    public void inject(InboxFragment inboxFragment) {
      injectInboxFragment(inboxFragment);
    }

    /**
     * Same BaseFragment member set as the inbox fragment.
     */
    @Override
    public void inject(ArchiveFragment archiveFragment) {
      injectArchiveFragment(archiveFragment);
    }

    /**
     * Its injector is the only one that adds the chat-specific members.
     */
    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    /**
     * Standard BaseFragment member set.
     */
    @Override
    public void inject(ChatCreationFragment chatCreationFragment) {
      injectChatCreationFragment(chatCreationFragment);
    }

    /**
     * Standard BaseFragment member set.
     */
    @Override
    public void inject(GroupChatCreationFragment groupChatCreationFragment) {
      injectGroupChatCreationFragment(groupChatCreationFragment);
    }

    /**
     * Standard BaseFragment member set.
     */
    @Override
    public void inject(ChatDetailsFragment chatDetailsFragment) {
      injectChatDetailsFragment(chatDetailsFragment);
    }

    /**
     * Standard BaseFragment member set.
     */
    @Override
    public void inject(MessageInfoFragment messageInfoFragment) {
      injectMessageInfoFragment(messageInfoFragment);
    }

    /**
     * Standard BaseFragment member set.
     */
    @Override
    public void inject(AddChatMemberFragment addChatMemberFragment) {
      injectAddChatMemberFragment(addChatMemberFragment);
    }

    /**
     * Standard BaseFragment member set.
     */
    @Override
    public void inject(SendFilesConfirmationFragment sendFilesConfirmationFragment) {
      injectSendFilesConfirmationFragment(sendFilesConfirmationFragment);
    }

    /**
     * Standard BaseFragment member set.
     */
    @Override
    public void inject(SendGalleryMediaConfirmationFragment sendGalleryMediaConfirmationFragment) {
      injectSendGalleryMediaConfirmationFragment(sendGalleryMediaConfirmationFragment);
    }

    /**
     * Standard BaseFragment member set.
     */
    @Override
    public void inject(SharingFragment sharingFragment) {
      injectSharingFragment(sharingFragment);
    }

    /**
     * Sets the seven BaseFragment members in a fixed order and then the toolbar colors. Values
     * from UIComponent fail with NullPointerException if absent.
     */
    private ChatsTabFragment injectChatsTabFragment(ChatsTabFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      // The factory is the parent's memoized ChatModule factory, so every fragment and activity in
      // the component gets the same ViewModelProvider.Factory instance, backed by the twelve-entry
      // view-model map.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      // The user session is read from UIComponent's sessionManager() binding.
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      // A new ToolbarColors per fragment, as toolbarColors() builds one on each call.
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same member order and sources as injectChatsTabFragment.
     */
    private InboxFragment injectInboxFragment(InboxFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      // Shared memoized view-model factory, the same object the tab fragment receives.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same member order and sources as the inbox fragment injector.
     */
    private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * The BaseFragment members first, then the three ChatFragment-only members. Reordering is
     * harmless only as long as no injector reads another injected member.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      // A new scroll helper per ChatFragment, built from context and scheduler provider.
      ChatFragment_MembersInjector.injectJumpToBottomScrollHelper(instance, jumpToBottomScrollHelper());
      // The push-notification handler comes straight from UIComponent.
      ChatFragment_MembersInjector.injectPushNotificationHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.pushNotificationHandler()));
      // The scheduler provider here is the same UIComponent binding the scroll helper was built
      // with.
      ChatFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.schedulerProvider()));
      return instance;
    }

    /**
     * Standard BaseFragment members only.
     */
    private ChatCreationFragment injectChatCreationFragment(ChatCreationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Standard BaseFragment members only.
     */
    private GroupChatCreationFragment injectGroupChatCreationFragment(
        GroupChatCreationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Standard BaseFragment members only; chat-detail dependencies reach it through the view-model
     * factory rather than through fields.
     */
    private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Standard BaseFragment members only.
     */
    private MessageInfoFragment injectMessageInfoFragment(MessageInfoFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Standard BaseFragment members only.
     */
    private AddChatMemberFragment injectAddChatMemberFragment(AddChatMemberFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Standard BaseFragment members only.
     */
    private SendFilesConfirmationFragment injectSendFilesConfirmationFragment(
        SendFilesConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Standard BaseFragment members only.
     */
    private SendGalleryMediaConfirmationFragment injectSendGalleryMediaConfirmationFragment(
        SendGalleryMediaConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Standard BaseFragment members only, in the same order as the others.
     */
    private SharingFragment injectSharingFragment(SharingFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }
  }

  // The root graph. Its Provider fields are assigned only inside the three initialize passes and
  // are then read by factories, subcomponents and injectors. Private builder methods create fresh
  // repositories, DAOs and use cases for direct injection, while DoubleCheck-wrapped fields supply
  // the few objects that live once per component.
  private static final class ChatComponentImpl implements ChatComponent {
    /**
     * Read only by ChatActivitySubcomponentImpl's account use cases.
     */
    private Provider<AccountManagerProvider> accountManagerProvider;

    /**
     * Handed as a Provider, not as a resolved instance, to every AccountRealmTransactionHandler
     * and DAO factory, so the realm factory is looked up from UIComponent on each get().
     */
    private Provider<RealmFactory> accountRealmFactoryProvider;

    /**
     * Not memoized: each DAO factory get() gets a new transaction handler.
     */
    private Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

    private Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider;

    private Provider<AddChatMemberViewModel> addChatMemberViewModelProvider;

    private Provider<APIManager> apiManagerProvider;

    private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * Supplies UIComponent's application-wide CoroutineScope to DataFetchRetrier and
     * ChatsSyncTrigger.
     */
    private Provider<CoroutineScope> appMainScopeProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    /**
     * Wraps the Application given to the Builder; every get() returns that same object.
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

    /**
     * Source for the multiplatform module's monitors and use cases; it reads the SDK from
     * UIComponent on each get().
     */
    private Provider<BeekeeperSdk> beekeeperSdkProvider;

    private Provider<CacheFileManager> cacheFileManagerProvider;

    /**
     * Assigned in initialize3 and used for XMPPServiceManager; it is a different route from the
     * private canConnectToXmppUseCase() method that the service subcomponent uses.
     */
    private Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider;

    private Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider;

    private Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider;

    private Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider;

    private Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider;

    /**
     * Memoized: the single ChatActions shared by the chat, message, inbox, red-dot, unread-marker
     * and typing repositories. It must be assigned before any repository factory captures it.
     */
    private Provider<ChatActions> chatActionsProvider;

    /**
     * Memoized ChatAnalytics with no inputs, shared by every tracking use case, the view models
     * and TabRegistrator.
     */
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
     * Memoized factory returned by chatViewModelProviderFactory(). It is distinct from
     * provideViewModelProviderFactoryProvider, though both read the same view-model map.
     */
    private Provider<ChatViewModelProviderFactory> chatViewModelProviderFactoryProvider;

    /**
     * Memoized trigger, handed to XMPPInitializer.
     */
    private Provider<ChatsSyncTrigger> chatsSyncTriggerProvider;

    /**
     * Memoized executor, shared by ChatSyncServiceV2, ChatsSyncWorkerV2 and ChatSyncStarterV2.
     */
    private Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider;

    private Provider<ChatsTabViewModel> chatsTabViewModelProvider;

    private Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider;

    private Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

    private Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider;

    private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

    /**
     * Source for UIComponent's ClientConfigObserver; it is assigned in initialize3 just before the
     * connect-check factory reads it.
     */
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
     * A retrier over sets of strings. It is not memoized, so the profile and group-chat lookup use
     * cases each get their own retrier.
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

    private Provider<GetCallIdUseCaseType> getCallIdUseCaseProvider;

    private Provider<GetChatCallConfigurationUseCase> getChatCallConfigurationUseCaseProvider;

    private Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

    private Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

    private Provider<GetLastInboxSyncDateUseCase> getLastInboxSyncDateUseCaseProvider;

    private Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider;

    private Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider;

    /**
     * Backs both the last-sync-date read and write use cases for inbox sync.
     */
    private Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider;

    private Provider<GroupChatRepository> groupChatRepositoryProvider;

    /**
     * Memoized LoadingInboxMonitor shared by the inbox fetch, the archive fetch and ChatViewModel,
     * so all three see one loading state.
     */
    private Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

    private Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

    private Provider<SaveLastInboxSyncDateUseCase> saveLastInboxSyncDateUseCaseProvider;

    private Provider<PaginatedInboxAndMetadataUseCase> paginatedInboxAndMetadataUseCaseProvider;

    private Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

    private Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider;

    private Provider<PaginatedInboxBinUseCase> paginatedInboxBinUseCaseProvider;

    private Provider<MetadataSyncUseCase> metadataSyncUseCaseProvider;

    /**
     * Memoized LoadingChatMonitor shared by MessageSourceUseCase, ChatBootstrappingUseCase and
     * ChatViewModel.
     */
    private Provider<LoadingChatMonitor> loadingChatMonitorProvider;

    /**
     * Inbox sync monitor obtained from the SDK; both PaginatedInboxAndMetadataUseCase and
     * ChatSyncUseCase receive it.
     */
    private Provider<InboxSyncMonitorType> provideInboxSyncMonitorProvider;

    private Provider<JobServiceUtil> jobServiceUtilProvider;

    private Provider<ObserveChatsConnectionUseCaseType> provideObserveChatsConnectionUseCaseProvider;

    /**
     * Provider form of the SDK's XMPP connection monitor, for factories; the private
     * xmppConnectionMonitor() method serves direct construction.
     */
    private Provider<XMPPConnectionMonitorType> provideXmppConnectionMonitorProvider;

    private Provider<MessageRepository> messageRepositoryProvider;

    private Provider<RedDotRepository> redDotRepositoryProvider;

    private Provider<LoadMessageDraftUseCase> loadMessageDraftUseCaseProvider;

    private Provider<InboxRepository> inboxRepositoryProvider;

    private Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

    private Provider<SendMessageUseCase> sendMessageUseCaseProvider;

    private Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;

    private Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider;

    private Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider;

    private Provider<ResendMessagesUseCase> resendMessagesUseCaseProvider;

    private Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider;

    private Provider<MessageSourceUseCase> messageSourceUseCaseProvider;

    private Provider<RepliedMessageMapper> repliedMessageMapperProvider;

    private Provider<ReplyingStateManager> replyingStateManagerProvider;

    private Provider<MessageLookupUtil> messageLookupUtilProvider;

    private Provider<OpenFileWhenDownloadedUseCase> openFileWhenDownloadedUseCaseProvider;

    private Provider<OnMentionClickedUseCase> onMentionClickedUseCaseProvider;

    private Provider<OnMentionSuggestionSelectedUseCase> onMentionSuggestionSelectedUseCaseProvider;

    private Provider<IsRtfComposerVisibleUseCase> isRtfComposerVisibleUseCaseProvider;

    private Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider;

    private Provider<GetPublicImageUrlUseCaseType> getPublicImageUrlUseCaseProvider;

    private Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;

    private Provider<RemoveMessageTranslationUseCase> removeMessageTranslationUseCaseProvider;

    private Provider<ProgressBarUseCase> progressBarUseCaseProvider;

    private Provider<OnFilesPickedUseCase> onFilesPickedUseCaseProvider;

    private Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider;

    private Provider<ObserveFileDownloadsUseCase> observeFileDownloadsUseCaseProvider;

    private Provider<RemoveMemberUseCase> removeMemberUseCaseProvider;

    private Provider<GetTopOfInboxUseCase> getTopOfInboxUseCaseProvider;

    private Provider<ObserveMessageTranslationsUseCase> observeMessageTranslationsUseCaseProvider;

    private Provider<ObserveMessageFileDownloadsUseCase> observeMessageFileDownloadsUseCaseProvider;

    private Provider<ObserveFilteredInboxItemsUseCase> observeFilteredInboxItemsUseCaseProvider;

    /**
     * Holds a SimpleProfileLookupUseCase.Provider. It is passed to most view models and to the
     * lookup, message and typing use cases. The numbered providerProvider fields below hold the
     * other nested Provider types.
     */
    private Provider<SimpleProfileLookupUseCase.Provider> providerProvider;

    private Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

    private Provider<MuteChatUseCase> muteChatUseCaseProvider;

    private Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider;

    private Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider;

    private Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider;

    private Provider<UnreadMarkerDAO> provideUnreadMarkerDAOProvider;

    private Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider;

    private Provider<ObserveUnreadMarkersUseCase> observeUnreadMarkersUseCaseProvider;

    private Provider<ResetInboxItemUnreadCountUseCase> resetInboxItemUnreadCountUseCaseProvider;

    private Provider<PerformanceTrackingServiceType> performanceTrackingServiceProvider;

    /**
     * Holds an UpdateGalleryMediaListUseCase.Provider; read only by
     * SendGalleryMediaConfirmationViewModel.
     */
    private Provider<UpdateGalleryMediaListUseCase.Provider> providerProvider10;

    /**
     * Holds a GroupChatLookupUseCase.Provider; used by the inbox and archive child view models and
     * by ChatMetaLookupUseCase.
     */
    private Provider<GroupChatLookupUseCase.Provider> providerProvider2;

    /**
     * Maps each of twelve ViewModel classes to its provider; both view-model factories are built
     * from this one map.
     */
    private Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Memoized ChatModule factory injected into every fragment and activity of this component.
     */
    private Provider<ViewModelProvider.Factory> provideViewModelProviderFactoryProvider;

    private Provider<LanguageUtils> languageUtilsProvider;

    private Provider<SendFilesConfirmationViewModel> sendFilesConfirmationViewModelProvider;

    private Provider<SendGalleryMediaConfirmationViewModel> sendGalleryMediaConfirmationViewModelProvider;

    private Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider;

    private Provider<InboxViewModel> inboxViewModelProvider;

    private Provider<MuteUseCase> muteUseCaseProvider;

    private Provider<InboxItemsCachePaginator> inboxItemsCachePaginatorProvider;

    /**
     * Holds an ArchiveItemsChildViewModel.Provider; only ArchiveViewModel reads it.
     */
    private Provider<ArchiveItemsChildViewModel.Provider> providerProvider3;

    /**
     * Holds a MentionSuggestionsChildViewModel.Provider, passed to the chat and the two
     * send-confirmation view models.
     */
    private Provider<MentionSuggestionsChildViewModel.Provider> providerProvider4;

    /**
     * Holds a TypingMentionChildViewModel.Provider, passed to the same three view models as the
     * mention-suggestions provider.
     */
    private Provider<TypingMentionChildViewModel.Provider> providerProvider5;

    /**
     * Holds a ChatMetaLookupUseCase.Provider, passed to the same three view models.
     */
    private Provider<ChatMetaLookupUseCase.Provider> providerProvider6;

    /**
     * Holds an ObserveTypingNotificationsUseCase.Provider; ChatMessagesUseCase reads it.
     */
    private Provider<ObserveTypingNotificationsUseCase.Provider> providerProvider7;

    private Provider<ObserveTypingNotificationsUseCase> observeTypingNotificationsUseCaseProvider;

    /**
     * Holds an InboxItemsChildViewModel.Provider; InboxViewModel and SharingViewModel both read
     * it.
     */
    private Provider<InboxItemsChildViewModel.Provider> providerProvider8;

    private Provider<InboxItemsChildViewModel> inboxItemsChildViewModelProvider;

    private Provider<GroupChatCreationViewModel> groupChatCreationViewModelProvider;

    /**
     * Holds a TranscodeVideoForUploadUseCase.Provider for the gallery-media list use case.
     */
    private Provider<TranscodeVideoForUploadUseCase.Provider> providerProvider9;

    /**
     * Despite the name, this provides UIComponent's SchedulerProvider binding itself; most
     * Rx-based factories take it.
     */
    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider;

    private Provider<PermissionChecker> permissionCheckerProvider;

    /**
     * Memoized GroupChatServiceProvider, shared by every GroupChatRepository built from it or from
     * groupChatRepository().
     */
    private Provider<GroupChatServiceProvider> groupChatServiceProvider;

    private Provider<GetObsoleteInboxItemsUseCase> getObsoleteInboxItemsUseCaseProvider;

    private Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider;

    private Provider<MessageInfoViewModel> messageInfoViewModelProvider;

    private Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

    private Provider<LocalPlayerUseCase> localPlayerUseCaseProvider;

    private Provider<RemotePlayerUseCase> remotePlayerUseCaseProvider;

    private Provider<MentionSuggestionsChildViewModel> mentionSuggestionsChildViewModelProvider;

    private Provider<ResourceUtils> resourceUtilsProvider;

    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<ObserveProfilesUseCase> observerProfilesUseCaseProvider;

    private Provider<ObserveChatsConnectionBarUseCase> observeChatsConnectionBarUseCaseProvider;

    private Provider<GroupChatDAO> provideGroupChatDAOProvider;

    private Provider<MessageDAO> provideMessageDAOProvider;

    private Provider<ChatStateAddonDAO> provideChatStateAddonDAOProvider;

    private Provider<MessageTranslationDAO> provideTranslationDAOProvider;

    private Provider<RedDotDAO> provideRedDotDAOProvider;

    private Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

    private Provider<InboxDAO> provideInboxDAOProvider;

    private Provider<InboxSyncInfoDAO> provideInboxSyncInfoDaoProvider;

    /**
     * Memoized translation service built from the API manager and client; backs
     * MessageTranslationRepository.
     */
    private Provider<MessageTranslationServiceProvider> messageTranslationServiceProvider;

    private Provider<GetMessageDetailsUseCase> provideGetMessageDetailsUseCaseProvider;

    /**
     * Memoized SupportedHtmlTags, shared by the mention-selection use case and each
     * MessageBarView.
     */
    private Provider<SupportedHtmlTags> provideSupportedHtmlTagsProvider;

    private Provider<ObserveMessageDetailsUseCaseType> provideObserveMessageDetailsUseCaseProvider;

    /**
     * Points back at this instance; subcomponents are handed it as their parent.
     */
    private final ChatComponentImpl chatComponentImpl = this;

    /**
     * The only field set before the initialize passes; injectors and builder methods read it
     * directly, and subcomponents read it through their parent.
     */
    private final UIComponent uIComponent;

    private Provider<UserSession> sessionManagerProvider;

    private Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider;

    private Provider<WorkUtil> workUtilProvider;

    /**
     * Starter for MessageSendingWorker, used by the send and resend use cases.
     */
    private Provider<MessageSendingWorker.Starter> starterProvider;

    private Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider;

    private Provider<ThumbnailRepository> thumbnailRepositoryProvider;

    private Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

    private Provider<VideoUtils> videoUtilsProvider;

    private Provider<TranscodeVideoUseCase> transcodeVideoUseCaseProvider;

    /**
     * Starter for FileDownloadWorker, used only by FileDownloadUseCase; the separate name keeps it
     * apart from the message-sending starter.
     */
    private Provider<FileDownloadWorker.Starter> starterProvider2;

    private Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider;

    /**
     * Memoized TrackingHelper, shared by all chat tracking use cases.
     */
    private Provider<TrackingHelper> trackingHelperProvider;

    private Provider<VibrationUtils> vibrationUtilsProvider;

    private Provider<TrackInChatVideoPlayedUseCase> trackInChatVideoPlayedUseCaseProvider;

    private Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider;

    private Provider<TrackMessageDeletedUseCase> trackMessageDeletedUseCaseProvider;

    private Provider<TokenEncrypter> tokenEncrypterProvider;

    /**
     * Memoized XMPPServiceManager, injected into XMPPInitializer.
     */
    private Provider<XMPPServiceManager> xMPPServiceManagerProvider;

    private Provider<TrackChatMessageSentUseCase> trackChatMessageSentUseCaseProvider;

    private Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider;

    private Provider<TrackChatMessagesReadUseCase> trackChatMessagesReadUseCaseProvider;

    private Provider<TranslationConsentUseCase> translationConsentUseCaseProvider;

    private Provider<TrackChatMessageTranslatedUseCase> trackChatMessageTranslatedUseCaseProvider;

    private Provider<TrackChatMessageTranslationHiddenUseCase> trackChatMessageTranslationHiddenUseCaseProvider;

    private Provider<TrackChatMessageToTaskClickedUseCase> trackChatMessageToTaskClickedUseCaseProvider;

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

    /**
     * Not memoized, so the inbox page fetch, group metadata fetch, profile fetch and per-inbox
     * message fetch each get their own back-off configuration.
     */
    private Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider;

    private Provider<UpdateSettingUseCase> updateSettingUseCaseProvider;

    private Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider;

    private Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

    private Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider;

    /**
     * The three passes must run in this order. Each factory captures the provider fields passed to
     * it when it is created, so a factory built before a field it needs is assigned would hold
     * null. uIComponent is stored first because the private builder methods read it.
     */
    private ChatComponentImpl(UIComponent uIComponent, Application application) {
      this.uIComponent = uIComponent;
      initialize(uIComponent, application);
      initialize2(uIComponent, application);
      initialize3(uIComponent, application);
    }

    /**
     * Each call builds a check and a store use case, and each of them constructs its own
     * UnreadMarkerRepository and DAO.
     */
    private UpdateUnreadMarkerUseCase updateUnreadMarkerUseCase() {
      return new UpdateUnreadMarkerUseCase(checkIfCanUpdateUnreadMarkerUseCase(), storeUnreadMarkerUseCase());
    }

    /**
     * Every DAO builder in this class follows this shape: realm factory from UIComponent, a fresh
     * transaction handler, and the scheduler provider.
     */
    private RedDotDAO redDotDAO() {
      return ChatModule_ProvideRedDotDAOFactory.provideRedDotDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * Pairs the SDK's XMPP monitor with a new unread-marker repository.
     */
    private StoreUnreadMarkerUseCase storeUnreadMarkerUseCase() {
      return new StoreUnreadMarkerUseCase(xmppConnectionMonitor(), unreadMarkerRepository());
    }

    /**
     * Built from feature flags, client-config observer and scheduler provider, new on every call.
     * The service subcomponent uses this for workers and job services, while XMPPServiceManager
     * gets the provider-based copy.
     */
    private CanConnectToXmppUseCase canConnectToXmppUseCase() {
      return new CanConnectToXmppUseCase(Preconditions.checkNotNullFromComponent(uIComponent.featureFlags()), Preconditions.checkNotNullFromComponent(uIComponent.clientConfigObserver()), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * A new MessageDAO per call, over a new transaction handler.
     */
    private MessageDAO messageDAO() {
      return ChatModule_ProvideMessageDAOFactory.provideMessageDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * Reads chatActionsProvider, which initialize assigns. So this, like the other repository
     * builders, must not run before the constructor finishes; subcomponents are only created
     * afterwards.
     */
    private MessageRepository messageRepository() {
      return new MessageRepository(chatActionsProvider.get(), messageDAO(), Preconditions.checkNotNullFromComponent(uIComponent.configDAO()), Preconditions.checkNotNullFromComponent(uIComponent.fileDAO()));
    }

    /**
     * ChatRepository needs only the shared ChatActions.
     */
    private ChatRepository chatRepository() {
      return new ChatRepository(chatActionsProvider.get());
    }

    /**
     * New InboxDAO per call; groupChatRepository() also calls this.
     */
    private InboxDAO inboxDAO() {
      return ChatModule_ProvideInboxDAOFactory.provideInboxDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * Also builds a RedDotRepository, so each inbox repository carries its own red-dot repository
     * and DAO.
     */
    private InboxRepository inboxRepository() {
      return new InboxRepository(chatActionsProvider.get(), inboxDAO(), redDotRepository());
    }

    /**
     * Same realm-factory, transaction-handler and scheduler inputs as the other DAOs.
     */
    private ChatStateAddonDAO chatStateAddonDAO() {
      return ChatModule_ProvideChatStateAddonDAOFactory.provideChatStateAddonDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * Wraps a fresh chat-state add-on DAO.
     */
    private ChatStateAddonRepository chatStateAddonRepository() {
      return new ChatStateAddonRepository(chatStateAddonDAO());
    }

    /**
     * Same DAO construction pattern as above.
     */
    private GroupChatDAO groupChatDAO() {
      return ChatModule_ProvideGroupChatDAOFactory.provideGroupChatDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * Combines a new group-chat DAO and a new inbox DAO with the memoized group-chat service,
     * UIComponent's config DAO and clock.
     */
    private GroupChatRepository groupChatRepository() {
      return new GroupChatRepository(groupChatDAO(), groupChatServiceProvider.get(), Preconditions.checkNotNullFromComponent(uIComponent.configDAO()), inboxDAO(), Preconditions.checkNotNullFromComponent(uIComponent.clock()));
    }

    /**
     * Same DAO construction pattern as above.
     */
    private UnreadMarkerDAO unreadMarkerDAO() {
      return ChatModule_ProvideUnreadMarkerDAOFactory.provideUnreadMarkerDAO(Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory()), accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * Pairs the shared ChatActions with a new unread-marker DAO.
     */
    private UnreadMarkerRepository unreadMarkerRepository() {
      return new UnreadMarkerRepository(chatActionsProvider.get(), unreadMarkerDAO());
    }

    /**
     * A new Starter over UIComponent's WorkUtil on every call.
     */
    private MessageSendingWorker.Starter starter() {
      return new MessageSendingWorker.Starter(Preconditions.checkNotNullFromComponent(uIComponent.workUtil()));
    }

    /**
     * Receives the realm-factory Provider itself rather than a resolved factory, together with the
     * scheduler provider.
     */
    private AccountRealmTransactionHandler accountRealmTransactionHandler() {
      return new AccountRealmTransactionHandler(accountRealmFactoryProvider, Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    /**
     * Used only by the TabRegistrator injector.
     */
    private ShouldShowRedDotUseCase shouldShowRedDotUseCase() {
      return new ShouldShowRedDotUseCase(redDotRepository());
    }

    /**
     * Needs message, group-chat and unread-marker repositories, all built fresh per call.
     */
    private DeleteGroupChatUseCase deleteGroupChatUseCase() {
      return new DeleteGroupChatUseCase(messageRepository(), groupChatRepository(), unreadMarkerRepository());
    }

    /**
     * Four inputs: an unread-marker repository, a store use case (which holds yet another
     * repository), the XMPP monitor and the IO dispatcher.
     */
    private FetchAndStoreUnreadMarkerUseCase fetchAndStoreUnreadMarkerUseCase() {
      return new FetchAndStoreUnreadMarkerUseCase(unreadMarkerRepository(), storeUnreadMarkerUseCase(), xmppConnectionMonitor(), Preconditions.checkNotNullFromComponent(uIComponent.ioDispatcher()));
    }

    /**
     * A new message repository and inbox repository per call.
     */
    private ResetInboxItemUnreadCountUseCase resetInboxItemUnreadCountUseCase() {
      return new ResetInboxItemUnreadCountUseCase(messageRepository(), inboxRepository());
    }

    /**
     * Reads unread markers together with messages, each through a new repository.
     */
    private CheckIfCanUpdateUnreadMarkerUseCase checkIfCanUpdateUnreadMarkerUseCase() {
      return new CheckIfCanUpdateUnreadMarkerUseCase(unreadMarkerRepository(), messageRepository());
    }

    /**
     * Wraps UIComponent's user repository.
     */
    private GetCurrentUserUseCase getCurrentUserUseCase() {
      return new GetCurrentUserUseCase(Preconditions.checkNotNullFromComponent(uIComponent.userRepository()));
    }

    /**
     * Shares ChatActions and builds a new RedDotDAO.
     */
    private RedDotRepository redDotRepository() {
      return new RedDotRepository(chatActionsProvider.get(), redDotDAO());
    }

    // Wires the chat repositories, use cases and view models from the UI component's bindings.
    private void initialize(UIComponent component, Application application) {
      // InstanceFactory turns the Application into a Provider so that factories can take it like
      // any other dependency.
      applicationProvider = InstanceFactory.create(application);
      // Adapter providers like this one call UIComponent on every get(). What they return is never
      // cached here, and a null result throws NullPointerException.
      userPreferencesProvider = new UserPreferencesProvider(component);
      profileRepositoryProvider = new ProfileRepositoryProvider(component);
      // Paginated profile loading over the profile repository; both creation view models and
      // AddChatMemberViewModel use it.
      profilePaginatorFactoryProvider = ProfilePaginatorFactory_Factory.create(profileRepositoryProvider);
      // The factory arguments are positional and must follow
      // AddChatMemberViewModel_Factory.create's parameter order.
      addChatMemberViewModelProvider = AddChatMemberViewModel_Factory.create(applicationProvider,
          userPreferencesProvider, profilePaginatorFactoryProvider, profileRepositoryProvider);
      schedulerProvider = new SchedulerProviderProvider(component);
      connectivityServiceProvider = new ConnectivityServiceProvider(component);
      appMainScopeProvider = new AppMainScopeProvider(component);
      // The retrier gets the scheduler, connectivity and application scope; these three adapters
      // must be assigned on the lines just above.
      dataFetchRetrierProvider = DataFetchRetrier_Factory.create(schedulerProvider,
          connectivityServiceProvider, appMainScopeProvider);
      // Profile lookups retry through the unmemoized retrier provider.
      simpleProfileLookupUseCaseProvider = SimpleProfileLookupUseCase_Factory.create(profileRepositoryProvider,
          schedulerProvider, dataFetchRetrierProvider);
      // Wraps the lookup provider into the nested Provider type passed to the view models.
      providerProvider = SimpleProfileLookupUseCase_Provider_Factory.create(simpleProfileLookupUseCaseProvider);
      accountRealmFactoryProvider = new AccountRealmFactoryProvider(component);
      // Factory form of the transaction handler; each DAO factory below receives this provider.
      accountRealmTransactionHandlerProvider = AccountRealmTransactionHandler_Factory.create(accountRealmFactoryProvider,
          schedulerProvider);
      // Each DAO factory takes the same three inputs: realm factory, transaction handler provider
      // and scheduler provider.
      provideGroupChatDAOProvider = ChatModule_ProvideGroupChatDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      apiManagerProvider = new ApiManagerProvider(component);
      beekeeperClientProvider = new BeekeeperClientProvider(component);
      // DoubleCheck makes GroupChatServiceProvider a lazily created single instance; the first
      // get() builds it from the API manager, client and scheduler.
      groupChatServiceProvider = DoubleCheck.provider(GroupChatServiceProvider_Factory.create(apiManagerProvider,
          beekeeperClientProvider, schedulerProvider));
      configDAOProvider = new ConfigDAOProvider(component);
      // The inbox DAO provider must exist before both the group-chat and the inbox repository
      // factories, which each take it.
      provideInboxDAOProvider = ChatModule_ProvideInboxDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      clockProvider = new ClockProvider(component);
      // The group-chat repository factory captures five providers assigned above, including the
      // memoized service.
      groupChatRepositoryProvider = GroupChatRepository_Factory.create(provideGroupChatDAOProvider,
          groupChatServiceProvider, configDAOProvider, provideInboxDAOProvider, clockProvider);
      // Group-chat lookups use the same retrier provider as profile lookups, though each get()
      // yields a new retrier.
      groupChatLookupUseCaseProvider = GroupChatLookupUseCase_Factory.create(groupChatRepositoryProvider,
          schedulerProvider, dataFetchRetrierProvider);
      // Wraps the group-chat lookup into its nested Provider type.
      providerProvider2 = GroupChatLookupUseCase_Provider_Factory.create(groupChatLookupUseCaseProvider);
      // ChatActions is memoized and built with a no-input ChatEventHandler factory. It must be
      // assigned before the red-dot, inbox, message, unread-marker, chat and typing repository
      // factories, which capture this field.
      chatActionsProvider = DoubleCheck.provider(ChatActions_Factory.create(ChatEventHandler_Factory.create(),
          schedulerProvider));
      provideRedDotDAOProvider = ChatModule_ProvideRedDotDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      // Red-dot repository provider comes before the inbox repository provider because
      // InboxRepository takes it as an input.
      redDotRepositoryProvider = RedDotRepository_Factory.create(chatActionsProvider, provideRedDotDAOProvider);
      // Inbox repository gets ChatActions, the inbox DAO and the red-dot repository, matching the
      // private inboxRepository() builder.
      inboxRepositoryProvider = InboxRepository_Factory.create(chatActionsProvider, provideInboxDAOProvider,
          redDotRepositoryProvider);
      // Filters inbox items using inbox, group-chat and profile repositories.
      observeFilteredInboxItemsUseCaseProvider = ObserveFilteredInboxItemsUseCase_Factory.create(inboxRepositoryProvider,
          groupChatRepositoryProvider, profileRepositoryProvider);
      // The archive paginator reads the filtered-items use case; the inbox paginator in
      // initialize2 reads the same provider.
      archiveItemsCachePaginatorProvider = ArchiveItemsCachePaginator_Factory.create(schedulerProvider,
          observeFilteredInboxItemsUseCaseProvider);
      provideMessageDAOProvider = ChatModule_ProvideMessageDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      fileDAOProvider = new FileDAOProvider(component);
      // Message repository inputs match the private messageRepository() builder: ChatActions,
      // message DAO, config DAO and file DAO.
      messageRepositoryProvider = MessageRepository_Factory.create(chatActionsProvider, provideMessageDAOProvider,
          configDAOProvider, fileDAOProvider);
      // Failed-message lookups feed both the archive and the inbox child view models.
      getChatsWithFailedMessagesUseCaseProvider = GetChatsWithFailedMessagesUseCase_Factory.create(messageRepositoryProvider);
      provideUnreadMarkerDAOProvider = ChatModule_ProvideUnreadMarkerDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      unreadMarkerRepositoryProvider = UnreadMarkerRepository_Factory.create(chatActionsProvider,
          provideUnreadMarkerDAOProvider);
      // Unread-marker observation is shared by the inbox and archive child view models.
      observeUnreadMarkersUseCaseProvider = ObserveUnreadMarkersUseCase_Factory.create(unreadMarkerRepositoryProvider);
      featureFlagsProvider = new FeatureFlagsProvider(component);
      // ChatAnalytics is memoized and has no inputs.
      chatAnalyticsProvider = DoubleCheck.provider(ChatAnalytics_Factory.create());
      appLifecycleObserverProvider = new AppLifecycleObserverProvider(component);
      beekeeperSdkProvider = new BeekeeperSdkProvider(component);
      // The chats-connection use case comes from the SDK through the multiplatform module.
      provideObserveChatsConnectionUseCaseProvider = MultiplatformProvidersModule_ProvideObserveChatsConnectionUseCaseFactory.create(beekeeperSdkProvider);
      // The connection-bar use case feeds the inbox, archive and chat view models.
      observeChatsConnectionBarUseCaseProvider = ObserveChatsConnectionBarUseCase_Factory.create(provideObserveChatsConnectionUseCaseProvider);
      // Twelve positional inputs. InboxItemsChildViewModel in initialize2 takes the same list with
      // the inbox paginator in place of the archive one.
      archiveItemsChildViewModelProvider = ArchiveItemsChildViewModel_Factory.create(applicationProvider,
          schedulerProvider, providerProvider, providerProvider2, archiveItemsCachePaginatorProvider,
          getChatsWithFailedMessagesUseCaseProvider, observeUnreadMarkersUseCaseProvider,
          userPreferencesProvider, featureFlagsProvider, chatAnalyticsProvider, appLifecycleObserverProvider,
          observeChatsConnectionBarUseCaseProvider);
      // Nested provider that ArchiveViewModel receives.
      providerProvider3 = ArchiveItemsChildViewModel_Provider_Factory.create(archiveItemsChildViewModelProvider);
      // Not memoized, so each get() asks the SDK for the XMPP connection monitor again.
      provideXmppConnectionMonitorProvider = MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory.create(beekeeperSdkProvider);
      // Inbox updates are conditioned on the XMPP connection monitor.
      updateInboxIfNeededUseCaseProvider = UpdateInboxIfNeededUseCase_Factory.create(inboxRepositoryProvider,
          provideXmppConnectionMonitorProvider);
      // Factory form of the store use case that the private storeUnreadMarkerUseCase() also
      // builds.
      storeUnreadMarkerUseCaseProvider = StoreUnreadMarkerUseCase_Factory.create(provideXmppConnectionMonitorProvider,
          unreadMarkerRepositoryProvider);
      // Saving the inbox can also store unread markers, hence the store use case as an input.
      saveInboxUseCaseProvider = SaveInboxUseCase_Factory.create(inboxRepositoryProvider,
          storeUnreadMarkerUseCaseProvider, provideXmppConnectionMonitorProvider);
      // Memoized, so every consumer observes one LoadingInboxMonitor.
      loadingInboxMonitorProvider = DoubleCheck.provider(LoadingInboxMonitor_Factory.create());
      // The archive fetch shares the save-inbox use case and the loading monitor with the inbox
      // fetch built in initialize2.
      fetchArchiveUseCaseProvider = FetchArchiveUseCase_Factory.create(inboxRepositoryProvider,
          saveInboxUseCaseProvider, loadingInboxMonitorProvider);
      // Archiving reports through the shared ChatAnalytics.
      archiveUseCaseProvider = ArchiveUseCase_Factory.create(inboxRepositoryProvider, chatAnalyticsProvider);
      markChatAsReadUseCaseProvider = MarkChatAsReadUseCase_Factory.create(inboxRepositoryProvider);
      muteUseCaseProvider = MuteUseCase_Factory.create(inboxRepositoryProvider);
      // Nine positional inputs; InboxViewModel in initialize2 takes the same shape with the inbox
      // child provider and the inbox fetch.
      archiveViewModelProvider = ArchiveViewModel_Factory.create(applicationProvider, providerProvider3,
          updateInboxIfNeededUseCaseProvider, fetchArchiveUseCaseProvider, archiveUseCaseProvider,
          markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
      // Group-chat creation permission depends only on feature flags.
      canCreateGroupChatUseCaseProvider = CanCreateGroupChatUseCase_Factory.create(featureFlagsProvider);
      // ProfileListItemsMapper has no inputs, so its factory is created inline.
      chatCreationViewModelProvider = ChatCreationViewModel_Factory.create(applicationProvider,
          userPreferencesProvider, profileRepositoryProvider, profilePaginatorFactoryProvider,
          canCreateGroupChatUseCaseProvider, ProfileListItemsMapper_Factory.create());
      // The six group-chat use cases here all take only the group-chat repository provider, except
      // where noted.
      observeGroupChatMembersUseCaseProvider = ObserveGroupChatMembersUseCase_Factory.create(groupChatRepositoryProvider);
      observeGroupChatUseCaseProvider = ObserveGroupChatUseCase_Factory.create(groupChatRepositoryProvider);
      fetchGroupChatUseCaseProvider = FetchGroupChatUseCase_Factory.create(groupChatRepositoryProvider);
      // Chat state is read and fetched through the inbox repository.
      getAndFetchChatStateUseCaseProvider = GetAndFetchChatStateUseCase_Factory.create(inboxRepositoryProvider);
      muteChatUseCaseProvider = MuteChatUseCase_Factory.create(inboxRepositoryProvider);
      // Chat archiving in the details screen also reports through ChatAnalytics.
      archiveChatUseCaseProvider = ArchiveChatUseCase_Factory.create(inboxRepositoryProvider,
          chatAnalyticsProvider);
      // File upload is taken from UIComponent rather than built here.
      fileUploadUseCaseProvider = new FileUploadUseCaseProvider(component);
      editGroupChatUseCaseProvider = EditGroupChatUseCase_Factory.create(groupChatRepositoryProvider);
      fetchAndStoreGroupChatMembersUseCaseProvider = FetchAndStoreGroupChatMembersUseCase_Factory.create(groupChatRepositoryProvider);
      getMemberMenuOptionsUseCaseProvider = GetMemberMenuOptionsUseCase_Factory.create(featureFlagsProvider);
      editGroupChatMemberUseCaseProvider = EditGroupChatMemberUseCase_Factory.create(groupChatRepositoryProvider);
      addChatMemberUseCaseProvider = AddChatMemberUseCase_Factory.create(groupChatRepositoryProvider);
      // Removing members also needs user preferences.
      removeMemberUseCaseProvider = RemoveMemberUseCase_Factory.create(groupChatRepositoryProvider,
          userPreferencesProvider);
      // Assigned here because removedFromChatUseCaseProvider on the next line is the first factory
      // in this pass that needs it.
      chatRepositoryProvider = ChatRepository_Factory.create(chatActionsProvider);
      removedFromChatUseCaseProvider = RemovedFromChatUseCase_Factory.create(chatRepositoryProvider,
          userPreferencesProvider);
      fileRepositoryProvider = new FileRepositoryProvider(component);
      // Memoized TrackingHelper over inbox, group-chat and file repositories.
      trackingHelperProvider = DoubleCheck.provider(TrackingHelper_Factory.create(inboxRepositoryProvider,
          groupChatRepositoryProvider, fileRepositoryProvider));
      trackChatInfoWindowOpenedUseCaseProvider = TrackChatInfoWindowOpenedUseCase_Factory.create(trackingHelperProvider,
          chatAnalyticsProvider);
      trackClaimChatAdminRightsButtonClickedUseCaseProvider = TrackClaimChatAdminRightsButtonClickedUseCase_Factory.create(chatAnalyticsProvider);
      showProfileUseCaseProvider = ShowProfileUseCase_Factory.create(profileRepositoryProvider);
      // Twenty-three positional inputs; two of them, the muting-options and leave-confirmation
      // factories, have no inputs and are created inline. The order must match
      // ChatDetailsViewModel_Factory.create exactly, since a swapped pair of same-typed providers
      // would still compile.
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
      // Needs only the application and feature flags.
      chatsTabViewModelProvider = ChatsTabViewModel_Factory.create(applicationProvider, featureFlagsProvider);
      userSuggestionPaginatorUseCaseProvider = UserSuggestionPaginatorUseCase_Factory.create(profileRepositoryProvider);
      clearFilteredProfilesUseCaseProvider = ClearFilteredProfilesUseCase_Factory.create(profileRepositoryProvider);
      // The mention-suggestion view model reuses the group-chat member fetch and observe providers
      // from the details screen.
      mentionSuggestionsChildViewModelProvider = MentionSuggestionsChildViewModel_Factory.create(applicationProvider,
          profileRepositoryProvider, providerProvider, userPreferencesProvider, connectivityServiceProvider,
          schedulerProvider, fetchAndStoreGroupChatMembersUseCaseProvider,
          observeGroupChatMembersUseCaseProvider, userSuggestionPaginatorUseCaseProvider,
          clearFilteredProfilesUseCaseProvider);
      // Nested provider handed to the chat and send-confirmation view models.
      providerProvider4 = MentionSuggestionsChildViewModel_Provider_Factory.create(mentionSuggestionsChildViewModelProvider);
      // Memoized SupportedHtmlTags from ChatModule, with no inputs.
      provideSupportedHtmlTagsProvider = DoubleCheck.provider(ChatModule_ProvideSupportedHtmlTagsFactory.create());
      onMentionSuggestionSelectedUseCaseProvider = OnMentionSuggestionSelectedUseCase_Factory.create(provideSupportedHtmlTagsProvider);
      // Typing-mention detection depends on the scheduler and feature flags.
      typingMentionDetectorProvider = TypingMentionDetector_Factory.create(schedulerProvider,
          featureFlagsProvider);
      // RemoveModifiedMentionUseCase has no inputs and is created inline.
      typingMentionChildViewModelProvider = TypingMentionChildViewModel_Factory.create(applicationProvider,
          onMentionSuggestionSelectedUseCaseProvider, RemoveModifiedMentionUseCase_Factory.create(),
          typingMentionDetectorProvider);
      // Nested provider for the typing-mention child view model.
      providerProvider5 = TypingMentionChildViewModel_Provider_Factory.create(typingMentionChildViewModelProvider);
      // Chat meta lookups combine profile and group-chat lookup providers.
      chatMetaLookupUseCaseProvider = ChatMetaLookupUseCase_Factory.create(providerProvider,
          providerProvider2, schedulerProvider);
      providerProvider6 = ChatMetaLookupUseCase_Provider_Factory.create(chatMetaLookupUseCaseProvider);
      permissionCheckerProvider = new PermissionCheckerProvider(component);
      // Chat-state add-on DAO follows the same three-input shape as the other DAO providers.
      provideChatStateAddonDAOProvider = ChatModule_ProvideChatStateAddonDAOFactory.create(accountRealmFactoryProvider,
          accountRealmTransactionHandlerProvider, schedulerProvider);
      chatStateAddonRepositoryProvider = ChatStateAddonRepository_Factory.create(provideChatStateAddonDAOProvider);
      workUtilProvider = new WorkUtilProvider(component);
      // The message-sending starter is needed by SendMessageUseCase and, in initialize2, by
      // ResendMessagesUseCase.
      starterProvider = MessageSendingWorker_Starter_Factory.create(workUtilProvider);
      // Next-message parameters come from the chat-state add-on repository.
      getNextMessageParametersUseCaseProvider = GetNextMessageParametersUseCase_Factory.create(chatStateAddonRepositoryProvider);
      // Member ids come from the group-chat repository and user preferences; many tracking use
      // cases read them.
      getChatMembersIdsUseCaseProvider = GetChatMembersIdsUseCase_Factory.create(groupChatRepositoryProvider,
          userPreferencesProvider);
      // Message-sent tracking receives member ids, TrackingHelper, analytics and feature flags.
      trackChatMessageSentUseCaseProvider = TrackChatMessageSentUseCase_Factory.create(getChatMembersIdsUseCaseProvider,
          trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      trackChatMentionSentUseCaseProvider = TrackChatMentionSentUseCase_Factory.create(chatAnalyticsProvider,
          getChatMembersIdsUseCaseProvider, trackingHelperProvider);
      // Eight positional inputs, including the starter, the two tracking use cases and the clock.
      sendMessageUseCaseProvider = SendMessageUseCase_Factory.create(chatStateAddonRepositoryProvider,
          messageRepositoryProvider, starterProvider, schedulerProvider,
          getNextMessageParametersUseCaseProvider, trackChatMessageSentUseCaseProvider,
          trackChatMentionSentUseCaseProvider, clockProvider);
      // File messages are sent through the plain send-message use case.
      sendFileMessagesUseCaseProvider = SendFileMessagesUseCase_Factory.create(sendMessageUseCaseProvider);
    }

    /**
     * The second pass reads providers set by initialize, including the repositories, ChatActions,
     * the starter and the mention providers. It ends by setting
     * provideGetMessageDetailsUseCaseProvider and observerProfilesUseCaseProvider, which
     * initialize3 reads first.
     */
    private void initialize2(final UIComponent uIComponentParam,
        final Application applicationParam) {
      // The factory-based counterpart of the private checkIfCanUpdateUnreadMarkerUseCase().
      this.checkIfCanUpdateUnreadMarkerUseCaseProvider = CheckIfCanUpdateUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider, messageRepositoryProvider);
      // Composes the check with the store provider set in initialize.
      this.updateUnreadMarkerUseCaseProvider = UpdateUnreadMarkerUseCase_Factory.create(checkIfCanUpdateUnreadMarkerUseCaseProvider, storeUnreadMarkerUseCaseProvider);
      // Resetting an inbox item's unread count needs both message and inbox repositories.
      this.resetInboxItemUnreadCountUseCaseProvider = ResetInboxItemUnreadCountUseCase_Factory.create(messageRepositoryProvider, inboxRepositoryProvider);
      // Messages-read tracking has the same inputs as message-sent tracking.
      this.trackChatMessagesReadUseCaseProvider = TrackChatMessagesReadUseCase_Factory.create(getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      // Six inputs; it composes chat read marking, unread-marker check and update, count reset and
      // tracking.
      this.markMessagesAsReadUseCaseProvider = MarkMessagesAsReadUseCase_Factory.create(messageRepositoryProvider, markChatAsReadUseCaseProvider, checkIfCanUpdateUnreadMarkerUseCaseProvider, updateUnreadMarkerUseCaseProvider, resetInboxItemUnreadCountUseCaseProvider, trackChatMessagesReadUseCaseProvider);
      this.refetchOwnMessagesUseCaseProvider = RefetchOwnMessagesUseCase_Factory.create(messageRepositoryProvider, schedulerProvider);
      // Context-menu tracking adds user preferences and the message repository to the usual
      // tracking inputs.
      this.trackMessageContextMenuUseCaseProvider = TrackMessageContextMenuUseCase_Factory.create(userPreferencesProvider, messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      // The translation DAO follows the standard DAO provider shape.
      this.provideTranslationDAOProvider = ChatModule_ProvideTranslationDAOFactory.create(accountRealmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
      // Memoized translation service over the API manager and client.
      this.messageTranslationServiceProvider = DoubleCheck.provider(MessageTranslationServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider));
      // The translation repository combines its DAO with the memoized service.
      this.messageTranslationRepositoryProvider = MessageTranslationRepository_Factory.create(provideTranslationDAOProvider, messageTranslationServiceProvider);
      // Long-press handling consults feature flags, context-menu tracking and translations.
      this.messageLongPressedUseCaseProvider = MessageLongPressedUseCase_Factory.create(featureFlagsProvider, trackMessageContextMenuUseCaseProvider, messageTranslationRepositoryProvider);
      // Resending needs the message repository, the starter and the clock.
      this.resendMessagesUseCaseProvider = ResendMessagesUseCase_Factory.create(messageRepositoryProvider, starterProvider, clockProvider);
      this.cancelMessageSendingUseCaseProvider = CancelMessageSendingUseCase_Factory.create(messageRepositoryProvider);
      this.checkFailedMessagesUseCaseProvider = CheckFailedMessagesUseCase_Factory.create(messageRepositoryProvider);
      this.trackMessageReceiptsOpenedUseCaseProvider = TrackMessageReceiptsOpenedUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      this.trackChatOpenedUseCaseProvider = TrackChatOpenedUseCase_Factory.create(trackingHelperProvider, chatAnalyticsProvider);
      this.trackInChatVideoPlayedUseCaseProvider = TrackInChatVideoPlayedUseCase_Factory.create(messageRepositoryProvider, trackingHelperProvider, userPreferencesProvider, chatAnalyticsProvider);
      // Typing notifications flow through the shared ChatActions.
      this.typingNotificationRepositoryProvider = TypingNotificationRepository_Factory.create(chatActionsProvider, schedulerProvider);
      this.userTypingUseCaseProvider = UserTypingUseCase_Factory.create(typingNotificationRepositoryProvider, userPreferencesProvider, schedulerProvider);
      // The typing-notification observer uses the profile-lookup provider to resolve who is
      // typing.
      this.observeTypingNotificationsUseCaseProvider = ObserveTypingNotificationsUseCase_Factory.create(providerProvider, typingNotificationRepositoryProvider, schedulerProvider);
      // Nested provider read by ChatMessagesUseCase.
      this.providerProvider7 = ObserveTypingNotificationsUseCase_Provider_Factory.create(observeTypingNotificationsUseCaseProvider);
      // The replied-message mapper feeds list conversion, the replying state and message info.
      this.repliedMessageMapperProvider = RepliedMessageMapper_Factory.create(featureFlagsProvider, userPreferencesProvider);
      this.convertToMessageListItemsUseCaseProvider = ConvertToMessageListItemsUseCase_Factory.create(featureFlagsProvider, userPreferencesProvider, repliedMessageMapperProvider);
      // Message lookup combines the message repository with the scheduler.
      this.messageLookupUtilProvider = MessageLookupUtil_Factory.create(messageRepositoryProvider, schedulerProvider);
      // First assignment of the IO dispatcher adapter. No factory in initialize takes it, so every
      // reader is built after this line.
      this.ioDispatcherProvider = new IoDispatcherProvider(uIComponentParam);
      // Message fetching is conditioned on the XMPP connection and runs on the IO dispatcher.
      this.fetchMessagesUseCaseProvider = FetchMessagesUseCase_Factory.create(messageRepositoryProvider, provideXmppConnectionMonitorProvider, ioDispatcherProvider);
      this.messagePaginatorFactoryProvider = MessagePaginatorFactory_Factory.create(messageRepositoryProvider);
      // Memoized, so message source, bootstrapping and ChatViewModel share one LoadingChatMonitor.
      this.loadingChatMonitorProvider = DoubleCheck.provider(LoadingChatMonitor_Factory.create());
      this.messageSourceUseCaseProvider = MessageSourceUseCase_Factory.create(messageRepositoryProvider, fetchMessagesUseCaseProvider, messagePaginatorFactoryProvider, loadingChatMonitorProvider, schedulerProvider);
      this.observeOutgoingChatMessagesUseCaseProvider = ObserveOutgoingChatMessagesUseCase_Factory.create(messageRepositoryProvider);
      this.observeFileDownloadsUseCaseProvider = new ObserveFileDownloadsUseCaseProvider(uIComponentParam);
      // FileDownloadTagUseCase_Factory.create() is called inline here and again below; the inline
      // calls create separate factory objects.
      this.observeMessageFileDownloadsUseCaseProvider = ObserveMessageFileDownloadsUseCase_Factory.create(observeFileDownloadsUseCaseProvider, FileDownloadTagUseCase_Factory.create(), featureFlagsProvider);
      this.observeMessageTranslationsUseCaseProvider = ObserveMessageTranslationsUseCase_Factory.create(messageTranslationRepositoryProvider);
      // Ten positional inputs that merge message source, outgoing messages, downloads,
      // translations and typing into the chat list.
      this.chatMessagesUseCaseProvider = ChatMessagesUseCase_Factory.create(providerProvider, providerProvider7, convertToMessageListItemsUseCaseProvider, messageLookupUtilProvider, messageSourceUseCaseProvider, observeOutgoingChatMessagesUseCaseProvider, observeMessageFileDownloadsUseCaseProvider, observeMessageTranslationsUseCaseProvider, userPreferencesProvider, schedulerProvider);
      this.hasUnreadMessagesUseCaseProvider = HasUnreadMessagesUseCase_Factory.create(inboxRepositoryProvider);
      this.loadMessageDraftUseCaseProvider = LoadMessageDraftUseCase_Factory.create(messageRepositoryProvider, schedulerProvider);
      this.storeMessageDraftUseCaseProvider = StoreMessageDraftUseCase_Factory.create(messageRepositoryProvider, schedulerProvider);
      this.floatingDateUseCaseProvider = FloatingDateUseCase_Factory.create(schedulerProvider);
      // Provider form of the use case that the private fetchAndStoreUnreadMarkerUseCase() builds
      // directly.
      this.fetchAndStoreUnreadMarkerUseCaseProvider = FetchAndStoreUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider, storeUnreadMarkerUseCaseProvider, provideXmppConnectionMonitorProvider, ioDispatcherProvider);
      this.getUnreadMarkerUseCaseProvider = GetUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider);
      // Bootstrapping a chat combines messages, the XMPP connection, the loading monitor and three
      // unread-marker providers.
      this.chatBootstrappingUseCaseProvider = ChatBootstrappingUseCase_Factory.create(messageRepositoryProvider, provideXmppConnectionMonitorProvider, ioDispatcherProvider, loadingChatMonitorProvider, unreadMarkerRepositoryProvider, fetchAndStoreUnreadMarkerUseCaseProvider, getUnreadMarkerUseCaseProvider);
      this.deviceUtilsProvider = new DeviceUtilsProvider(uIComponentParam);
      // Attachment options depend on device utilities and feature flags.
      this.attachmentTypeOptionsUseCaseProvider = AttachmentTypeOptionsUseCase_Factory.create(deviceUtilsProvider, featureFlagsProvider);
      this.determineMessageBarStateUseCaseProvider = DetermineMessageBarStateUseCase_Factory.create(chatStateAddonRepositoryProvider);
      this.customKeyboardOptionSelectedUseCaseProvider = CustomKeyboardOptionSelectedUseCase_Factory.create(chatStateAddonRepositoryProvider);
      // The progress bar reads chat-state add-ons on the scheduler.
      this.progressBarUseCaseProvider = ProgressBarUseCase_Factory.create(chatStateAddonRepositoryProvider, schedulerProvider);
      this.audioRecorderFactoryProvider = new AudioRecorderFactoryProvider(uIComponentParam);
      this.cacheFileManagerProvider = new CacheFileManagerProvider(uIComponentParam);
      this.fileUtilsProvider = new FileUtilsProvider(uIComponentParam);
      this.contextProvider = new ContextProvider(uIComponentParam);
      // Vibration utilities need only the context adapter assigned on the line above.
      this.vibrationUtilsProvider = VibrationUtils_Factory.create(contextProvider);
      // Seven inputs for audio recording, including the cache manager, file utils, vibration and
      // clock.
      this.audioRecorderUseCaseProvider = AudioRecorderUseCase_Factory.create(audioRecorderFactoryProvider, cacheFileManagerProvider, fileUtilsProvider, vibrationUtilsProvider, schedulerProvider, userPreferencesProvider, clockProvider);
      this.audioPlayerProvider = new AudioPlayerProvider(uIComponentParam);
      // The local player wraps UIComponent's AudioPlayer.
      this.localPlayerUseCaseProvider = LocalPlayerUseCase_Factory.create(audioPlayerProvider);
      this.fileDownloadUtilsProvider = new FileDownloadUtilsProvider(uIComponentParam);
      // Second starter, for FileDownloadWorker; it shares the WorkUtil adapter with the
      // message-sending starter.
      this.starterProvider2 = FileDownloadWorker_Starter_Factory.create(workUtilProvider);
      // File download joins the file repository, file utils, download utils and the
      // download-worker starter.
      this.fileDownloadUseCaseProvider = FileDownloadUseCase_Factory.create(fileRepositoryProvider, fileUtilsProvider, fileDownloadUtilsProvider, starterProvider2);
      // Voice recordings download through the generic file-download use case.
      this.voiceRecordingDownloadUseCaseProvider = VoiceRecordingDownloadUseCase_Factory.create(fileDownloadUseCaseProvider, fileDownloadUtilsProvider);
      // Remote playback downloads a recording first, then plays it locally.
      this.remotePlayerUseCaseProvider = RemotePlayerUseCase_Factory.create(voiceRecordingDownloadUseCaseProvider, localPlayerUseCaseProvider, schedulerProvider);
      // Message playback sits at the end of the chain of voice download, remote player and
      // messages player.
      this.messagesPlayerUseCaseProvider = MessagesPlayerUseCase_Factory.create(remotePlayerUseCaseProvider);
      this.fileDownloadUIUtilsProvider = FileDownloadUIUtils_Factory.create(contextProvider, fileDownloadUtilsProvider);
      this.deleteDownloadUseCaseProvider = DeleteDownloadUseCase_Factory.create(fileRepositoryProvider, fileDownloadUtilsProvider);
      // Attachment clicks combine download, tagging, UI utils, flags and download deletion.
      this.fileAttachmentClickedUseCaseProvider = FileAttachmentClickedUseCase_Factory.create(fileRepositoryProvider, fileDownloadUseCaseProvider, FileDownloadTagUseCase_Factory.create(), fileDownloadUIUtilsProvider, featureFlagsProvider, deleteDownloadUseCaseProvider);
      // Opening a file once downloaded observes downloads with its own tag-factory instance.
      this.openFileWhenDownloadedUseCaseProvider = OpenFileWhenDownloadedUseCase_Factory.create(observeFileDownloadsUseCaseProvider, FileDownloadTagUseCase_Factory.create(), fileDownloadUIUtilsProvider);
      this.onFilesPickedUseCaseProvider = OnFilesPickedUseCase_Factory.create(fileUtilsProvider, featureFlagsProvider);
      // Message-deleted tracking adds the clock to the usual tracking inputs.
      this.trackMessageDeletedUseCaseProvider = TrackMessageDeletedUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider, clockProvider);
      // Deletion tracks first-class through the tracking use case and the message repository.
      this.deleteMessageUseCaseProvider = DeleteMessageUseCase_Factory.create(trackMessageDeletedUseCaseProvider, messageRepositoryProvider);
      this.deleteMessageDialogUseCaseProvider = DeleteMessageDialogUseCase_Factory.create(featureFlagsProvider);
      this.trackChatMentionClickedUseCaseProvider = TrackChatMentionClickedUseCase_Factory.create(getChatMembersIdsUseCaseProvider, chatAnalyticsProvider, trackingHelperProvider);
      // IsMentionClickableUseCase has no inputs and is created inline.
      this.onMentionClickedUseCaseProvider = OnMentionClickedUseCase_Factory.create(trackChatMentionClickedUseCaseProvider, IsMentionClickableUseCase_Factory.create());
      this.languageUtilsProvider = new LanguageUtilsProvider(uIComponentParam);
      // Translation tracking needs language utilities alongside the usual inputs.
      this.trackChatMessageTranslatedUseCaseProvider = TrackChatMessageTranslatedUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, userPreferencesProvider, languageUtilsProvider, featureFlagsProvider);
      // Translating a message pairs the translation repository with translation tracking.
      this.translateMessageUseCaseProvider = TranslateMessageUseCase_Factory.create(messageTranslationRepositoryProvider, trackChatMessageTranslatedUseCaseProvider);
      this.trackChatMessageToTaskClickedUseCaseProvider = TrackChatMessageToTaskClickedUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
      this.trackChatMessageTranslationHiddenUseCaseProvider = TrackChatMessageTranslationHiddenUseCase_Factory.create(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, userPreferencesProvider, languageUtilsProvider, featureFlagsProvider);
      // Removing a translation pairs the repository with translation-hidden tracking.
      this.removeMessageTranslationUseCaseProvider = RemoveMessageTranslationUseCase_Factory.create(messageTranslationRepositoryProvider, trackChatMessageTranslationHiddenUseCaseProvider);
      this.translationConsentUseCaseProvider = TranslationConsentUseCase_Factory.create(messageTranslationRepositoryProvider);
      // Chat settings are stored through user preferences.
      this.chatSettingsRepositoryProvider = ChatSettingsRepository_Factory.create(userPreferencesProvider);
      this.isRtfComposerVisibleUseCaseProvider = IsRtfComposerVisibleUseCase_Factory.create(chatSettingsRepositoryProvider);
      this.updateSettingUseCaseProvider = UpdateSettingUseCase_Factory.create(chatSettingsRepositoryProvider);
      this.sharingAnalyticsProvider = new SharingAnalyticsProvider(uIComponentParam);
      this.trackContentSharedIntoChatUseCaseProvider = TrackContentSharedIntoChatUseCase_Factory.create(sharingAnalyticsProvider, fileUtilsProvider);
      this.canShareFilesUseCaseProvider = CanShareFilesUseCase_Factory.create(fileUtilsProvider, featureFlagsProvider);
      // The replying state combines profile lookup, the replied-message mapper and message lookup;
      // the chat and both send-confirmation view models share this provider.
      this.replyingStateManagerProvider = ReplyingStateManager_Factory.create(providerProvider, repliedMessageMapperProvider, messageLookupUtilProvider);
      this.showGalleryUseCaseProvider = ShowGalleryUseCase_Factory.create(profileRepositoryProvider, featureFlagsProvider, ioDispatcherProvider);
      this.getCallIdUseCaseProvider = new GetCallIdUseCaseProvider(uIComponentParam);
      this.getPublicImageUrlUseCaseProvider = new GetPublicImageUrlUseCaseProvider(uIComponentParam);
      // The call configuration draws on the context, member ids, call id, public image URL and IO
      // dispatcher.
      this.getChatCallConfigurationUseCaseProvider = GetChatCallConfigurationUseCase_Factory.create(contextProvider, getChatMembersIdsUseCaseProvider, getCallIdUseCaseProvider, getPublicImageUrlUseCaseProvider, ioDispatcherProvider);
      // Sixty-four positional inputs, five of them no-input factories created inline (resend
      // dialog, task link, length validator, emoji converter, open link). The order must match
      // ChatViewModel_Factory.create exactly. Every provider passed here has to be assigned
      // earlier in initialize or in this pass.
      this.chatViewModelProvider = ChatViewModel_Factory.create(applicationProvider, providerProvider4, providerProvider5, providerProvider6, userPreferencesProvider, permissionCheckerProvider, provideXmppConnectionMonitorProvider, sendMessageUseCaseProvider, sendFileMessagesUseCaseProvider, markMessagesAsReadUseCaseProvider, refetchOwnMessagesUseCaseProvider, messageLongPressedUseCaseProvider, ResendMessageDialogUseCase_Factory.create(), resendMessagesUseCaseProvider, cancelMessageSendingUseCaseProvider, checkFailedMessagesUseCaseProvider, trackMessageReceiptsOpenedUseCaseProvider, trackChatOpenedUseCaseProvider, trackInChatVideoPlayedUseCaseProvider, removedFromChatUseCaseProvider, userTypingUseCaseProvider, chatMessagesUseCaseProvider, hasUnreadMessagesUseCaseProvider, loadMessageDraftUseCaseProvider, storeMessageDraftUseCaseProvider, floatingDateUseCaseProvider, chatBootstrappingUseCaseProvider, attachmentTypeOptionsUseCaseProvider, determineMessageBarStateUseCaseProvider, customKeyboardOptionSelectedUseCaseProvider, archiveChatUseCaseProvider, progressBarUseCaseProvider, audioRecorderUseCaseProvider, fileUploadUseCaseProvider, localPlayerUseCaseProvider, messagesPlayerUseCaseProvider, fileAttachmentClickedUseCaseProvider, openFileWhenDownloadedUseCaseProvider, onFilesPickedUseCaseProvider, CreateTaskLinkUseCase_Factory.create(), MessageLengthValidator_Factory.create(), EmojiConverter_Factory.create(), deleteMessageUseCaseProvider, deleteMessageDialogUseCaseProvider, onMentionClickedUseCaseProvider, showProfileUseCaseProvider, translateMessageUseCaseProvider, trackChatMessageToTaskClickedUseCaseProvider, removeMessageTranslationUseCaseProvider, translationConsentUseCaseProvider, isRtfComposerVisibleUseCaseProvider, updateSettingUseCaseProvider, OpenLinkUseCase_Factory.create(), trackContentSharedIntoChatUseCaseProvider, canShareFilesUseCaseProvider, loadingChatMonitorProvider, chatAnalyticsProvider, replyingStateManagerProvider, loadingInboxMonitorProvider, observeChatsConnectionBarUseCaseProvider, appLifecycleObserverProvider, showGalleryUseCaseProvider, getChatCallConfigurationUseCaseProvider, featureFlagsProvider);
      this.userRepositoryProvider = new UserRepositoryProvider(uIComponentParam);
      // Current-user lookup feeds group-chat creation and both send-confirmation view models.
      this.getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(userRepositoryProvider);
      this.createGroupChatUseCaseProvider = CreateGroupChatUseCase_Factory.create(groupChatRepositoryProvider, profileRepositoryProvider, getCurrentUserUseCaseProvider, chatAnalyticsProvider);
      // Group-chat creation reuses the paginator factory and the inline profile-list mapper
      // factory.
      this.groupChatCreationViewModelProvider = GroupChatCreationViewModel_Factory.create(applicationProvider, providerProvider, userPreferencesProvider, profileRepositoryProvider, profilePaginatorFactoryProvider, createGroupChatUseCaseProvider, fileUploadUseCaseProvider, ProfileListItemsMapper_Factory.create(), schedulerProvider);
      // The inbox paginator reads the same filtered-items provider as the archive paginator.
      this.inboxItemsCachePaginatorProvider = InboxItemsCachePaginator_Factory.create(schedulerProvider, observeFilteredInboxItemsUseCaseProvider);
      // Same twelve-input shape as the archive child view model, with the inbox paginator.
      this.inboxItemsChildViewModelProvider = InboxItemsChildViewModel_Factory.create(applicationProvider, schedulerProvider, providerProvider, providerProvider2, inboxItemsCachePaginatorProvider, getChatsWithFailedMessagesUseCaseProvider, observeUnreadMarkersUseCaseProvider, userPreferencesProvider, featureFlagsProvider, chatAnalyticsProvider, appLifecycleObserverProvider, observeChatsConnectionBarUseCaseProvider);
      // Nested provider read by InboxViewModel and SharingViewModel.
      this.providerProvider8 = InboxItemsChildViewModel_Provider_Factory.create(inboxItemsChildViewModelProvider);
      // The inbox fetch shares the save-inbox use case and the loading monitor with the archive
      // fetch.
      this.fetchInboxUseCaseProvider = FetchInboxUseCase_Factory.create(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
      // Mirrors ArchiveViewModel's inputs, with the inbox child provider and the inbox fetch.
      this.inboxViewModelProvider = InboxViewModel_Factory.create(applicationProvider, providerProvider8, updateInboxIfNeededUseCaseProvider, fetchInboxUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
      // The multiplatform message-details use case is built over the message repository;
      // initialize3 reads it first.
      this.provideGetMessageDetailsUseCaseProvider = MultiplatformProvidersModule_ProvideGetMessageDetailsUseCaseFactory.create(messageRepositoryProvider);
      // Adapter for UIComponent's profile-observing use case, also read first thing in
      // initialize3.
      this.observerProfilesUseCaseProvider = new ObserverProfilesUseCaseProvider(uIComponentParam);
    }

    /**
     * The third pass starts with providers set at the end of initialize2, builds the remaining
     * view models, the view-model map and both factories over it, then the sync chain, and ends
     * with adapters used only by the activity subcomponent.
     */
    private void initialize3(UIComponent component, Application application) {
      // Combines message details, profile observation and the SDK.
      this.provideObserveMessageDetailsUseCaseProvider = MultiplatformProvidersModule_ProvideObserveMessageDetailsUseCaseFactory.create(this.provideGetMessageDetailsUseCaseProvider, this.observerProfilesUseCaseProvider, this.beekeeperSdkProvider);
      // The local variable and the field hold the same factory; the next lines pass the local
      // variable.
      GetOrFetchMessageInfoUseCase_Factory getOrFetchMessageInfoUseCaseFactory = GetOrFetchMessageInfoUseCase_Factory.create(this.providerProvider, this.messageRepositoryProvider, this.chatRepositoryProvider, this.repliedMessageMapperProvider, this.messageLookupUtilProvider, this.schedulerProvider, this.featureFlagsProvider);
      this.getOrFetchMessageInfoUseCaseProvider = getOrFetchMessageInfoUseCaseFactory;
      // Seven inputs; HideEmptyTabUseCase has none and is created inline.
      this.messageInfoViewModelProvider = MessageInfoViewModel_Factory.create(this.applicationProvider, this.provideObserveMessageDetailsUseCaseProvider, getOrFetchMessageInfoUseCaseFactory, HideEmptyTabUseCase_Factory.create(), this.showProfileUseCaseProvider, this.onMentionClickedUseCaseProvider, this.connectivityServiceProvider);
      // File-size checks depend on scheduler, file utils and user preferences; both
      // send-confirmation flows use them.
      this.checkFileSizeUseCaseProvider = CheckFileSizeUseCase_Factory.create(this.schedulerProvider, this.fileUtilsProvider, this.userPreferencesProvider);
      // VideoUtils needs only the context; the local variable and videoUtilsProvider refer to the
      // same factory.
      VideoUtils_Factory videoUtilsFactory = VideoUtils_Factory.create(this.contextProvider);
      this.videoUtilsProvider = videoUtilsFactory;
      // Multi-file upload wraps single-file upload with file and video utilities.
      this.filesUploadUseCaseProvider = FilesUploadUseCase_Factory.create(this.fileUploadUseCaseProvider, this.fileUtilsProvider, videoUtilsFactory);
      this.resourceUtilsProvider = new ResourceUtilsProvider(component);
      // Six inputs for the send-files list, including resource utilities from UIComponent.
      this.updateFilesListUseCaseProvider = UpdateFilesListUseCase_Factory.create(this.schedulerProvider, this.checkFileSizeUseCaseProvider, this.filesUploadUseCaseProvider, this.fileRepositoryProvider, this.fileUtilsProvider, this.resourceUtilsProvider);
      // Cancelling an upload runs on the IO dispatcher against the file repository.
      this.cancelFileUploadUseCaseProvider = CancelFileUploadUseCase_Factory.create(this.ioDispatcherProvider, this.fileRepositoryProvider);
      // Eleven positional inputs. The typing-mention provider comes before mention suggestions
      // here, unlike in ChatViewModel, because each factory defines its own order.
      this.sendFilesConfirmationViewModelProvider = SendFilesConfirmationViewModel_Factory.create(this.applicationProvider, this.providerProvider5, this.providerProvider4, this.providerProvider6, this.featureFlagsProvider, GetFreemiumUploadQuotaReachedDialogUseCase_Factory.create(), this.updateFilesListUseCaseProvider, this.getCurrentUserUseCaseProvider, this.cancelFileUploadUseCaseProvider, MessageLengthValidator_Factory.create(), this.replyingStateManagerProvider);
      // Video transcoding uses the context on the IO dispatcher.
      this.transcodeVideoUseCaseProvider = TranscodeVideoUseCase_Factory.create(contextProvider, ioDispatcherProvider);
      this.transcodeVideoForUploadUseCaseProvider = TranscodeVideoForUploadUseCase_Factory.create(transcodeVideoUseCaseProvider, ioDispatcherProvider);
      // Nested provider for transcoding, read by the gallery-media list use case.
      this.providerProvider9 = TranscodeVideoForUploadUseCase_Provider_Factory.create(transcodeVideoForUploadUseCaseProvider);
      this.thumbnailRepositoryProvider = ThumbnailRepository_Factory.create(cacheFileManagerProvider);
      // Thumbnails are generated from a cache-backed repository plus video utilities.
      this.thumbnailGeneratorProvider = ThumbnailGenerator_Factory.create(thumbnailRepositoryProvider, videoUtilsProvider);
      // Nine inputs, combining transcoding, size checks, uploads and thumbnail generation.
      this.updateGalleryMediaListUseCaseProvider = UpdateGalleryMediaListUseCase_Factory.create(providerProvider9, schedulerProvider, checkFileSizeUseCaseProvider, filesUploadUseCaseProvider, fileRepositoryProvider, resourceUtilsProvider, fileUtilsProvider, videoUtilsProvider, thumbnailGeneratorProvider);
      // Nested provider read only by SendGalleryMediaConfirmationViewModel.
      this.providerProvider10 = UpdateGalleryMediaListUseCase_Provider_Factory.create(updateGalleryMediaListUseCaseProvider);
      // Active-preview updates reuse the size check with file utils and the repository.
      this.updateActivePreviewUseCaseProvider = UpdateActivePreviewUseCase_Factory.create(schedulerProvider, checkFileSizeUseCaseProvider, fileUtilsProvider, fileRepositoryProvider);
      this.markFileForDeletionForFreemiumAccountProvider = new MarkFileForDeletionForFreemiumAccountProvider(component);
      this.getFileUploadUseCaseProvider = GetFileUploadUseCase_Factory.create(fileRepositoryProvider);
      // Fifteen positional inputs, including the gallery provider, freemium deletion marking, and
      // the inline quota-dialog and length-validator factories.
      this.sendGalleryMediaConfirmationViewModelProvider = SendGalleryMediaConfirmationViewModel_Factory.create(applicationProvider, providerProvider5, providerProvider4, providerProvider6, providerProvider10, featureFlagsProvider, cancelFileUploadUseCaseProvider, updateActivePreviewUseCaseProvider, markFileForDeletionForFreemiumAccountProvider, GetFreemiumUploadQuotaReachedDialogUseCase_Factory.create(), getCurrentUserUseCaseProvider, MessageLengthValidator_Factory.create(), replyingStateManagerProvider, getFileUploadUseCaseProvider, ioDispatcherProvider);
      // Sharing needs only the inbox child view model provider and the inbox fetch.
      this.sharingViewModelProvider = SharingViewModel_Factory.create(applicationProvider, providerProvider8, fetchInboxUseCaseProvider);
      // Keys are the twelve ViewModel classes, and builder(12) is sized for exactly these twelve
      // puts. The raw (Provider) casts are needed because a Provider of a concrete view model is
      // not a Provider<ViewModel> under Java generics. A view model missing from this map cannot
      // be obtained through either factory.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(12).put(AddChatMemberViewModel.class, (Provider) this.addChatMemberViewModelProvider).put(ArchiveViewModel.class, (Provider) this.archiveViewModelProvider).put(ChatCreationViewModel.class, (Provider) this.chatCreationViewModelProvider).put(ChatDetailsViewModel.class, (Provider) this.chatDetailsViewModelProvider).put(ChatsTabViewModel.class, (Provider) this.chatsTabViewModelProvider).put(ChatViewModel.class, (Provider) this.chatViewModelProvider).put(GroupChatCreationViewModel.class, (Provider) this.groupChatCreationViewModelProvider).put(InboxViewModel.class, (Provider) this.inboxViewModelProvider).put(MessageInfoViewModel.class, (Provider) this.messageInfoViewModelProvider).put(SendFilesConfirmationViewModel.class, (Provider) this.sendFilesConfirmationViewModelProvider).put(SendGalleryMediaConfirmationViewModel.class, (Provider) this.sendGalleryMediaConfirmationViewModelProvider).put(SharingViewModel.class, (Provider) this.sharingViewModelProvider).build();
      // Memoized ChatViewModelProviderFactory over the map, returned by
      // chatViewModelProviderFactory().
      this.chatViewModelProviderFactoryProvider = DoubleCheck.provider(ChatViewModelProviderFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
      this.clientConfigObserverProvider = new ClientConfigObserverProvider(component);
      // Factory-based connect check; the local variable is the object stored in
      // canConnectToXmppUseCaseProvider.
      CanConnectToXmppUseCase_Factory canConnectToXmppUseCaseFactory = CanConnectToXmppUseCase_Factory.create(this.featureFlagsProvider, this.clientConfigObserverProvider, this.schedulerProvider);
      this.canConnectToXmppUseCaseProvider = canConnectToXmppUseCaseFactory;
      // Memoized XMPPServiceManager built from the context, the app lifecycle observer and the
      // connect check.
      this.xMPPServiceManagerProvider = DoubleCheck.provider(XMPPServiceManager_Factory.create(this.contextProvider, this.appLifecycleObserverProvider, canConnectToXmppUseCaseFactory));
      // JobServiceUtil needs only the context; the sync starter uses it.
      this.jobServiceUtilProvider = JobServiceUtil_Factory.create(this.contextProvider);
      // The inbox sync info DAO follows the standard three-input DAO shape.
      this.provideInboxSyncInfoDaoProvider = ChatModule_ProvideInboxSyncInfoDaoFactory.create(this.accountRealmFactoryProvider, this.accountRealmTransactionHandlerProvider, this.schedulerProvider);
      this.inboxSyncInfoRepositoryProvider = InboxSyncInfoRepository_Factory.create(this.provideInboxSyncInfoDaoProvider);
      // Reading the last inbox sync date goes through the sync-info repository.
      this.getLastInboxSyncDateUseCaseProvider = GetLastInboxSyncDateUseCase_Factory.create(this.inboxSyncInfoRepositoryProvider);
      // Back-off configuration depends on the scheduler and connectivity; it is not memoized.
      this.syncBackOffConfigurationProvider = SyncBackOffConfiguration_Factory.create(this.schedulerProvider, this.connectivityServiceProvider);
      // Inbox pages are fetched, saved through the save-inbox use case, and retried per the
      // back-off configuration.
      this.fetchAndStoreInboxPageUseCaseProvider = FetchAndStoreInboxPageUseCase_Factory.create(this.inboxRepositoryProvider, this.saveInboxUseCaseProvider, this.syncBackOffConfigurationProvider);
      // Group-chat metadata reuses the member fetch-and-store provider with back-off.
      this.fetchGroupChatMetadataUseCaseProvider = FetchGroupChatMetadataUseCase_Factory.create(this.groupChatRepositoryProvider, this.fetchAndStoreGroupChatMembersUseCaseProvider, this.syncBackOffConfigurationProvider);
      // Chat profiles are fetched using messages and profiles with back-off.
      this.fetchChatProfilesUseCaseProvider = FetchChatProfilesUseCase_Factory.create(messageRepositoryProvider, this.profileRepositoryProvider, syncBackOffConfigurationProvider);
      // Metadata fetching joins group-chat metadata, chat profiles and the inbox repository; the
      // local variable equals the field.
      FetchMetadataUseCase_Factory fetchMetadataUseCaseFactory = FetchMetadataUseCase_Factory.create(this.fetchGroupChatMetadataUseCaseProvider, this.fetchChatProfilesUseCaseProvider, this.inboxRepositoryProvider);
      this.fetchMetadataUseCaseProvider = fetchMetadataUseCaseFactory;
      // The inbox sync monitor comes from the SDK through the multiplatform module.
      this.provideInboxSyncMonitorProvider = MultiplatformProvidersModule_ProvideInboxSyncMonitorFactory.create(this.beekeeperSdkProvider);
      this.performanceTrackingServiceProvider = new PerformanceTrackingServiceProvider(component);
      // Paginated inbox and metadata sync also reports to performance tracking.
      this.paginatedInboxAndMetadataUseCaseProvider = PaginatedInboxAndMetadataUseCase_Factory.create(this.fetchAndStoreInboxPageUseCaseProvider, fetchMetadataUseCaseFactory, this.provideInboxSyncMonitorProvider, this.performanceTrackingServiceProvider);
      // Provider form of the group-chat deletion; the private deleteGroupChatUseCase() builds the
      // same inputs directly.
      this.deleteGroupChatUseCaseProvider = DeleteGroupChatUseCase_Factory.create(this.messageRepositoryProvider, this.groupChatRepositoryProvider, this.unreadMarkerRepositoryProvider);
      // The bin pass deletes group chats among the inbox entries it handles.
      this.paginatedInboxBinUseCaseProvider = PaginatedInboxBinUseCase_Factory.create(this.inboxRepositoryProvider, this.deleteGroupChatUseCaseProvider);
      // Delta sync composes the last sync date, the paginated inbox-and-metadata pass and the bin
      // pass.
      this.deltaSyncUseCaseProvider = DeltaSyncUseCase_Factory.create(this.getLastInboxSyncDateUseCaseProvider, this.paginatedInboxAndMetadataUseCaseProvider, this.paginatedInboxBinUseCaseProvider);
      this.getTopOfInboxUseCaseProvider = GetTopOfInboxUseCase_Factory.create(this.inboxRepositoryProvider);
      this.fetchMessagesForInboxesUseCaseProvider = FetchMessagesForInboxesUseCase_Factory.create(messageRepositoryProvider, syncBackOffConfigurationProvider);
      // Obsolete inbox items are found using inbox, group-chat and profile repositories.
      this.getObsoleteInboxItemsUseCaseProvider = GetObsoleteInboxItemsUseCase_Factory.create(this.inboxRepositoryProvider, this.groupChatRepositoryProvider, this.profileRepositoryProvider);
      // Metadata sync joins obsolete-item detection with metadata fetching.
      this.metadataSyncUseCaseProvider = MetadataSyncUseCase_Factory.create(this.getObsoleteInboxItemsUseCaseProvider, this.fetchMetadataUseCaseProvider);
      // Saving the last sync date uses the same repository provider as reading it.
      SaveLastInboxSyncDateUseCase_Factory saveLastInboxSyncDateUseCaseFactory = SaveLastInboxSyncDateUseCase_Factory.create(this.inboxSyncInfoRepositoryProvider);
      this.saveLastInboxSyncDateUseCaseProvider = saveLastInboxSyncDateUseCaseFactory;
      // Nine positional inputs: last sync date, delta sync, top of inbox, per-inbox message fetch,
      // metadata sync, sync monitor, save date, clock and performance tracking.
      this.chatSyncUseCaseProvider = ChatSyncUseCase_Factory.create(this.getLastInboxSyncDateUseCaseProvider, this.deltaSyncUseCaseProvider, this.getTopOfInboxUseCaseProvider, this.fetchMessagesForInboxesUseCaseProvider, this.metadataSyncUseCaseProvider, this.provideInboxSyncMonitorProvider, saveLastInboxSyncDateUseCaseFactory, this.clockProvider, this.performanceTrackingServiceProvider);
      // Memoized executor over the chat sync use case and IO dispatcher, shared by the sync
      // service, worker and starter.
      this.chatsSyncWorkerV2ExecutorProvider = DoubleCheck.provider(ChatsSyncWorkerV2Executor_Factory.create(this.chatSyncUseCaseProvider, this.ioDispatcherProvider));
      // The starter combines WorkUtil, JobServiceUtil and the shared executor.
      this.chatSyncStarterV2Provider = ChatSyncStarterV2_Factory.create(this.workUtilProvider, this.jobServiceUtilProvider, this.chatsSyncWorkerV2ExecutorProvider);
      // Memoized trigger linking the XMPP monitor, the sync starter and the application scope.
      this.chatsSyncTriggerProvider = DoubleCheck.provider(ChatsSyncTrigger_Factory.create(this.provideXmppConnectionMonitorProvider, this.chatSyncStarterV2Provider, this.appMainScopeProvider));
      // Second memoized factory over the same map, this one from ChatModule; fragments and
      // activities receive it.
      this.provideViewModelProviderFactoryProvider = DoubleCheck.provider(ChatModule_ProvideViewModelProviderFactoryFactory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
      // The adapters from here to the end are read only by ChatActivitySubcomponentImpl, which
      // exists only after construction, so assigning them last is enough.
      this.sessionManagerProvider = new SessionManagerProvider(component);
      this.configRepositoryProvider = new ConfigRepositoryProvider(component);
      this.tokenEncrypterProvider = new TokenEncrypterProvider(component);
      this.accountManagerProvider = new AccountManagerProviderProvider(component);
      this.logOutAccountUseCaseProvider = new LogOutAccountUseCaseProvider(component);
      this.switchAccountUseCaseProvider = new SwitchAccountUseCaseProvider(component);
      this.appPreferencesProvider = new AppPreferencesProvider(component);
      this.loadUserSessionUseCaseProvider = new LoadUserSessionUseCaseProvider(component);
    }

    /**
     * Returns the memoized factory, the same object on every call, distinct from the one injected
     * into fragments and activities.
     */
    @Override
    public ChatViewModelProviderFactory chatViewModelProviderFactory() {
      return chatViewModelProviderFactoryProvider.get();
    }

    /**
     * Not cached: each call asks the multiplatform module for a monitor from UIComponent's SDK,
     * which must be non-null.
     */
    @Override
    public XMPPConnectionMonitorType xmppConnectionMonitor() {
      return MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory.provideXmppConnectionMonitor(Preconditions.checkNotNullFromComponent(uIComponent.beekeeperSdk()));
    }

    /**
     * View inject methods set members directly, without a subcomponent.
     */
    @Override
    public void inject(CustomKeyboard customKeyboard) {
      injectCustomKeyboard(customKeyboard);
    }

    /**
     * MessageBarView is the only view here that receives more than colors.
     */
    @Override
    public void inject(MessageBarView messageBarView) {
      injectMessageBarView(messageBarView);
    }

    /**
     * Colors only.
     */
    @Override
    public void inject(MessageBubbleView messageBubbleView) {
      injectMessageBubbleView(messageBubbleView);
    }

    /**
     * Colors only.
     */
    @Override
    public void inject(RepliedMessageView repliedMessageView) {
      injectRepliedMessageView(repliedMessageView);
    }

    /**
     * Colors only.
     */
    @Override
    public void inject(RtfComposerView rtfComposerView) {
      injectRtfComposerView(rtfComposerView);
    }

    /**
     * Colors only.
     */
    @Override
    public void inject(EnterLinkView enterLinkView) {
      injectEnterLinkView(enterLinkView);
    }

    /**
     * Colors only.
     */
    @Override
    public void inject(PreviewLinkView previewLinkView) {
      injectPreviewLinkView(previewLinkView);
    }

    /**
     * Colors only.
     */
    @Override
    public void inject(MessageVoiceRecordingPlayButton messageVoiceRecordingPlayButton) {
      injectMessageVoiceRecordingPlayButton(messageVoiceRecordingPlayButton);
    }

    /**
     * Colors only.
     */
    @Override
    public void inject(MessageVoiceRecordingView messageVoiceRecordingView) {
      injectMessageVoiceRecordingView(messageVoiceRecordingView);
    }

    /**
     * Colors only.
     */
    @Override
    public void inject(ProgressBar progressBar) {
      injectProgressBar(progressBar);
    }

    /**
     * Sets the router from UIComponent.
     */
    @Override
    public void inject(RoutingInitializer routingInitializer) {
      injectRoutingInitializer(routingInitializer);
    }

    /**
     * Supplies a worker starter to the nested scheduling type.
     */
    @Override
    public void inject(
        MessageSendingSchedulerUseCase.StartMessageSendingWorker startMessageSendingWorker) {
      injectStartMessageSendingWorker(startMessageSendingWorker);
    }

    /**
     * Sets the sharing-target provider from UIComponent.
     */
    @Override
    public void inject(ChatSharingTargetRegistrator chatSharingTargetRegistrator) {
      injectChatSharingTargetRegistrator(chatSharingTargetRegistrator);
    }

    /**
     * Sets the home-tab provider, analytics and red-dot check.
     */
    @Override
    public void inject(TabRegistrator tabRegistrator) {
      injectTabRegistrator(tabRegistrator);
    }

    /**
     * Sets the memoized XMPP manager and sync trigger.
     */
    @Override
    public void inject(XMPPInitializer xmppInitializer) {
      injectXMPPInitializer(xmppInitializer);
    }

    /**
     * A new activity subcomponent per call, each running its own initialize() and building its own
     * auth providers.
     */
    @Override
    public ChatActivitySubcomponent getChatActivitySubcomponent() {
      return new ChatActivitySubcomponentImpl(chatComponentImpl);
    }

    /**
     * A new, stateless fragment subcomponent per call.
     */
    @Override
    public ChatFragmentSubcomponent getChatFragmentSubcomponent() {
      return new ChatFragmentSubcomponentImpl(chatComponentImpl);
    }

    /**
     * A new service subcomponent per call.
     */
    @Override
    public ChatServiceSubcomponent getChatServiceSubcomponent() {
      return new ChatServiceSubcomponentImpl(chatComponentImpl);
    }

    /**
     * Colors come from UIComponent; a null value throws NullPointerException.
     */
    private CustomKeyboard injectCustomKeyboard(CustomKeyboard instance) {
      CustomKeyboard_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    private MessageBarView injectMessageBarView(MessageBarView instance) {
      // Scheduler, colors and the memoized SupportedHtmlTags, the same instance the
      // mention-selection use case holds.
      MessageBarView_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
      MessageBarView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      MessageBarView_MembersInjector.injectSupportedTags(instance, provideSupportedHtmlTagsProvider.get());
      return instance;
    }

    /**
     * Colors only.
     */
    private MessageBubbleView injectMessageBubbleView(MessageBubbleView instance) {
      MessageBubbleView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * Colors only.
     */
    private RepliedMessageView injectRepliedMessageView(RepliedMessageView instance) {
      RepliedMessageView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * Colors only.
     */
    private RtfComposerView injectRtfComposerView(RtfComposerView instance) {
      RtfComposerView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * Colors only.
     */
    private EnterLinkView injectEnterLinkView(EnterLinkView instance) {
      EnterLinkView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * Colors only.
     */
    private PreviewLinkView injectPreviewLinkView(PreviewLinkView instance) {
      PreviewLinkView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * Colors only.
     */
    private MessageVoiceRecordingPlayButton injectMessageVoiceRecordingPlayButton(
        MessageVoiceRecordingPlayButton instance) {
      MessageVoiceRecordingPlayButton_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * Colors only.
     */
    private MessageVoiceRecordingView injectMessageVoiceRecordingView(
        MessageVoiceRecordingView instance) {
      MessageVoiceRecordingView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * Colors only.
     */
    private ProgressBar injectProgressBar(ProgressBar instance) {
      ProgressBar_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * The router comes from UIComponent.
     */
    private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
      RoutingInitializer_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperRouter()));
      return instance;
    }

    /**
     * The nested StartMessageSendingWorker type receives a new Starter.
     */
    private MessageSendingSchedulerUseCase.StartMessageSendingWorker injectStartMessageSendingWorker(
        MessageSendingSchedulerUseCase.StartMessageSendingWorker instance) {
      // starter() wraps UIComponent's WorkUtil anew on each call.
      MessageSendingSchedulerUseCase_StartMessageSendingWorker_MembersInjector.injectWorkerStarter(instance, starter());
      return instance;
    }

    /**
     * The sharing-target provider comes from UIComponent.
     */
    private ChatSharingTargetRegistrator injectChatSharingTargetRegistrator(
        ChatSharingTargetRegistrator instance) {
      ChatSharingTargetRegistrator_MembersInjector.injectSharingTargetProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.sharingTargetProvider()));
      return instance;
    }

    /**
     * Three members: UIComponent's home-tab provider, the memoized analytics and a red-dot check
     * built fresh.
     */
    private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
      TabRegistrator_MembersInjector.injectHomeTabProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.homeTabProvider()));
      TabRegistrator_MembersInjector.injectChatAnalytics(instance, chatAnalyticsProvider.get());
      // The red-dot check owns its own RedDotRepository and DAO.
      TabRegistrator_MembersInjector.injectShouldShowRedDotUseCase(instance, shouldShowRedDotUseCase());
      return instance;
    }

    /**
     * Both members are memoized, so repeated injections share one manager and one trigger.
     */
    private XMPPInitializer injectXMPPInitializer(XMPPInitializer instance) {
      XMPPInitializer_MembersInjector.injectXmppServiceManager(instance, xMPPServiceManagerProvider.get());
      XMPPInitializer_MembersInjector.injectChatsSyncTrigger(instance, chatsSyncTriggerProvider.get());
      return instance;
    }

    /**
     * Bridges UIComponent.workUtil() into provider form for the two starters and the sync starter;
     * each get() reads UIComponent again.
     */
    private static final class WorkUtilProvider implements Provider<WorkUtil> {
      private final UIComponent uIComponent;

      WorkUtilProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public WorkUtil get() {
        // A null from UIComponent throws NullPointerException here, at the time of get(), not at
        // construction.
        return Preconditions.checkNotNullFromComponent(uIComponent.workUtil());
      }
    }

    /**
     * Supplies the user repository to current-user lookup and to the activity subcomponent's
     * client-config fetch.
     */
    private static final class UserRepositoryProvider implements Provider<UserRepository> {
      private final UIComponent uIComponent;

      UserRepositoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.userRepository());
      }
    }

    /**
     * Supplies user preferences to many view models, tracking use cases and the chat settings
     * repository.
     */
    private static final class UserPreferencesProvider implements Provider<UserPreferences> {
      private final UIComponent uIComponent;

      UserPreferencesProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public UserPreferences get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.userPreferences());
      }
    }

    /**
     * Supplies the token encrypter to the account storing and credential-extraction use cases.
     */
    private static final class TokenEncrypterProvider implements Provider<TokenEncrypter> {
      private final UIComponent uIComponent;

      TokenEncrypterProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public TokenEncrypter get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.tokenEncrypter());
      }
    }

    /**
     * Supplies account switching to the activity auth manager.
     */
    private static final class SwitchAccountUseCaseProvider implements Provider<SwitchAccountUseCase> {
      private final UIComponent uIComponent;

      SwitchAccountUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public SwitchAccountUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.switchAccountUseCase());
      }
    }

    /**
     * Supplies sharing analytics to shared-content tracking and the unauthenticated-intent
     * handler.
     */
    private static final class SharingAnalyticsProvider implements Provider<SharingAnalytics> {
      private final UIComponent uIComponent;

      SharingAnalyticsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public SharingAnalytics get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.sharingAnalytics());
      }
    }

    /**
     * Binds the UserSession type to UIComponent.sessionManager(); only the activity auth manager
     * reads it through this provider.
     */
    private static final class SessionManagerProvider implements Provider<UserSession> {
      private final UIComponent uIComponent;

      SessionManagerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public UserSession get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.sessionManager());
      }
    }

    /**
     * Supplies UIComponent's SchedulerProvider to most Rx-based factories.
     */
    private static final class SchedulerProviderProvider implements Provider<SchedulerProvider> {
      private final UIComponent uIComponent;

      SchedulerProviderProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public SchedulerProvider get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider());
      }
    }

    /**
     * Supplies resource utilities to the files and gallery-media list use cases.
     */
    private static final class ResourceUtilsProvider implements Provider<ResourceUtils> {
      private final UIComponent uIComponent;

      ResourceUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ResourceUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.resourceUtils());
      }
    }

    /**
     * Supplies the profile repository to paginators, lookups, view models and sync use cases.
     */
    private static final class ProfileRepositoryProvider implements Provider<ProfileRepository> {
      private final UIComponent uIComponent;

      ProfileRepositoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ProfileRepository get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.profileRepository());
      }
    }

    /**
     * Supplies the permission checker; only ChatViewModel receives it.
     */
    private static final class PermissionCheckerProvider implements Provider<PermissionChecker> {
      private final UIComponent uIComponent;

      PermissionCheckerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public PermissionChecker get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.permissionChecker());
      }
    }

    /**
     * Supplies performance tracking to the paginated inbox and chat sync use cases.
     */
    private static final class PerformanceTrackingServiceProvider
        implements Provider<PerformanceTrackingServiceType> {
      private final UIComponent uIComponent;

      PerformanceTrackingServiceProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public PerformanceTrackingServiceType get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.performanceTrackingService());
      }
    }

    /**
     * Supplies the profile-observing use case to the message-details use case.
     */
    private static final class ObserverProfilesUseCaseProvider implements Provider<ObserveProfilesUseCase> {
      private final UIComponent uIComponent;

      ObserverProfilesUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ObserveProfilesUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.observerProfilesUseCase());
      }
    }

    /**
     * Supplies download observation to message downloads and open-when-downloaded.
     */
    private static final class ObserveFileDownloadsUseCaseProvider
        implements Provider<ObserveFileDownloadsUseCase> {
      private final UIComponent uIComponent;

      ObserveFileDownloadsUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ObserveFileDownloadsUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.observeFileDownloadsUseCase());
      }
    }

    /**
     * Supplies freemium deletion marking to the gallery-media confirmation view model.
     */
    private static final class MarkFileForDeletionForFreemiumAccountProvider
        implements Provider<MarkFileForDeletionForFreemiumAccount> {
      private final UIComponent uIComponent;

      MarkFileForDeletionForFreemiumAccountProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public MarkFileForDeletionForFreemiumAccount get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.markFileForDeletionForFreemiumAccount());
      }
    }

    /**
     * Supplies logout to the activity auth manager.
     */
    private static final class LogOutAccountUseCaseProvider implements Provider<LogOutAccountUseCase> {
      private final UIComponent uIComponent;

      LogOutAccountUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public LogOutAccountUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.logOutAccountUseCase());
      }
    }

    /**
     * Supplies the clock to repositories, sending, recording, tracking, sync and account storing.
     */
    private static final class ClockProvider implements Provider<Clock> {
      private final UIComponent uIComponent;

      ClockProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public Clock get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.clock());
      }
    }

    /**
     * Supplies the application scope to the retrier and the sync trigger.
     */
    private static final class AppMainScopeProvider implements Provider<CoroutineScope> {
      private final UIComponent uIComponent;

      AppMainScopeProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.appMainScope());
      }
    }

    /**
     * Supplies the realm factory to DAO factories and transaction handlers.
     */
    private static final class AccountRealmFactoryProvider implements Provider<RealmFactory> {
      private final UIComponent uIComponent;

      AccountRealmFactoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public RealmFactory get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory());
      }
    }

    /**
     * Supplies the account manager provider to the account use cases.
     */
    private static final class AccountManagerProviderProvider
        implements Provider<AccountManagerProvider> {
      private final UIComponent uIComponent;

      AccountManagerProviderProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AccountManagerProvider get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.accountManagerProvider());
      }
    }

    /**
     * Supplies the IO dispatcher to coroutine-based use cases.
     */
    private static final class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final UIComponent uIComponent;

      IoDispatcherProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.ioDispatcher());
      }
    }

    /**
     * Supplies feature flags to most view models and use cases.
     */
    private static final class FeatureFlagsProvider implements Provider<FeatureFlags> {
      private final UIComponent uIComponent;

      FeatureFlagsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FeatureFlags get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.featureFlags());
      }
    }

    /**
     * Supplies the API manager to the group-chat and translation services.
     */
    private static final class ApiManagerProvider implements Provider<APIManager> {
      private final UIComponent uIComponent;

      ApiManagerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public APIManager get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.apiManager());
      }
    }

    /**
     * Supplies the context to utilities, video handling, XMPP management and account use cases.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final UIComponent uIComponent;

      ContextProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.context());
      }
    }

    /**
     * Supplies the app lifecycle observer to view models and XMPP management.
     */
    private static final class AppLifecycleObserverProvider
        implements Provider<AppLifecycleObserver> {
      private final UIComponent uIComponent;

      AppLifecycleObserverProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AppLifecycleObserver get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.appLifecycleObserver());
      }
    }

    /**
     * Supplies the audio player to local playback.
     */
    private static final class AudioPlayerProvider implements Provider<AudioPlayer> {
      private final UIComponent uIComponent;

      AudioPlayerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AudioPlayer get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.audioPlayer());
      }
    }

    /**
     * Supplies file utilities to recording, download, picking, sizing and upload use cases.
     */
    private static final class FileUtilsProvider implements Provider<FileUtils> {
      private final UIComponent uIComponent;

      FileUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileUtils());
      }
    }

    /**
     * Supplies the call-id use case to the call configuration.
     */
    private static final class GetCallIdUseCaseProvider
        implements Provider<GetCallIdUseCaseType> {
      private final UIComponent uIComponent;

      GetCallIdUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public GetCallIdUseCaseType get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.getCallIdUseCase());
      }
    }

    /**
     * Supplies session loading to the activity auth manager.
     */
    private static final class LoadUserSessionUseCaseProvider
        implements Provider<LoadUserSessionUseCase> {
      private final UIComponent uIComponent;

      LoadUserSessionUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public LoadUserSessionUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.loadUserSessionUseCase());
      }
    }

    /**
     * Supplies the client-config observer to the factory-based connect check.
     */
    private static final class ClientConfigObserverProvider
        implements Provider<ClientConfigObserver> {
      private final UIComponent uIComponent;

      ClientConfigObserverProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ClientConfigObserver get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.clientConfigObserver());
      }
    }

    /**
     * Supplies the file DAO to the message repository.
     */
    private static final class FileDAOProvider implements Provider<FileDAO> {
      private final UIComponent uIComponent;

      FileDAOProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileDAO get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileDAO());
      }
    }

    /**
     * Supplies app preferences to legacy account migration.
     */
    private static final class AppPreferencesProvider implements Provider<AppPreferences> {
      private final UIComponent uIComponent;

      AppPreferencesProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AppPreferences get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.appPreferences());
      }
    }

    /**
     * Supplies download utilities to file download, voice download, download UI and deletion.
     */
    private static final class FileDownloadUtilsProvider implements Provider<FileDownloadUtils> {
      private final UIComponent uIComponent;

      FileDownloadUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileDownloadUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileDownloadUtils());
      }
    }

    /**
     * Supplies device utilities to the attachment-type options.
     */
    private static final class DeviceUtilsProvider implements Provider<DeviceUtils> {
      private final UIComponent uIComponent;

      DeviceUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public DeviceUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.deviceUtils());
      }
    }

    /**
     * Supplies the config repository to the activity subcomponent's client-config fetch.
     */
    private static final class ConfigRepositoryProvider implements Provider<ConfigRepository> {
      private final UIComponent uIComponent;

      ConfigRepositoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ConfigRepository get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.configRepository());
      }
    }

    /**
     * Supplies the SDK to the multiplatform module's monitors and use cases.
     */
    private static final class BeekeeperSdkProvider implements Provider<BeekeeperSdk> {
      private final UIComponent uIComponent;

      BeekeeperSdkProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public BeekeeperSdk get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.beekeeperSdk());
      }
    }

    /**
     * Supplies language utilities to translation tracking.
     */
    private static final class LanguageUtilsProvider implements Provider<LanguageUtils> {
      private final UIComponent uIComponent;

      LanguageUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public LanguageUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.languageUtils());
      }
    }

    /**
     * Supplies the config DAO to the group-chat and message repositories.
     */
    private static final class ConfigDAOProvider implements Provider<ConfigDAO> {
      private final UIComponent uIComponent;

      ConfigDAOProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ConfigDAO get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.configDAO());
      }
    }

    /**
     * Supplies the cache file manager to audio recording and thumbnails.
     */
    private static final class CacheFileManagerProvider implements Provider<CacheFileManager> {
      private final UIComponent uIComponent;

      CacheFileManagerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public CacheFileManager get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.cacheFileManager());
      }
    }

    /**
     * Supplies the audio recorder factory to audio recording.
     */
    private static final class AudioRecorderFactoryProvider
        implements Provider<AudioRecorderFactory> {
      private final UIComponent uIComponent;

      AudioRecorderFactoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AudioRecorderFactory get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.audioRecorderFactory());
      }
    }

    /**
     * Supplies file upload to the details, chat and group-creation view models and multi-file
     * upload.
     */
    private static final class FileUploadUseCaseProvider implements Provider<FileUploadUseCase> {
      private final UIComponent uIComponent;

      FileUploadUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileUploadUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileUploadUseCase());
      }
    }

    /**
     * Supplies connectivity to the retrier, view models, back-off configuration and auth manager.
     */
    private static final class ConnectivityServiceProvider
        implements Provider<ConnectivityService> {
      private final UIComponent uIComponent;

      ConnectivityServiceProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ConnectivityService get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.connectivityService());
      }
    }

    /**
     * Supplies public image URLs to the call configuration.
     */
    private static final class GetPublicImageUrlUseCaseProvider
        implements Provider<GetPublicImageUrlUseCaseType> {
      private final UIComponent uIComponent;

      GetPublicImageUrlUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public GetPublicImageUrlUseCaseType get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.getPublicImageUrlUseCase());
      }
    }

    /**
     * Supplies the client to the group-chat and translation services.
     */
    private static final class BeekeeperClientProvider implements Provider<BeekeeperClient> {
      private final UIComponent uIComponent;

      BeekeeperClientProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public BeekeeperClient get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.beekeeperClient());
      }
    }

    /**
     * Supplies the file repository to tracking, download, upload and preview use cases.
     */
    private static final class FileRepositoryProvider implements Provider<FileRepository> {
      private final UIComponent uIComponent;

      FileRepositoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileRepository get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileRepository());
      }
    }
  }

  // Injects the chat feature's ten activity types. Unlike the other subcomponents, it builds
  // providers for account and authentication handling once, in its constructor, and reuses them
  // for each activity it injects. Each getChatActivitySubcomponent() call makes a new instance
  // with its own providers.
  private static final class ChatActivitySubcomponentImpl implements ChatActivitySubcomponent {
    /**
     * The parent supplies UIComponent services and the adapter providers the auth chain is built
     * from.
     */
    private final ChatComponentImpl chatComponentImpl;

    /**
     * Points back at this instance.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    private Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider;

    private Provider<StoreAccountUseCase> storeAccountUseCaseProvider;

    private Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

    /**
     * Typed as the concrete factory because ActivityAuthManagerFactory_Impl.create takes that
     * type.
     */
    private ActivityAuthManager_Factory activityAuthManagerProvider;

    /**
     * Supplies the ActivityAuthManagerFactory set into every activity.
     */
    private Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

    private Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

    private Provider<MigrateLegacyLoggedInAccountsUseCase>
        migrateLegacyLoggedInAccountsUseCaseProvider;

    private Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

    private Provider<ExtractCredentialsBundleFromAccountUseCase>
        extractCredentialsBundleFromAccountUseCaseProvider;

    /**
     * initialize() must run here, before any inject call, since every activity injector calls
     * activityAuthManagerFactoryProvider.get().
     */
    private ChatActivitySubcomponentImpl(ChatComponentImpl chatComponentImpl) {
      this.chatComponentImpl = chatComponentImpl;
      initialize();
    }

    /**
     * A new prompt-message use case per activity, built over UIComponent's session manager.
     */
    private GetLoginConfirmationPromptMessageUseCase getLoginConfirmationPromptMessageUseCase() {
      return new GetLoginConfirmationPromptMessageUseCase(
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
    }

    /**
     * New ToolbarColors per activity from colors and feature flags.
     */
    private ToolbarColors toolbarColors() {
      return new ToolbarColors(
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()),
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
    }

    /**
     * Order matters: client-config fetch before account storing, account storing and credential
     * extraction before migration, migration before last-account loading, and all of them before
     * the auth manager.
     */
    private void initialize() {
      // Client-config fetch uses the config and user repository adapters with the IO dispatcher.
      this.fetchClientConfigUseCaseProvider = FetchClientConfigUseCase_Factory.create(chatComponentImpl.configRepositoryProvider, chatComponentImpl.userRepositoryProvider, chatComponentImpl.ioDispatcherProvider);
      // Account storing needs the client-config fetch assigned on the line above.
      this.storeAccountUseCaseProvider = StoreAccountUseCase_Factory.create(fetchClientConfigUseCaseProvider, chatComponentImpl.tokenEncrypterProvider, chatComponentImpl.accountManagerProvider, chatComponentImpl.clockProvider, chatComponentImpl.contextProvider, chatComponentImpl.ioDispatcherProvider);
      // The unauthenticated-intent handler reuses account storing.
      this.notAuthenticatedIntentHandlerProvider = NotAuthenticatedIntentHandler_Factory.create(chatComponentImpl.contextProvider, storeAccountUseCaseProvider, chatComponentImpl.sharingAnalyticsProvider);
      // Credential extraction must precede the three account use cases that take it.
      this.extractCredentialsBundleFromAccountUseCaseProvider = ExtractCredentialsBundleFromAccountUseCase_Factory.create(chatComponentImpl.tokenEncrypterProvider, chatComponentImpl.accountManagerProvider);
      this.loadAllAccountsDetailsUseCaseProvider = LoadAllAccountsDetailsUseCase_Factory.create(chatComponentImpl.accountManagerProvider, extractCredentialsBundleFromAccountUseCaseProvider, chatComponentImpl.contextProvider, chatComponentImpl.ioDispatcherProvider);
      // Legacy migration joins account storing with credential extraction and app preferences.
      this.migrateLegacyLoggedInAccountsUseCaseProvider = MigrateLegacyLoggedInAccountsUseCase_Factory.create(storeAccountUseCaseProvider, chatComponentImpl.accountManagerProvider, chatComponentImpl.appPreferencesProvider, extractCredentialsBundleFromAccountUseCaseProvider, chatComponentImpl.contextProvider, chatComponentImpl.ioDispatcherProvider);
      // Last-account loading uses the migration assigned on the line above.
      this.loadLastLoggedInAccountUseCaseProvider = LoadLastLoggedInAccountUseCase_Factory.create(chatComponentImpl.accountManagerProvider, migrateLegacyLoggedInAccountsUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, chatComponentImpl.contextProvider, chatComponentImpl.ioDispatcherProvider);
      // The auth manager collects session, intent handling, logout, account details, switching,
      // last-account loading, session loading and connectivity.
      this.activityAuthManagerProvider = ActivityAuthManager_Factory.create(chatComponentImpl.sessionManagerProvider, notAuthenticatedIntentHandlerProvider, chatComponentImpl.logOutAccountUseCaseProvider, loadAllAccountsDetailsUseCaseProvider, chatComponentImpl.switchAccountUseCaseProvider, loadLastLoggedInAccountUseCaseProvider, chatComponentImpl.loadUserSessionUseCaseProvider, chatComponentImpl.connectivityServiceProvider);
      // Wraps the concrete factory so it can be handed out as an ActivityAuthManagerFactory.
      this.activityAuthManagerFactoryProvider = ActivityAuthManagerFactory_Impl.create(activityAuthManagerProvider);
    }

    /**
     * Each activity inject override delegates to an injector that sets the same sixteen members.
     */
    @Override
    public void inject(ChatCreationActivity activity) {
      injectChatCreationActivity(activity);
    }

    /**
     * Same sixteen-member set.
     */
    @Override
    public void inject(GroupChatCreationActivity activity) {
      injectGroupChatCreationActivity(activity);
    }

    /**
     * Same sixteen-member set.
     */
    @Override
    public void inject(ChatDetailsActivity activity) {
      injectChatDetailsActivity(activity);
    }

    /**
     * Same sixteen-member set.
     */
    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * Same sixteen-member set.
     */
    @Override
    public void inject(SharingActivity activity) {
      injectSharingActivity(activity);
    }

    /**
     * Same sixteen-member set.
     */
    @Override
    public void inject(SendFilesConfirmationActivity activity) {
      injectSendFilesConfirmationActivity(activity);
    }

    /**
     * Same sixteen-member set.
     */
    @Override
    public void inject(SendGalleryMediaConfirmationActivity activity) {
      injectSendGalleryMediaConfirmationActivity(activity);
    }

    /**
     * Same sixteen-member set.
     */
    @Override
    public void inject(MessageInfoActivity activity) {
      injectMessageInfoActivity(activity);
    }

    /**
     * Same sixteen-member set.
     */
    @Override
    public void inject(EditGroupChatDescriptionActivity activity) {
      injectEditGroupChatDescriptionActivity(activity);
    }

    /**
     * Same sixteen-member set.
     */
    @Override
    public void inject(AddChatMemberActivity activity) {
      injectAddChatMemberActivity(activity);
    }

    /**
     * Sets the three Activity_MembersInjector members first, then the thirteen BaseActivity
     * members. Values from UIComponent throw NullPointerException if null.
     */
    private AddChatMemberActivity injectAddChatMemberActivity(AddChatMemberActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.analytics()));
      // The memoized ChatModule factory, shared with every fragment.
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clientConfigObserver()));
      // A new prompt-message use case per activity.
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      // Comes from the auth chain this subcomponent built in its constructor.
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      // New toolbar colors per activity.
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same sixteen members in the same order as injectAddChatMemberActivity.
     */
    private ChatCreationActivity injectChatCreationActivity(ChatCreationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same sixteen members in the same order.
     */
    private ChatDetailsActivity injectChatDetailsActivity(ChatDetailsActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same sixteen members; the chat screen's dependencies reach it through the view-model
     * factory.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same sixteen members in the same order.
     */
    private EditGroupChatDescriptionActivity injectEditGroupChatDescriptionActivity(
        EditGroupChatDescriptionActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same sixteen members in the same order.
     */
    private GroupChatCreationActivity injectGroupChatCreationActivity(
        GroupChatCreationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same sixteen members in the same order.
     */
    private MessageInfoActivity injectMessageInfoActivity(MessageInfoActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same sixteen members in the same order.
     */
    private SendFilesConfirmationActivity injectSendFilesConfirmationActivity(
        SendFilesConfirmationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same sixteen members in the same order.
     */
    private SendGalleryMediaConfirmationActivity injectSendGalleryMediaConfirmationActivity(
        SendGalleryMediaConfirmationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same sixteen members in the same order.
     */
    private SharingActivity injectSharingActivity(SharingActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.logOutAccountUseCase()));
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }
  }

  // Collects the two required inputs; the setters reject null immediately, and build() rejects
  // missing values.
  private static final class Builder implements ChatComponent.Builder {
    /**
     * Remains null until application() is called.
     */
    private Application application;

    /**
     * Remains null until uiComponent() is called.
     */
    private UIComponent uIComponent;

    /**
     * checkNotNull throws NullPointerException on null; calling it again replaces the earlier
     * value.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Same null check and replacement rule as application().
     */
    @Override
    public Builder uiComponent(UIComponent uIComponent) {
      this.uIComponent = Preconditions.checkNotNull(uIComponent);
      return this;
    }

    /**
     * Each call builds a new ChatComponentImpl, so calling build() twice yields two independent
     * graphs with separate memoized instances.
     */
    @Override
    public ChatComponent build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Throws IllegalStateException if uiComponent() was never called.
      Preconditions.checkBuilderRequirement(uIComponent, UIComponent.class);
      // The constructor runs all three initialize passes before returning.
      return new ChatComponentImpl(uIComponent, application);
    }
  }
}
