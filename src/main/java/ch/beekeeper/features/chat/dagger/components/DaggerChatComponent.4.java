package ch.beekeeper.features.chat.dagger.components;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType;
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ObserveChatsConnectionUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.messages.platform.GetMessageDetailsUseCase;
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;
import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.data.daos.InboxSyncInfoDAO;
import ch.beekeeper.features.chat.data.daos.MessageDAO;
import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO;
import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import ch.beekeeper.features.chat.data.repositories.RedDotRepository;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagePaginatorFactory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageSourceUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageFileDownloadsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageTranslationsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveOutgoingChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OnMentionClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResetInboxItemUnreadCountUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel;
import ch.beekeeper.features.chat.ui.inbox.paginator.InboxItemsCachePaginator;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.ObserveChatsConnectionBarUseCase;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.TranscodeVideoForUploadUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateGalleryMediaListUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels.SendGalleryMediaConfirmationViewModel;
import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.usecases.mentions.OnMentionSuggestionSelectedUseCase;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.ObserveUnreadMarkersUseCase;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.GetObsoleteInboxItemsUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.GetTopOfInboxUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.MetadataSyncUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.PaginatedInboxAndMetadataUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.PaginatedInboxBinUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.SaveLastInboxSyncDateUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry type for the chat dependency graph. Its only member is the private nested implementation,
 * so callers never reach that implementation directly.
 */
public final class DaggerChatComponent {
  /**
   * Implements ChatComponent. Every dependency is held as a javax.inject.Provider, not as a ready
   * instance, so nothing is built until some code calls get(). Each binding decides whether get()
   * returns a shared object or a fresh one, and the field type alone does not say which.
   */
  private static final class ChatComponentImpl implements ChatComponent {
    private Provider<InboxSyncInfoRepository> inboxSyncInfoRepositoryProvider;

    private Provider<GroupChatRepository> groupChatRepositoryProvider;

    private Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

    private Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

    private Provider<SaveLastInboxSyncDateUseCase> saveLastInboxSyncDateUseCaseProvider;

    private Provider<PaginatedInboxAndMetadataUseCase> paginatedInboxAndMetadataUseCaseProvider;

    private Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

    private Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider;

    private Provider<PaginatedInboxBinUseCase> paginatedInboxBinUseCaseProvider;

    private Provider<MetadataSyncUseCase> metadataSyncUseCaseProvider;

    private Provider<LoadingChatMonitor> loadingChatMonitorProvider;

    /**
     * Held under the interface types InboxSyncMonitorType, ObserveChatsConnectionUseCaseType and
     * XMPPConnectionMonitorType, not concrete classes. Consumers depend only on those interfaces,
     * so the concrete implementations can change without touching them.
     */
    private Provider<InboxSyncMonitorType> provideInboxSyncMonitorProvider;

    private Provider<JobServiceUtil> jobServiceUtilProvider;

    private Provider<ObserveChatsConnectionUseCaseType> provideObserveChatsConnectionUseCaseProvider;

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

    /**
     * Held under the interface type GetPublicImageUrlUseCaseType; consumers see only that
     * interface.
     */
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
     * The outer Provider is javax.inject.Provider, the simple name imported at the top of this
     * file. The inner SimpleProfileLookupUseCase.Provider is a different type nested in the use
     * case, so it must stay qualified by its enclosing class. Importing that nested name would
     * clash with the javax import.
     */
    private Provider<SimpleProfileLookupUseCase.Provider> providerProvider;

    private Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

    private Provider<MuteChatUseCase> muteChatUseCaseProvider;

    private Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider;

    private Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider;

    private Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider;

    /**
     * Fields with the provide prefix, such as this DAO and the monitor and use-case fields named
     * that way, hold values supplied through provider methods. The other fields are supplied
     * directly by type.
     */
    private Provider<UnreadMarkerDAO> provideUnreadMarkerDAOProvider;

    private Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider;

    private Provider<ObserveUnreadMarkersUseCase> observeUnreadMarkersUseCaseProvider;

    private Provider<ResetInboxItemUnreadCountUseCase> resetInboxItemUnreadCountUseCaseProvider;

    /**
     * Held under the interface type PerformanceTrackingServiceType; consumers see only that
     * interface.
     */
    private Provider<PerformanceTrackingServiceType> performanceTrackingServiceProvider;

    /**
     * The numeric suffixes on the providerProvider fields only keep the field names unique. They
     * carry no order or priority, and only the generic type shows which nested Provider each field
     * supplies. Adding or renaming one of these fields must keep each name matched to its own
     * type.
     */
    private Provider<UpdateGalleryMediaListUseCase.Provider> providerProvider10;

