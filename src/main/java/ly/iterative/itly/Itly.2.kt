package ly.iterative.itly

import ly.iterative.itly.android.IItly

// Analytics facade: forwards calls to the underlying SDK instance and sends typed events through track.
object Itly : IItly {

    /**
     * Single underlying SDK instance shared by every call on this object; all methods only
     * delegate to it, so any configuration or lifecycle handling happens on that instance, not
     * here.
     */
    private val itly = ly.iterative.itly.android.Itly()

    fun alias(userId: String, previousId: String? = null) {
        // previousId defaults to null, so callers that only know the new user id can omit it; both
        // values are passed through unchanged.
        itly.alias(userId, previousId)
    }

    fun identify(userId: String?) {
        val properties = Identify()
        // userId is nullable here while alias and group require non-null ids, so an identify call
        // can be made before a user id is known; the properties object is always a fresh, empty
        // Identify.
        itly.identify(userId, properties)
    }

    fun group(groupId: String) {
        val properties = Group()
        // A new Group properties object is built on every call, so no state carries over between
        // successive group calls.
        itly.group(groupId, properties)
    }

    fun accountViewAddAnotherAccountClicked() {
        // Events without properties are still created as new instances on each call before being
        // tracked.
        val event = AccountViewAddAnotherAccountClicked()
        track(event)
    }

    fun accountViewLogOutClicked() {
        val event = AccountViewLogOutClicked()
        track(event)
    }

    fun accountViewMyCompanyIdClicked() {
        val event = AccountViewMyCompanyIdClicked()
        track(event)
    }

    fun accountViewProfileClicked() {
        val event = AccountViewProfileClicked()
        track(event)
    }

    fun accountViewSettingsClicked() {
        val event = AccountViewSettingsClicked()
        track(event)
    }

    fun appResumed(
        allAccountsTenantDomains: Array<String>,
        beekeeperDeviceId: String,
        hasNotificationsEnabled: Boolean,
        numberOfAccounts: Int,
        hasAllNotificationCategoriesEnabled: Boolean? = null
    ) {
        // Argument order must match the AppResumed constructor exactly, since the values are
        // passed positionally; hasAllNotificationCategoriesEnabled is optional and stays null when
        // the caller omits it.
        val event = AppResumed(
            allAccountsTenantDomains,
            beekeeperDeviceId,
            hasNotificationsEnabled,
            numberOfAccounts,
            hasAllNotificationCategoriesEnabled
        )
        // Every typed event is handed to track, which is reached through the IItly interface this
        // object implements.
        track(event)
    }

    fun appUnlockWithBiometricFailed(type: AppUnlockWithBiometricFailed.Type) {
        val event = AppUnlockWithBiometricFailed(type)
        track(event)
    }

    /**
     * attempt is a Double rather than an Int, so the event property is typed as a number and
     * callers pass counts such as 1.0 or 2.0.
     */
    fun appUnlockWithPinCodeFailed(attempt: Double) {
        val event = AppUnlockWithPinCodeFailed(attempt)
        track(event)
    }

    fun appUnlockedWithBiometric(type: AppUnlockedWithBiometric.Type) {
        val event = AppUnlockedWithBiometric(type)
        track(event)
    }

    fun appUnlockedWithPinCode() {
        val event = AppUnlockedWithPinCode()
        track(event)
    }

    fun biometricDisabled(type: BiometricDisabled.Type) {
        val event = BiometricDisabled(type)
        track(event)
    }

    fun biometricEnabled(type: BiometricEnabled.Type) {
        val event = BiometricEnabled(type)
        track(event)
    }

    fun biometricNotSetUp(type: BiometricNotSetUp.Type) {
        val event = BiometricNotSetUp(type)
        track(event)
    }

    fun biometricSetUp(type: BiometricSetUp.Type) {
        val event = BiometricSetUp(type)
        track(event)
    }

    fun biometricUnlockCancelled(type: BiometricUnlockCancelled.Type) {
        val event = BiometricUnlockCancelled(type)
        track(event)
    }

    fun chatArchived(
        chatVersion: ChatArchived.ChatVersion,
        triggeredFrom: ChatArchived.TriggeredFrom
    ) {
        // Both enum arguments are required, so a chat archive cannot be tracked without stating
        // the chat version and where the action was triggered from.
        val event = ChatArchived(chatVersion, triggeredFrom)
        track(event)
    }

    fun chatClaimAdminRightsClicked(
        chatVersion: ChatClaimAdminRightsClicked.ChatVersion,
        conversationType: ChatClaimAdminRightsClicked.ConversationType
    ) {
        val event = ChatClaimAdminRightsClicked(chatVersion, conversationType)
        track(event)
    }

