package ly.iterative.itly

import ly.iterative.itly.android.IItly

/**
 * Every public method here follows one pattern: it builds a single event object from its arguments
 * and hands it to track, once per call, with no checks, defaults beyond null, or branching. Keep
 * new events in the same shape so call sites stay uniform.
 */
class Itly : IItly {

  /**
   * A user has clicked to turn a chat message into a task
   */
  fun chatMessageToTaskClicked(
    admin: Boolean,
    bodyLength: Int,
    chatId: String,
    chatVersion: ChatMessageToTaskClicked.ChatVersion,
    chatsFormattingAdded: ChatMessageToTaskClicked.ChatsFormattingAdded,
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
    conversationType: ChatMessageToTaskClicked.ConversationType,
    isReply: Boolean,
    linkCount: Int,
    muted: Boolean,
    campaignId: Int? = null,
    mediaId: String? = null,
    surveyId: Double? = null,
  ) {
    // Arguments are passed by name, mapping each camelCase parameter to the snake_case field of
    // the event. Named arguments keep this safe if the event's constructor reorders its fields. A
    // renamed field fails to compile rather than silently shifting values. chatsFormattingType is
    // handed over as the same array reference and is not copied here, so a caller that mutates the
    // array afterwards changes what the event holds. campaignId, mediaId and surveyId default to
    // null and are forwarded as null when omitted.
    track(
        ChatMessageToTaskClicked(
            admin = admin,
            body_length = bodyLength,
            chat_id = chatId,
            chat_version = chatVersion,
            chats_formatting_added = chatsFormattingAdded,
            chats_formatting_type = chatsFormattingType,
            contains_all_mention = containsAllMention,
            contains_attached_video = containsAttachedVideo,
            contains_chat_non_member_mention = containsChatNonMemberMention,
            contains_embedded_video = containsEmbeddedVideo,
            contains_file = containsFile,
            contains_image = containsImage,
            contains_individual_mention = containsIndividualMention,
            contains_mention = containsMention,
            contains_voice_recording = containsVoiceRecording,
            conversation_type = conversationType,
            is_reply = isReply,
            link_count = linkCount,
            muted = muted,
            campaign_id = campaignId,
            media_id = mediaId,
            survey_id = surveyId
        )
        )
  }

  /**
   * A user has triggered message translation
   */
  fun chatMessageTranslated(
    admin: Boolean,
    bodyLength: Int,
    chatId: String,
    chatVersion: ChatMessageTranslated.ChatVersion,
    chatsFormattingAdded: ChatMessageTranslated.ChatsFormattingAdded,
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
    conversationType: ChatMessageTranslated.ConversationType,
    isMessageSender: Boolean,
    isReply: Boolean,
    linkCount: Int,
    muted: Boolean,
    targetLanguage: String,
    campaignId: Int? = null,
    mediaId: String? = null,
    surveyId: Double? = null,
  ) {
    // This has the same field set as chatMessageToTaskClicked plus isMessageSender and
    // targetLanguage. targetLanguage is forwarded as given, so an empty string reaches the event
    // unchanged. The enum parameters are the nested types of ChatMessageTranslated, not those of
    // the other chat events, so values cannot be passed across events without conversion.
    track(
        ChatMessageTranslated(
            admin = admin,
            body_length = bodyLength,
            chat_id = chatId,
            chat_version = chatVersion,
            chats_formatting_added = chatsFormattingAdded,
            chats_formatting_type = chatsFormattingType,
            contains_all_mention = containsAllMention,
            contains_attached_video = containsAttachedVideo,
            contains_chat_non_member_mention = containsChatNonMemberMention,
            contains_embedded_video = containsEmbeddedVideo,
            contains_file = containsFile,
            contains_image = containsImage,
            contains_individual_mention = containsIndividualMention,
            contains_mention = containsMention,
            contains_voice_recording = containsVoiceRecording,
            conversation_type = conversationType,
            is_message_sender = isMessageSender,
            is_reply = isReply,
            link_count = linkCount,
            muted = muted,
            target_language = targetLanguage,
            campaign_id = campaignId,
            media_id = mediaId,
            survey_id = surveyId
        )
        )
  }

