/*
 * Builds ChatViewModel objects for Dagger by holding one javax.inject.Provider for each of the
 * view model's 64 constructor dependencies and resolving them only when asked. The constructor, or
 * the static create method that forwards to it, stores the providers once in final fields, and
 * nothing changes afterwards. Each get call reads every provider in a fixed order and passes the
 * results to newInstance, which hands them positionally to the ChatViewModel constructor. The
 * constructor, create, get and newInstance must list the dependencies in the same order as
 * ChatViewModel, so a new dependency needs a field and a matching slot in all four.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels;

import android.app.Application;

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CreateTaskLinkUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OnMentionClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenLinkUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessageDialogUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ShowGalleryUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageToTaskClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackInChatVideoPlayedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetChatCallConfigurationUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.ObserveChatsConnectionBarUseCase;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.emoji.converter.EmojiConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so an instance can be passed
 * wherever a Provider<ChatViewModel> is expected. It keeps no ChatViewModel of its own and caches
 * nothing, so every get call returns a newly constructed view model.
 */
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * Supplies the Android Application that becomes ChatViewModel's first constructor argument.
   * Because Java evaluates arguments left to right, get reads this provider before any other.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Resolves to MentionSuggestionsChildViewModel.Provider, a nested type of that view model and
   * not javax.inject.Provider. ChatViewModel therefore receives that nested provider object
   * itself, and this factory never builds a mention suggestions child view model.
   */
  private final Provider<MentionSuggestionsChildViewModel.Provider> mentionSuggestionsChildViewModelProvider;

  /**
   * Like the field above, yields the nested TypingMentionChildViewModel.Provider type, so no
   * typing mention child view model is created here, only the object that ChatViewModel is given
   * to work with.
   */
  private final Provider<TypingMentionChildViewModel.Provider> typingMentionChildViewModelProvider;

  /**
   * Also yields a nested Provider type, ChatMetaLookupUseCase.Provider, so the meta lookup use
   * case is not built by this factory. Only the nested provider object reaches ChatViewModel.
   */
  private final Provider<ChatMetaLookupUseCase.Provider> chatMetaLookupUseCaseProvider;

  /**
   * The field name drops the type: it supplies UserPreferences from the SDK core preferences
   * package, which newInstance receives under the parameter name preferences.
   */
  private final Provider<UserPreferences> preferencesProvider;

  /**
   * PermissionChecker comes from the SDK UI utilities rather than the chat feature. Like every
   * dependency here it is resolved through its provider on each get call, and this factory
   * performs no permission checks itself.
   */
  private final Provider<PermissionChecker> permissionCheckerProvider;

  /**
   * Typed against XMPPConnectionMonitorType from the shared client SDK, so ChatViewModel receives
   * whatever object the Dagger graph binds for that type. This factory never names a concrete
   * connection monitor.
   */
  private final Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider;

  /**
   * Every provider, including this one and the file sending provider below, is resolved eagerly on
   * each get call. Both send use cases are therefore created or fetched even if a chat only ever
   * sends one kind of message.
   */
  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider;

  private final Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider;

  private final Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider;

  private final Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider;

  private final Provider<ResendMessageDialogUseCase> resendMessageDialogUseCaseProvider;

  /**
   * Holds ResendMessagesUseCase despite the singular field name, and fills the
   * resendMessageUseCase parameter. It is a separate type from the resend dialog use case in the
   * previous field, so the two cannot be confused at compile time.
   */
  private final Provider<ResendMessagesUseCase> resendMessageUseCaseProvider;

  private final Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider;

  private final Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider;

  /**
   * Three tracking use cases sit together here. TrackChatMessageToTaskClickedUseCase and
   * TrackContentSharedIntoChatUseCase appear further down, and ChatAnalytics is supplied
   * separately, so the view model receives both the individual tracking use cases and the
   * analytics object.
   */
  private final Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider;

  private final Provider<TrackChatOpenedUseCase> trackChatOpenedUseCaseProvider;

  private final Provider<TrackInChatVideoPlayedUseCase> trackInChatVideoPlayedUseCaseProvider;

  private final Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider;

  private final Provider<UserTypingUseCase> userTypingUseCaseProvider;

  private final Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider;

  private final Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider;

  /**
   * The draft loading use case and the storing use case on the next field are distinct types
   * passed as adjacent arguments. Keeping their order identical in every parameter list keeps them
   * in step with ChatViewModel.
   */
  private final Provider<LoadMessageDraftUseCase> loadMessageDraftUseCaseProvider;

  private final Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider;

  private final Provider<FloatingDateUseCase> floatingDateUseCaseProvider;

  private final Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider;

  private final Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider;

  private final Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider;

  private final Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider;

  /**
   * ArchiveChatUseCase is imported from the chat details use case package rather than the chat
   * screen one. Here it is still an ordinary constructor dependency resolved through its provider.
   */
  private final Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

  private final Provider<ProgressBarUseCase> progressBarUseCaseProvider;

  private final Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider;

  /**
   * FileUploadUseCase comes from the SDK UI files domain, outside the chat feature. It is passed
   * in the thirty-fourth argument position, directly before the local player use case.
   */
  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  /**
   * Holds a LocalPlayerUseCase, which newInstance receives under the parameter name
   * voiceRecordingPlayerUseCase. The Dagger graph matches dependencies by type, not by this field
   * name, so renaming the field changes nothing about what is injected.
   */
  private final Provider<LocalPlayerUseCase> voiceRecordingPlayerUseCaseProvider;

  /**
   * MessagesPlayerUseCase is a separate type from the LocalPlayerUseCase above. Each dependency in
   * this class has its own type, so swapping any two arguments produces a compile error instead of
   * silently wiring the wrong object.
   */
  private final Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider;

  private final Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider;

  private final Provider<OpenFileWhenDownloadedUseCase> openFileWhenDownloadedUseCaseProvider;

  private final Provider<OnFilesPickedUseCase> onFilesPickedUseCaseProvider;

  private final Provider<CreateTaskLinkUseCase> createTaskLinkUseCaseProvider;

  /**
   * MessageLengthValidator comes from the chat validator package rather than from the use case
   * classes. It is still resolved through its provider on every get call like the rest.
   */
  private final Provider<MessageLengthValidator> messageLengthValidatorProvider;

  private final Provider<EmojiConverter> emojiConverterProvider;

  /**
   * DeleteMessageUseCase and the dialog use case on the next field are separate types and separate
   * arguments. The resend use cases follow the same pairing earlier in the list.
   */
  private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  private final Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider;

  private final Provider<OnMentionClickedUseCase> onMentionClickedUseCaseProvider;

  /**
   * ShowProfileUseCase comes from the SDK profiles domain. It sits beside the mention click use
   * case in argument order but is a separate dependency with its own provider.
   */
  private final Provider<ShowProfileUseCase> showProfileUseCaseProvider;

  /**
   * The translate use case here, the removal use case two fields below and the consent use case
   * after it are three independent dependencies. The unrelated task-click tracking use case sits
   * between them in argument order.
   */
  private final Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

  private final Provider<TrackChatMessageToTaskClickedUseCase> trackChatMessageToTaskClickedUseCaseProvider;

  private final Provider<RemoveMessageTranslationUseCase> removeMessageTranslationUseCaseProvider;

  private final Provider<TranslationConsentUseCase> translationConsentUseCaseProvider;

  /**
   * Both this provider and the next come from the chat settings use case package. They are
   * resolved together on each get call and passed as adjacent arguments.
   */
  private final Provider<IsRtfComposerVisibleUseCase> isRtfComposerVisibleUseCaseProvider;

  private final Provider<UpdateSettingUseCase> updateSettingUseCaseProvider;

  private final Provider<OpenLinkUseCase> openLinkUseCaseProvider;

  private final Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider;

  private final Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider;

  /**
   * LoadingChatMonitor and LoadingInboxMonitor, three fields below, both come from the sync
   * workers package. They are distinct types, so their separate positions cannot be swapped
   * unnoticed.
   */
  private final Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  /**
   * ReplyingStateManager comes from the chat utils package and is not a use case. Each get call
   * passes ChatViewModel whatever instance this provider returns.
   */
  private final Provider<ReplyingStateManager> replyingStateManagerProvider;

  private final Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

  /**
   * ObserveChatsConnectionBarUseCase is imported from the inbox use case package. Here it is a
   * plain constructor dependency of the chat view model, like the chat details use cases.
   */
  private final Provider<ObserveChatsConnectionBarUseCase> observeChatsConnectionBarUseCaseProvider;

  /**
   * AppLifecycleObserver comes from the SDK core lifecycle utilities. It is resolved through its
   * provider each time a ChatViewModel is built, as every other dependency is.
   */
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<ShowGalleryUseCase> showGalleryUseCaseProvider;

  /**
   * The field name omits the UseCase suffix, but the value is a GetChatCallConfigurationUseCase
   * from the chat details package. It fills the getChatCallConfigurationUseCase argument.
   */
  private final Provider<GetChatCallConfigurationUseCase> getChatCallConfigurationProvider;

  /**
   * FeatureFlags is the last dependency, the sixty-fourth, in every parameter list. Any new
   * dependency must take the same position in the constructor, create, get and newInstance so that
   * all four stay aligned with ChatViewModel.
   */
  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Stores the 64 providers without resolving any of them, so building the factory triggers no
   * dependency construction. No argument is checked for null, so a null provider only surfaces as
   * a NullPointerException when get later calls it.
   */
  public ChatViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MentionSuggestionsChildViewModel.Provider> mentionSuggestionsChildViewModelProvider,
      Provider<TypingMentionChildViewModel.Provider> typingMentionChildViewModelProvider,
      Provider<ChatMetaLookupUseCase.Provider> chatMetaLookupUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider,
      Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider,
      Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider,
      Provider<ResendMessageDialogUseCase> resendMessageDialogUseCaseProvider,
      Provider<ResendMessagesUseCase> resendMessageUseCaseProvider,
      Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider,
      Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider,
      Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider,
      Provider<TrackChatOpenedUseCase> trackChatOpenedUseCaseProvider,
      Provider<TrackInChatVideoPlayedUseCase> trackInChatVideoPlayedUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<UserTypingUseCase> userTypingUseCaseProvider,
      Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider,
      Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider,
      Provider<LoadMessageDraftUseCase> loadMessageDraftUseCaseProvider,
      Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider,
      Provider<FloatingDateUseCase> floatingDateUseCaseProvider,
      Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider,
      Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider,
      Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider,
      Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<ProgressBarUseCase> progressBarUseCaseProvider,
      Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<LocalPlayerUseCase> voiceRecordingPlayerUseCaseProvider,
      Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider,
      Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider,
      Provider<OpenFileWhenDownloadedUseCase> openFileWhenDownloadedUseCaseProvider,
      Provider<OnFilesPickedUseCase> onFilesPickedUseCaseProvider,
      Provider<CreateTaskLinkUseCase> createTaskLinkUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<EmojiConverter> emojiConverterProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider,
      Provider<OnMentionClickedUseCase> onMentionClickedUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<TrackChatMessageToTaskClickedUseCase> trackChatMessageToTaskClickedUseCaseProvider,
      Provider<RemoveMessageTranslationUseCase> removeMessageTranslationUseCaseProvider,
      Provider<TranslationConsentUseCase> translationConsentUseCaseProvider,
      Provider<IsRtfComposerVisibleUseCase> isRtfComposerVisibleUseCaseProvider,
      Provider<UpdateSettingUseCase> updateSettingUseCaseProvider,
      Provider<OpenLinkUseCase> openLinkUseCaseProvider,
      Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider,
      Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider,
      Provider<ObserveChatsConnectionBarUseCase> observeChatsConnectionBarUseCaseProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<ShowGalleryUseCase> showGalleryUseCaseProvider,
      Provider<GetChatCallConfigurationUseCase> getChatCallConfigurationProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    // These assignments copy references only. The providers stay shared with whoever passed them
    // in, and their get methods run only from this class's get.
    this.applicationProvider = applicationProvider;
    this.mentionSuggestionsChildViewModelProvider = mentionSuggestionsChildViewModelProvider;
    this.typingMentionChildViewModelProvider = typingMentionChildViewModelProvider;
    this.chatMetaLookupUseCaseProvider = chatMetaLookupUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.sendFileMessagesUseCaseProvider = sendFileMessagesUseCaseProvider;
    this.markMessagesAsReadUseCaseProvider = markMessagesAsReadUseCaseProvider;
    this.refetchOwnMessagesUseCaseProvider = refetchOwnMessagesUseCaseProvider;
    this.messageLongPressedUseCaseProvider = messageLongPressedUseCaseProvider;
    this.resendMessageDialogUseCaseProvider = resendMessageDialogUseCaseProvider;
    this.resendMessageUseCaseProvider = resendMessageUseCaseProvider;
    this.cancelMessageSendingUseCaseProvider = cancelMessageSendingUseCaseProvider;
    this.checkFailedMessagesUseCaseProvider = checkFailedMessagesUseCaseProvider;
    this.trackMessageReceiptsOpenedUseCaseProvider = trackMessageReceiptsOpenedUseCaseProvider;
    this.trackChatOpenedUseCaseProvider = trackChatOpenedUseCaseProvider;
    this.trackInChatVideoPlayedUseCaseProvider = trackInChatVideoPlayedUseCaseProvider;
    this.removedFromChatUseCaseProvider = removedFromChatUseCaseProvider;
    this.userTypingUseCaseProvider = userTypingUseCaseProvider;
    this.chatMessagesUseCaseProvider = chatMessagesUseCaseProvider;
    this.hasUnreadMessagesUseCaseProvider = hasUnreadMessagesUseCaseProvider;
    this.loadMessageDraftUseCaseProvider = loadMessageDraftUseCaseProvider;
    this.storeMessageDraftUseCaseProvider = storeMessageDraftUseCaseProvider;
    this.floatingDateUseCaseProvider = floatingDateUseCaseProvider;
    this.chatBootstrappingUseCaseProvider = chatBootstrappingUseCaseProvider;
    this.attachmentTypeOptionsUseCaseProvider = attachmentTypeOptionsUseCaseProvider;
    this.determineMessageBarStateUseCaseProvider = determineMessageBarStateUseCaseProvider;
    this.customKeyboardOptionSelectedUseCaseProvider = customKeyboardOptionSelectedUseCaseProvider;
    this.archiveChatUseCaseProvider = archiveChatUseCaseProvider;
    this.progressBarUseCaseProvider = progressBarUseCaseProvider;
    this.audioRecorderUseCaseProvider = audioRecorderUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    // Stores the LocalPlayerUseCase provider under the voiceRecordingPlayer name. Counting from
    // the Application argument as first, get reads this field for the thirty-fifth argument.
    this.voiceRecordingPlayerUseCaseProvider = voiceRecordingPlayerUseCaseProvider;
    this.messagesPlayerUseCaseProvider = messagesPlayerUseCaseProvider;
    this.fileAttachmentClickedUseCaseProvider = fileAttachmentClickedUseCaseProvider;
    this.openFileWhenDownloadedUseCaseProvider = openFileWhenDownloadedUseCaseProvider;
    this.onFilesPickedUseCaseProvider = onFilesPickedUseCaseProvider;
    this.createTaskLinkUseCaseProvider = createTaskLinkUseCaseProvider;
    this.messageLengthValidatorProvider = messageLengthValidatorProvider;
    this.emojiConverterProvider = emojiConverterProvider;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
    this.deleteMessageDialogUseCaseProvider = deleteMessageDialogUseCaseProvider;
    this.onMentionClickedUseCaseProvider = onMentionClickedUseCaseProvider;
    this.showProfileUseCaseProvider = showProfileUseCaseProvider;
    this.translateMessageUseCaseProvider = translateMessageUseCaseProvider;
    this.trackChatMessageToTaskClickedUseCaseProvider = trackChatMessageToTaskClickedUseCaseProvider;
    this.removeMessageTranslationUseCaseProvider = removeMessageTranslationUseCaseProvider;
    this.translationConsentUseCaseProvider = translationConsentUseCaseProvider;
    this.isRtfComposerVisibleUseCaseProvider = isRtfComposerVisibleUseCaseProvider;
    this.updateSettingUseCaseProvider = updateSettingUseCaseProvider;
    this.openLinkUseCaseProvider = openLinkUseCaseProvider;
    this.trackContentSharedIntoChatUseCaseProvider = trackContentSharedIntoChatUseCaseProvider;
    this.canShareFilesUseCaseProvider = canShareFilesUseCaseProvider;
    this.loadingChatMonitorProvider = loadingChatMonitorProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.replyingStateManagerProvider = replyingStateManagerProvider;
    this.loadingInboxMonitorProvider = loadingInboxMonitorProvider;
    this.observeChatsConnectionBarUseCaseProvider = observeChatsConnectionBarUseCaseProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.showGalleryUseCaseProvider = showGalleryUseCaseProvider;
    this.getChatCallConfigurationProvider = getChatCallConfigurationProvider;
    // After this last assignment every field is set. Because the fields are final, the set of
    // providers cannot change for the life of the factory.
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Resolves every provider and constructs a fresh ChatViewModel on each call. Whether the
   * dependencies themselves are shared between calls depends on each supplied provider, not on
   * this method.
   */
  @Override
  public ChatViewModel get() {
    // Arguments are evaluated left to right, so the providers run in field order. If one throws,
    // later providers are not called and no ChatViewModel is created. For example, a failure in
    // sendMessageUseCaseProvider, the eighth argument, happens after only the first seven get
    // calls have completed.
    return newInstance(applicationProvider.get(), mentionSuggestionsChildViewModelProvider.get(), typingMentionChildViewModelProvider.get(), chatMetaLookupUseCaseProvider.get(), preferencesProvider.get(), permissionCheckerProvider.get(), xmppConnectionMonitorProvider.get(), sendMessageUseCaseProvider.get(), sendFileMessagesUseCaseProvider.get(), markMessagesAsReadUseCaseProvider.get(), refetchOwnMessagesUseCaseProvider.get(), messageLongPressedUseCaseProvider.get(), resendMessageDialogUseCaseProvider.get(), resendMessageUseCaseProvider.get(), cancelMessageSendingUseCaseProvider.get(), checkFailedMessagesUseCaseProvider.get(), trackMessageReceiptsOpenedUseCaseProvider.get(), trackChatOpenedUseCaseProvider.get(), trackInChatVideoPlayedUseCaseProvider.get(), removedFromChatUseCaseProvider.get(), userTypingUseCaseProvider.get(), chatMessagesUseCaseProvider.get(), hasUnreadMessagesUseCaseProvider.get(), loadMessageDraftUseCaseProvider.get(), storeMessageDraftUseCaseProvider.get(), floatingDateUseCaseProvider.get(), chatBootstrappingUseCaseProvider.get(), attachmentTypeOptionsUseCaseProvider.get(), determineMessageBarStateUseCaseProvider.get(), customKeyboardOptionSelectedUseCaseProvider.get(), archiveChatUseCaseProvider.get(), progressBarUseCaseProvider.get(), audioRecorderUseCaseProvider.get(), fileUploadUseCaseProvider.get(), voiceRecordingPlayerUseCaseProvider.get(), messagesPlayerUseCaseProvider.get(), fileAttachmentClickedUseCaseProvider.get(), openFileWhenDownloadedUseCaseProvider.get(), onFilesPickedUseCaseProvider.get(), createTaskLinkUseCaseProvider.get(), messageLengthValidatorProvider.get(), emojiConverterProvider.get(), deleteMessageUseCaseProvider.get(), deleteMessageDialogUseCaseProvider.get(), onMentionClickedUseCaseProvider.get(), showProfileUseCaseProvider.get(), translateMessageUseCaseProvider.get(), trackChatMessageToTaskClickedUseCaseProvider.get(), removeMessageTranslationUseCaseProvider.get(), translationConsentUseCaseProvider.get(), isRtfComposerVisibleUseCaseProvider.get(), updateSettingUseCaseProvider.get(), openLinkUseCaseProvider.get(), trackContentSharedIntoChatUseCaseProvider.get(), canShareFilesUseCaseProvider.get(), loadingChatMonitorProvider.get(), chatAnalyticsProvider.get(), replyingStateManagerProvider.get(), loadingInboxMonitorProvider.get(), observeChatsConnectionBarUseCaseProvider.get(), appLifecycleObserverProvider.get(), showGalleryUseCaseProvider.get(), getChatCallConfigurationProvider.get(), featureFlagsProvider.get());
  }

  /**
   * A static entry point equivalent to calling the constructor. It adds no checks or caching, so
   * the returned factory behaves exactly like one built with new.
   */
  public static ChatViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MentionSuggestionsChildViewModel.Provider> mentionSuggestionsChildViewModelProvider,
      Provider<TypingMentionChildViewModel.Provider> typingMentionChildViewModelProvider,
      Provider<ChatMetaLookupUseCase.Provider> chatMetaLookupUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider,
      Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider,
      Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider,
      Provider<ResendMessageDialogUseCase> resendMessageDialogUseCaseProvider,
      Provider<ResendMessagesUseCase> resendMessageUseCaseProvider,
      Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider,
      Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider,
      Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider,
      Provider<TrackChatOpenedUseCase> trackChatOpenedUseCaseProvider,
      Provider<TrackInChatVideoPlayedUseCase> trackInChatVideoPlayedUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<UserTypingUseCase> userTypingUseCaseProvider,
      Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider,
      Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider,
      Provider<LoadMessageDraftUseCase> loadMessageDraftUseCaseProvider,
      Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider,
      Provider<FloatingDateUseCase> floatingDateUseCaseProvider,
      Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider,
      Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider,
      Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider,
      Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<ProgressBarUseCase> progressBarUseCaseProvider,
      Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<LocalPlayerUseCase> voiceRecordingPlayerUseCaseProvider,
      Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider,
      Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider,
      Provider<OpenFileWhenDownloadedUseCase> openFileWhenDownloadedUseCaseProvider,
      Provider<OnFilesPickedUseCase> onFilesPickedUseCaseProvider,
      Provider<CreateTaskLinkUseCase> createTaskLinkUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<EmojiConverter> emojiConverterProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider,
      Provider<OnMentionClickedUseCase> onMentionClickedUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<TrackChatMessageToTaskClickedUseCase> trackChatMessageToTaskClickedUseCaseProvider,
      Provider<RemoveMessageTranslationUseCase> removeMessageTranslationUseCaseProvider,
      Provider<TranslationConsentUseCase> translationConsentUseCaseProvider,
      Provider<IsRtfComposerVisibleUseCase> isRtfComposerVisibleUseCaseProvider,
      Provider<UpdateSettingUseCase> updateSettingUseCaseProvider,
      Provider<OpenLinkUseCase> openLinkUseCaseProvider,
      Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider,
      Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider,
      Provider<ObserveChatsConnectionBarUseCase> observeChatsConnectionBarUseCaseProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<ShowGalleryUseCase> showGalleryUseCaseProvider,
      Provider<GetChatCallConfigurationUseCase> getChatCallConfigurationProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    // Passes the providers through in the order they were received. Since every parameter type
    // differs, a swapped pair here fails to compile rather than wiring one dependency's provider
    // into another's slot.
    return new ChatViewModel_Factory(applicationProvider, mentionSuggestionsChildViewModelProvider, typingMentionChildViewModelProvider, chatMetaLookupUseCaseProvider, preferencesProvider, permissionCheckerProvider, xmppConnectionMonitorProvider, sendMessageUseCaseProvider, sendFileMessagesUseCaseProvider, markMessagesAsReadUseCaseProvider, refetchOwnMessagesUseCaseProvider, messageLongPressedUseCaseProvider, resendMessageDialogUseCaseProvider, resendMessageUseCaseProvider, cancelMessageSendingUseCaseProvider, checkFailedMessagesUseCaseProvider, trackMessageReceiptsOpenedUseCaseProvider, trackChatOpenedUseCaseProvider, trackInChatVideoPlayedUseCaseProvider, removedFromChatUseCaseProvider, userTypingUseCaseProvider, chatMessagesUseCaseProvider, hasUnreadMessagesUseCaseProvider, loadMessageDraftUseCaseProvider, storeMessageDraftUseCaseProvider, floatingDateUseCaseProvider, chatBootstrappingUseCaseProvider, attachmentTypeOptionsUseCaseProvider, determineMessageBarStateUseCaseProvider, customKeyboardOptionSelectedUseCaseProvider, archiveChatUseCaseProvider, progressBarUseCaseProvider, audioRecorderUseCaseProvider, fileUploadUseCaseProvider, voiceRecordingPlayerUseCaseProvider, messagesPlayerUseCaseProvider, fileAttachmentClickedUseCaseProvider, openFileWhenDownloadedUseCaseProvider, onFilesPickedUseCaseProvider, createTaskLinkUseCaseProvider, messageLengthValidatorProvider, emojiConverterProvider, deleteMessageUseCaseProvider, deleteMessageDialogUseCaseProvider, onMentionClickedUseCaseProvider, showProfileUseCaseProvider, translateMessageUseCaseProvider, trackChatMessageToTaskClickedUseCaseProvider, removeMessageTranslationUseCaseProvider, translationConsentUseCaseProvider, isRtfComposerVisibleUseCaseProvider, updateSettingUseCaseProvider, openLinkUseCaseProvider, trackContentSharedIntoChatUseCaseProvider, canShareFilesUseCaseProvider, loadingChatMonitorProvider, chatAnalyticsProvider, replyingStateManagerProvider, loadingInboxMonitorProvider, observeChatsConnectionBarUseCaseProvider, appLifecycleObserverProvider, showGalleryUseCaseProvider, getChatCallConfigurationProvider, featureFlagsProvider);
  }

  /**
   * Builds a ChatViewModel from already resolved instances, so a caller holding concrete objects
   * does not need to wrap each one in a Provider. get delegates here, which keeps the construction
   * call in one place.
   */
  public static ChatViewModel newInstance(Application application,
      MentionSuggestionsChildViewModel.Provider mentionSuggestionsChildViewModelProvider,
      TypingMentionChildViewModel.Provider typingMentionChildViewModelProvider,
      ChatMetaLookupUseCase.Provider chatMetaLookupUseCaseProvider, UserPreferences preferences,
      PermissionChecker permissionChecker, XMPPConnectionMonitorType xmppConnectionMonitor,
      SendMessageUseCase sendMessageUseCase, SendFileMessagesUseCase sendFileMessagesUseCase,
      MarkMessagesAsReadUseCase markMessagesAsReadUseCase,
      RefetchOwnMessagesUseCase refetchOwnMessagesUseCase,
      MessageLongPressedUseCase messageLongPressedUseCase,
      ResendMessageDialogUseCase resendMessageDialogUseCase,
      ResendMessagesUseCase resendMessageUseCase,
      CancelMessageSendingUseCase cancelMessageSendingUseCase,
      CheckFailedMessagesUseCase checkFailedMessagesUseCase,
      TrackMessageReceiptsOpenedUseCase trackMessageReceiptsOpenedUseCase,
      TrackChatOpenedUseCase trackChatOpenedUseCase,
      TrackInChatVideoPlayedUseCase trackInChatVideoPlayedUseCase,
      RemovedFromChatUseCase removedFromChatUseCase, UserTypingUseCase userTypingUseCase,
      ChatMessagesUseCase chatMessagesUseCase, HasUnreadMessagesUseCase hasUnreadMessagesUseCase,
      LoadMessageDraftUseCase loadMessageDraftUseCase,
      StoreMessageDraftUseCase storeMessageDraftUseCase, FloatingDateUseCase floatingDateUseCase,
      ChatBootstrappingUseCase chatBootstrappingUseCase,
      AttachmentTypeOptionsUseCase attachmentTypeOptionsUseCase,
      DetermineMessageBarStateUseCase determineMessageBarStateUseCase,
      CustomKeyboardOptionSelectedUseCase customKeyboardOptionSelectedUseCase,
      ArchiveChatUseCase archiveChatUseCase, ProgressBarUseCase progressBarUseCase,
      AudioRecorderUseCase audioRecorderUseCase, FileUploadUseCase fileUploadUseCase,
      LocalPlayerUseCase voiceRecordingPlayerUseCase,
      MessagesPlayerUseCase messagesPlayerUseCase,
      FileAttachmentClickedUseCase fileAttachmentClickedUseCase,
      OpenFileWhenDownloadedUseCase openFileWhenDownloadedUseCase,
      OnFilesPickedUseCase onFilesPickedUseCase, CreateTaskLinkUseCase createTaskLinkUseCase,
      MessageLengthValidator messageLengthValidator, EmojiConverter emojiConverter,
      DeleteMessageUseCase deleteMessageUseCase,
      DeleteMessageDialogUseCase deleteMessageDialogUseCase,
      OnMentionClickedUseCase onMentionClickedUseCase, ShowProfileUseCase showProfileUseCase,
      TranslateMessageUseCase translateMessageUseCase,
      TrackChatMessageToTaskClickedUseCase trackChatMessageToTaskClickedUseCase,
      RemoveMessageTranslationUseCase removeMessageTranslationUseCase,
      TranslationConsentUseCase translationConsentUseCase,
      IsRtfComposerVisibleUseCase isRtfComposerVisibleUseCase,
      UpdateSettingUseCase updateSettingUseCase, OpenLinkUseCase openLinkUseCase,
      TrackContentSharedIntoChatUseCase trackContentSharedIntoChatUseCase,
      CanShareFilesUseCase canShareFilesUseCase, LoadingChatMonitor loadingChatMonitor,
      ChatAnalytics chatAnalytics, ReplyingStateManager replyingStateManager,
      LoadingInboxMonitor loadingInboxMonitor,
      ObserveChatsConnectionBarUseCase observeChatsConnectionBarUseCase,
      AppLifecycleObserver appLifecycleObserver, ShowGalleryUseCase showGalleryUseCase,
      GetChatCallConfigurationUseCase getChatCallConfigurationUseCase, FeatureFlags featureFlags) {
    // Forwards all 64 arguments unchanged to the ChatViewModel constructor. This method does no
    // validation of its own and simply returns the new object, so null or unusual arguments reach
    // ChatViewModel as given.
    return new ChatViewModel(application, mentionSuggestionsChildViewModelProvider, typingMentionChildViewModelProvider, chatMetaLookupUseCaseProvider, preferences, permissionChecker, xmppConnectionMonitor, sendMessageUseCase, sendFileMessagesUseCase, markMessagesAsReadUseCase, refetchOwnMessagesUseCase, messageLongPressedUseCase, resendMessageDialogUseCase, resendMessageUseCase, cancelMessageSendingUseCase, checkFailedMessagesUseCase, trackMessageReceiptsOpenedUseCase, trackChatOpenedUseCase, trackInChatVideoPlayedUseCase, removedFromChatUseCase, userTypingUseCase, chatMessagesUseCase, hasUnreadMessagesUseCase, loadMessageDraftUseCase, storeMessageDraftUseCase, floatingDateUseCase, chatBootstrappingUseCase, attachmentTypeOptionsUseCase, determineMessageBarStateUseCase, customKeyboardOptionSelectedUseCase, archiveChatUseCase, progressBarUseCase, audioRecorderUseCase, fileUploadUseCase, voiceRecordingPlayerUseCase, messagesPlayerUseCase, fileAttachmentClickedUseCase, openFileWhenDownloadedUseCase, onFilesPickedUseCase, createTaskLinkUseCase, messageLengthValidator, emojiConverter, deleteMessageUseCase, deleteMessageDialogUseCase, onMentionClickedUseCase, showProfileUseCase, translateMessageUseCase, trackChatMessageToTaskClickedUseCase, removeMessageTranslationUseCase, translationConsentUseCase, isRtfComposerVisibleUseCase, updateSettingUseCase, openLinkUseCase, trackContentSharedIntoChatUseCase, canShareFilesUseCase, loadingChatMonitor, chatAnalytics, replyingStateManager, loadingInboxMonitor, observeChatsConnectionBarUseCase, appLifecycleObserver, showGalleryUseCase, getChatCallConfigurationUseCase, featureFlags);
  }
}