    fun chatCreated(
        chatVersion: ChatCreated.ChatVersion,
        conversationType: ChatCreated.ConversationType
    ) {
        val event = ChatCreated(chatVersion, conversationType)
        track(event)
    }

    fun chatFiltersApplied(chatFilters: Array<String>, isFreeText: Boolean) {
        // chatFilters may be an empty array when no filter is selected; it is passed through as
        // is, alongside the free-text flag.
        val event = ChatFiltersApplied(chatFilters, isFreeText)
        track(event)
    }

    fun chatInfoWindowOpened(
        admin: Boolean,
        chatVersion: ChatInfoWindowOpened.ChatVersion,
        openedFrom: ChatInfoWindowOpened.OpenedFrom
    ) {
        val event = ChatInfoWindowOpened(admin, chatVersion, openedFrom)
        track(event)
    }

    fun chatMentionClicked(
        conversationType: ChatMentionClicked.ConversationType,
        mentionType: ChatMentionClicked.MentionType
    ) {
        val event = ChatMentionClicked(conversationType, mentionType)
        track(event)
    }

    fun chatMentionSent(
        conversationType: ChatMentionSent.ConversationType,
        mentionType: ChatMentionSent.MentionType
    ) {
        val event = ChatMentionSent(conversationType, mentionType)
        track(event)
    }

    fun chatMessageContextMenuOpened(
        admin: Boolean,
        bodyLength: Int,
        chatId: String,
        chatVersion: ChatMessageContextMenuOpened.ChatVersion,
        chatsFormattingAdded: ChatMessageContextMenuOpened.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageContextMenuOpened.ConversationType,
        isMessageSender: Boolean,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        openMethod: ChatMessageContextMenuOpened.OpenMethod,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // Positional arguments must line up with the ChatMessageContextMenuOpened constructor;
        // swapping two adjacent Boolean flags such as containsFile and containsImage would still
        // compile but record the wrong values. campaignId, mediaId and surveyId stay null unless
        // the message relates to them.
        val event = ChatMessageContextMenuOpened(
            admin,
            bodyLength,
            chatId,
            chatVersion,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isMessageSender,
            isReply,
            linkCount,
            muted,
            openMethod,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

    fun chatMessageDeleted(
        admin: Boolean,
        age: Int,
        bodyLength: Int,
        chatId: String,
        chatVersion: ChatMessageDeleted.ChatVersion,
        chatsFormattingAdded: ChatMessageDeleted.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageDeleted.ConversationType,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // Unlike the other message events, this one also carries age, placed second right after
        // admin; openMethod and isMessageSender are not part of it. The three optional ids default
        // to null.
        val event = ChatMessageDeleted(
            admin,
            age,
            bodyLength,
            chatId,
            chatVersion,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isReply,
            linkCount,
            muted,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

    fun chatMessageMessageReceiptsOpened(
        admin: Boolean,
        bodyLength: Int,
        chatId: String,
        chatVersion: ChatMessageMessageReceiptsOpened.ChatVersion,
        chatsFormattingAdded: ChatMessageMessageReceiptsOpened.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageMessageReceiptsOpened.ConversationType,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // Same field set as ChatMessageSent, passed in the same positional order, so keep both
        // lists aligned with their constructors when a property is added.
        val event = ChatMessageMessageReceiptsOpened(
            admin,
            bodyLength,
            chatId,
            chatVersion,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isReply,
            linkCount,
            muted,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

    fun chatMessageRead(
        admin: Boolean,
        bodyLength: Int,
        chatId: String,
        chatsFormattingAdded: ChatMessageRead.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageRead.ConversationType,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // This event has no chatVersion parameter, so chatsFormattingAdded follows chatId
        // directly; copying an argument list from a sibling event without removing chatVersion
        // would shift every later value.
        val event = ChatMessageRead(
            admin,
            bodyLength,
            chatId,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isReply,
            linkCount,
            muted,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

    fun chatMessageReplyClicked() {
        val event = ChatMessageReplyClicked()
        track(event)
    }

    fun chatMessageSent(
        admin: Boolean,
        bodyLength: Int,
        chatId: String,
        chatVersion: ChatMessageSent.ChatVersion,
        chatsFormattingAdded: ChatMessageSent.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageSent.ConversationType,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // Positional order must match the ChatMessageSent constructor; the Boolean flags are easy
        // to misplace because the compiler cannot tell them apart. Optional campaignId, mediaId
        // and surveyId remain null when omitted.
        val event = ChatMessageSent(
            admin,
            bodyLength,
            chatId,
            chatVersion,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isReply,
            linkCount,
            muted,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

}