    /**
     * The lookup use case has two fields: this one for its nested Provider type, and
     * groupChatLookupUseCaseProvider for the use case itself. They are separate bindings, and one
     * cannot replace the other.
     */
    private Provider<GroupChatLookupUseCase.Provider> providerProvider2;

    /**
     * Maps each ViewModel class to a Provider for that class. The factory below looks up the
     * requested class in this map. A ViewModel class with no entry here cannot be created through
     * that factory, so a new ViewModel needs its own entry. Values are typed as
     * Provider<ViewModel>, so the caller gets the specific type back only through the Class it
     * asked for.
     */
    private Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Handed to androidx ViewModelProvider, which calls the factory's create method with the
     * requested ViewModel class. Which ViewModels it can build depends on the map field above.
     */
    private Provider<ViewModelProvider.Factory> provideViewModelProviderFactoryProvider;

    private Provider<LanguageUtils> languageUtilsProvider;

    /**
     * Some ViewModels also have their own typed Provider field. That lets other code obtain them
     * directly, without going through the class-keyed map and factory.
     */
    private Provider<SendFilesConfirmationViewModel> sendFilesConfirmationViewModelProvider;

    private Provider<SendGalleryMediaConfirmationViewModel> sendGalleryMediaConfirmationViewModelProvider;

    private Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider;

    private Provider<InboxViewModel> inboxViewModelProvider;

    private Provider<MuteUseCase> muteUseCaseProvider;

    private Provider<InboxItemsCachePaginator> inboxItemsCachePaginatorProvider;

    /**
     * This field and the next several hold nested Provider types for child view models and
     * per-chat use cases. These are created on demand with their own arguments, which is why they
     * are not plain instances held in the ViewModel map.
     */
    private Provider<ArchiveItemsChildViewModel.Provider> providerProvider3;

    private Provider<MentionSuggestionsChildViewModel.Provider> providerProvider4;

    private Provider<TypingMentionChildViewModel.Provider> providerProvider5;

    private Provider<ChatMetaLookupUseCase.Provider> providerProvider6;

    /**
     * ObserveTypingNotificationsUseCase is reachable two ways: through its nested Provider here,
     * and directly through observeTypingNotificationsUseCaseProvider below. Code that needs its
     * own arguments goes through the nested Provider.
     */
    private Provider<ObserveTypingNotificationsUseCase.Provider> providerProvider7;

    private Provider<ObserveTypingNotificationsUseCase> observeTypingNotificationsUseCaseProvider;

    /**
     * Same split as above. The nested Provider type and the child view model itself have separate
     * fields.
     */
    private Provider<InboxItemsChildViewModel.Provider> providerProvider8;

    private Provider<InboxItemsChildViewModel> inboxItemsChildViewModelProvider;

    private Provider<GroupChatCreationViewModel> groupChatCreationViewModelProvider;

    private Provider<TranscodeVideoForUploadUseCase.Provider> providerProvider9;

    /**
     * Rx scheduler source, kept beside the coroutine dispatcher above. Consumers may use either
     * threading model, so neither can stand in for the other.
     */
    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider;

    private Provider<PermissionChecker> permissionCheckerProvider;

    /**
     * GroupChatServiceProvider is its own class, unrelated to javax.inject.Provider despite the
     * name. The field wraps that class in a javax Provider like every other field here.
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

    /**
     * Typed only as CoroutineDispatcher. The name is what separates this dispatcher from any other
     * dispatcher binding, so keep the name when wiring consumers that need the IO one.
     */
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
     * Like the group chat one, MessageTranslationServiceProvider is a plain dependency type that
     * happens to end in Provider. It is wrapped in javax.inject.Provider like the other fields.
     */
    private Provider<MessageTranslationServiceProvider> messageTranslationServiceProvider;

    /**
     * These two message-details fields are held under different types, GetMessageDetailsUseCase
     * and ObserveMessageDetailsUseCaseType. They are separate bindings and are not
     * interchangeable.
     */
    private Provider<GetMessageDetailsUseCase> provideGetMessageDetailsUseCaseProvider;

    private Provider<SupportedHtmlTags> provideSupportedHtmlTagsProvider;

    /**
     * Held under the interface type ObserveMessageDetailsUseCaseType, the observing counterpart of
     * the get use case above.
     */
    private Provider<ObserveMessageDetailsUseCaseType> provideObserveMessageDetailsUseCaseProvider;

  }
}