  /**
   * A user has hidden a message's translation
   */
  fun chatMessageTranslationHidden(
    admin: Boolean,
    bodyLength: Int,
    chatId: String,
    chatVersion: ChatMessageTranslationHidden.ChatVersion,
    chatsFormattingAdded: ChatMessageTranslationHidden.ChatsFormattingAdded,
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
    conversationType: ChatMessageTranslationHidden.ConversationType,
    isMessageSender: Boolean,
    isReply: Boolean,
    linkCount: Int,
    muted: Boolean,
    targetLanguage: String,
    campaignId: Int? = null,
    mediaId: String? = null,
    surveyId: Double? = null,
  ) {
    // This carries exactly the same fields as chatMessageTranslated but builds a
    // ChatMessageTranslationHidden. A change to one of the two usually has to be mirrored in the
    // other to keep the pair comparable.
    track(
        ChatMessageTranslationHidden(
            admin = admin,
            body_length = bodyLength,
            chat_id = chatId,
            chat_version = chatVersion,
            chats_formatting_added = chatsFormattingAdded,
            chats_formatting_type = chatsFormattingType,
            contains_all_mention = containsAllMention,
            contains_attached_video = containsAttachedVideo,
            contains_chat_non_member_mention = containsChatNonMemberMention,
            contains_embedded_video = containsEmbeddedVideo,
            contains_file = containsFile,
            contains_image = containsImage,
            contains_individual_mention = containsIndividualMention,
            contains_mention = containsMention,
            contains_voice_recording = containsVoiceRecording,
            conversation_type = conversationType,
            is_message_sender = isMessageSender,
            is_reply = isReply,
            link_count = linkCount,
            muted = muted,
            target_language = targetLanguage,
            campaign_id = campaignId,
            media_id = mediaId,
            survey_id = surveyId
        )
        )
  }

  /**
   * A user has opened a chat
   */
  fun chatOpened(
    admin: Boolean,
    archived: Boolean,
    chatVersion: ChatOpened.ChatVersion,
    conversationType: ChatOpened.ConversationType,
    muted: Boolean,
    unread: Boolean,
  ) {
    // Every argument is required and none is nullable, so each call records all six flags.
    track(
        ChatOpened(
            admin = admin,
            archived = archived,
            chat_version = chatVersion,
            conversation_type = conversationType,
            muted = muted,
            unread = unread
        )
        )
  }

  /**
   * A user has created a comment
   */
  fun commentCreated(
    bodyLength: Int,
    commentContentType: CommentCreated.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postFormattingType: CommentCreated.PostFormattingType,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // CommentCreated is the only comment event here that carries postFormattingType.
    // imageExtension, imageRatio and imageSize stay null unless given, even when containsImage is
    // true; nothing here ties them together.
    track(
        CommentCreated(
            body_length = bodyLength,
            comment_content_type = commentContentType,
            comment_id = commentId,
            contains_image = containsImage,
            mention_count = mentionCount,
            post_formatting_type = postFormattingType,
            post_id = postId,
            stream_id = streamId,
            image_extension = imageExtension,
            image_ratio = imageRatio,
            image_size = imageSize
        )
        )
  }

  /**
   * A user has deleted a comment
   */
  fun commentDeleted(
    bodyLength: Int,
    commentContentType: CommentDeleted.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // The field set is identical to commentEdited, commentLiked, commentReported and
    // commentUnliked, each with its own nested CommentContentType. Adding a field to one of them
    // does not add it to the others.
    track(
        CommentDeleted(
            body_length = bodyLength,
            comment_content_type = commentContentType,
            comment_id = commentId,
            contains_image = containsImage,
            mention_count = mentionCount,
            post_id = postId,
            stream_id = streamId,
            image_extension = imageExtension,
            image_ratio = imageRatio,
            image_size = imageSize
        )
        )
  }

  /**
   * A user has edited a comment
   */
  fun commentEdited(
    bodyLength: Int,
    commentContentType: CommentEdited.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // The counts and ids are forwarded as is, with no range check, so zero or negative values
    // reach the event unchanged.
    track(
        CommentEdited(
            body_length = bodyLength,
            comment_content_type = commentContentType,
            comment_id = commentId,
            contains_image = containsImage,
            mention_count = mentionCount,
            post_id = postId,
            stream_id = streamId,
            image_extension = imageExtension,
            image_ratio = imageRatio,
            image_size = imageSize
        )
        )
  }

  /**
   * A user has clicked the comment image icon
   */
  fun commentImageIconClicked(streamId: Int, postId: Int? = null) {
    // postId is optional and defaults to null, unlike every other comment event here, where postId
    // is required.
    track(
        CommentImageIconClicked(
            stream_id = streamId,
            post_id = postId
        )
        )
  }

  /**
   * A user has liked a comment
   */
  fun commentLiked(
    bodyLength: Int,
    commentContentType: CommentLiked.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // This is forwarded as given. The image fields default to null independently of containsImage.
    track(
        CommentLiked(
            body_length = bodyLength,
            comment_content_type = commentContentType,
            comment_id = commentId,
            contains_image = containsImage,
            mention_count = mentionCount,
            post_id = postId,
            stream_id = streamId,
            image_extension = imageExtension,
            image_ratio = imageRatio,
            image_size = imageSize
        )
        )
  }

  /**
   * A user has reported a comment
   */
  fun commentReported(
    bodyLength: Int,
    commentContentType: CommentReported.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // This is forwarded as given. The image fields default to null independently of containsImage.
    track(
        CommentReported(
            body_length = bodyLength,
            comment_content_type = commentContentType,
            comment_id = commentId,
            contains_image = containsImage,
            mention_count = mentionCount,
            post_id = postId,
            stream_id = streamId,
            image_extension = imageExtension,
            image_ratio = imageRatio,
            image_size = imageSize
        )
        )
  }

  /**
   * A user has translated a comment
   */
  fun commentTranslated(
    bodyLength: Int,
    commentContentType: CommentTranslated.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    targetLanguage: String,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // This is the only comment event with targetLanguage, which is required and passed through
    // without validation.
    track(
        CommentTranslated(
            body_length = bodyLength,
            comment_content_type = commentContentType,
            comment_id = commentId,
            contains_image = containsImage,
            mention_count = mentionCount,
            post_id = postId,
            stream_id = streamId,
            target_language = targetLanguage,
            image_extension = imageExtension,
            image_ratio = imageRatio,
            image_size = imageSize
        )
        )
  }

  /**
   * A user has unliked a comment
   */
  fun commentUnliked(
    bodyLength: Int,
    commentContentType: CommentUnliked.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // This is forwarded as given. The image fields default to null independently of containsImage.
    track(
        CommentUnliked(
            body_length = bodyLength,
            comment_content_type = commentContentType,
            comment_id = commentId,
            contains_image = containsImage,
            mention_count = mentionCount,
            post_id = postId,
            stream_id = streamId,
            image_extension = imageExtension,
            image_ratio = imageRatio,
            image_size = imageSize
        )
        )
  }

  /**
   * A user has clicked on the account button on the Home Screen
   */
  fun homeScreenAccountButtonClicked() {
    // The event takes no properties; each call creates a fresh instance.
    track(HomeScreenAccountButtonClicked())
  }

  /**
   * A user has closed the Home Screen
   */
  fun homeScreenClosed() {
    track(HomeScreenClosed())
  }

  /**
   * A user has opened the Home Screen
   */
  fun homeScreenOpened() {
    track(HomeScreenOpened())
  }

  /**
   * A user has clicked on the profile on the Home Screen
   */
  fun homeScreenProfileClicked() {
    track(HomeScreenProfileClicked())
  }

  /**
   * A user has clicked the Search icon on the Home Screen
   */
  fun homeScreenSearchIconClicked() {
    track(HomeScreenSearchIconClicked())
  }

  /**
   * A user has closed the Home Screen V2
   */
  fun homeScreenV2Closed() {
    // This is separate from homeScreenClosed; the two are distinct event types and are never sent
    // together by this class.
    track(HomeScreenV2Closed())
  }

  /**
   * The Home Screen V2 has been initialized
   */
  fun homeScreenV2Initialized() {
    // The event takes no properties; each call creates a fresh instance.
    track(HomeScreenV2Initialized())
  }

  /**
   * A user has played an in-chat video
   */
  fun inChatVideoPlayed(
    chatId: String,
    conversationType: InChatVideoPlayed.ConversationType,
    isMessageSender: Boolean,
    videoLength: Int,
    videoSize: Int,
    mediaId: String? = null,
  ) {
    // videoLength and videoSize are Int and are passed through unchecked; mediaId defaults to
    // null.
    track(
        InChatVideoPlayed(
            chat_id = chatId,
            conversation_type = conversationType,
            is_message_sender = isMessageSender,
            video_length = videoLength,
            video_size = videoSize,
            media_id = mediaId
        )
        )
  }

  /**
   * A user has cancelled logging out
   */
  fun logOutPromptAborted() {
    // The event takes no properties; each call creates a fresh instance.
    track(LogOutPromptAborted())
  }

  /**
   * A user has confirmed logout
   */
  fun logOutPromptConfirmed() {
    track(LogOutPromptConfirmed())
  }

  /**
   * A user has clicked on Log Out in the menu
   */
  fun moreLogOutClicked() {
    track(MoreLogOutClicked())
  }

  /**
   * A user has clicked on My Company ID in the menu
   */
  fun moreMyCompanyIdClicked() {
    track(MoreMyCompanyIdClicked())
  }

  /**
   * A user has clicked on Settings in the menu
   */
  fun moreSettingsClicked() {
    track(MoreSettingsClicked())
  }

  /**
   * A user has clicked on User Directory in the menu
   */
  fun moreUserDirectoryClicked() {
    track(MoreUserDirectoryClicked())
  }

  /**
   * A user has clicked on Your Profile in the menu
   */
  fun moreYourProfileClicked() {
    track(MoreYourProfileClicked())
  }

  /**
   * A user has added another account
   */
  fun multiLoginAccountAdded(
    allAccountsTenantDomains: Array<String>,
    beekeeperDeviceId: String,
    hasAnotherAccountInThisTenant: Boolean,
    isFromTheSameTenant: Boolean,
    previousAccountDomain: String,
  ) {
    // allAccountsTenantDomains is passed as the same array reference, not copied. An empty array
    // is forwarded as empty.
    track(
        MultiLoginAccountAdded(
            all_accounts_tenant_domains = allAccountsTenantDomains,
            beekeeper_device_id = beekeeperDeviceId,
            has_another_account_in_this_tenant = hasAnotherAccountInThisTenant,
            is_from_the_same_tenant = isFromTheSameTenant,
            previous_account_domain = previousAccountDomain
        )
        )
  }

  /**
   * A user has switched accounts
   */
  fun multiLoginAccountSwitched(
    allAccountsTenantDomains: Array<String>,
    beekeeperDeviceId: String,
    isFromTheSameTenant: Boolean,
    previousAccountDomain: String,
  ) {
    // This carries the same fields as multiLoginAccountAdded except hasAnotherAccountInThisTenant.
    // The domains array is forwarded by reference.
    track(
        MultiLoginAccountSwitched(
            all_accounts_tenant_domains = allAccountsTenantDomains,
            beekeeper_device_id = beekeeperDeviceId,
            is_from_the_same_tenant = isFromTheSameTenant,
            previous_account_domain = previousAccountDomain
        )
        )
  }

}
