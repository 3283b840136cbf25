package ly.iterative.itly

import ly.iterative.itly.android.IItly

/**
 * The suppressions keep helpers that nothing calls yet from raising warnings. They also cover
 * parameters that are only forwarded to an event constructor.
 */
@Suppress("unused", "UNUSED_PARAMETER")
object Itly : IItly {
  /**
   * Every public method and the IItly overrides go through this single instance, so all events
   * share one queue and one lifecycle.
   */
  private val itly = ly.iterative.itly.android.Itly()

  /**
   * Arguments are passed to the event constructor positionally in this same order. When a property
   * is added to an event, the parameter has to be inserted at the matching position, or two values
   * of the same type, such as the many Int counts, can swap without a compile error.
   */
  fun postReactionsDisabled(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostReactionsDisabled.PostFormattingType, reactionCount: Int, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostReactionsDisabled(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, streamId, titleLength, videoCount, postId))
  }

  fun postReactionsEnabled(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostReactionsEnabled.PostFormattingType, reactionCount: Int, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostReactionsEnabled(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, streamId, titleLength, videoCount, postId))
  }

  /**
   * Unlike the reaction toggles above, this and the later post events also take reactionsLocked,
   * placed between reactionCount and streamId.
   */
  fun postRemovedFromFavorites(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostRemovedFromFavorites.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostRemovedFromFavorites(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  fun postReported(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostReported.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostReported(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  fun postSubscribed(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostSubscribed.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostSubscribed(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * targetLanguage is a free String that goes between streamId and titleLength. Its format is not
   * checked here.
   */
  fun postTranslated(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostTranslated.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, targetLanguage: String, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostTranslated(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, targetLanguage, titleLength, videoCount, postId))
  }

  fun postUnliked(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnliked.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUnliked(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  fun postUnpinned(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnpinned.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUnpinned(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * reactionEmoji and reactionEmojiName are both Strings and sit next to each other, so swapping
   * them still compiles.
   */
  fun postUnreacted(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnreacted.PostFormattingType, reactionCount: Int, reactionEmoji: String, reactionEmojiName: String, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUnreacted(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionEmoji, reactionEmojiName, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  fun postUnsubscribed(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnsubscribed.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUnsubscribed(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  fun postUrlCopied(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUrlCopied.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUrlCopied(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * postViewedIn is an enum nested in PostViewed, which limits callers to that event's own set of
   * values.
   */
  fun postViewed(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostViewed.PostFormattingType, postViewedIn: PostViewed.PostViewedIn, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostViewed(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, postViewedIn, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  fun postVotedOnPoll(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostVotedOnPoll.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostVotedOnPoll(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  fun profileEdited() {
    track(ProfileEdited())
  }

  fun profilePhotoUploaded() {
    track(ProfilePhotoUploaded())
  }

  fun profileQrLoginButtonClicked(user: ProfileQrLoginButtonClicked.User) {
    track(ProfileQrLoginButtonClicked(user))
  }

  fun pushNotificationClicked(beekeeperDeviceId: String, pushNotificationType: String) {
    track(PushNotificationClicked(beekeeperDeviceId, pushNotificationType))
  }

  /**
   * Only the first four arguments are required. Each delay and origin field defaults to null, so
   * callers that lack timing data can leave those fields out.
   */
  fun pushNotificationReceived(beekeeperDeviceId: String, numberOfAccounts: Int, originalUserId: String, pushNotificationType: String, backendFlowDelay: Double? = null, deliveryDelay: Double? = null, fullDelay: Double? = null, originEventId: String? = null, originEventTime: Double? = null, originEventType: String? = null, pushNotificationFlowDelay: Double? = null, pushNotificationId: String? = null, triggerDelay: Double? = null) {
    track(PushNotificationReceived(beekeeperDeviceId, numberOfAccounts, originalUserId, pushNotificationType, backendFlowDelay, deliveryDelay, fullDelay, originEventId, originEventTime, originEventType, pushNotificationFlowDelay, pushNotificationId, triggerDelay))
  }

  fun qrCodeScanned() {
    track(QrCodeScanned())
  }

  fun qrCodeScannerOpened() {
    track(QrCodeScannerOpened())
  }

  fun settingsPageViewed(settingsPage: SettingsPageViewed.SettingsPage) {
    track(SettingsPageViewed(settingsPage))
  }

  fun sharingExtensionChannelSelected(channel: SharingExtensionChannelSelected.Channel) {
    track(SharingExtensionChannelSelected(channel))
  }

  /**
   * attachedFiles and titleLength are optional, but bodyLength is required. A share with no body
   * text is still expected to pass a length, such as 0.
   */
  fun sharingExtensionContentShared(attachedImages: Int, attachedVideos: Int, bodyLength: Int, attachedFiles: Int? = null, titleLength: Int? = null) {
    track(SharingExtensionContentShared(attachedImages, attachedVideos, bodyLength, attachedFiles, titleLength))
  }

  fun sharingExtensionInitiated() {
    track(SharingExtensionInitiated())
  }

  fun sharingExtensionNotAuthenticated() {
    track(SharingExtensionNotAuthenticated())
  }

  fun streamPickerClosed() {
    track(StreamPickerClosed())
  }

  fun streamPickerOpened() {
    track(StreamPickerOpened())
  }

  fun streamSelectedInStreamPicker() {
    track(StreamSelectedInStreamPicker())
  }

  fun userLoggedOut(forced: Boolean) {
    track(UserLoggedOut(forced))
  }

  /**
   * Every typed helper in this object ends here; a change to this method changes tracking for
   * every event type at once.
   */
  override fun track(event: ly.iterative.itly.Event) {
    itly.track(event)
  }

  /**
   * Clears whatever per-user state the underlying instance keeps; it does not reset this wrapper
   * object.
   */
  override fun reset() {
    itly.reset()
  }

  /**
   * Forwards immediately. Any events that are still pending are handed to the underlying
   * instance's own flushing.
   */
  override fun flush() {
    itly.flush()
  }

  /**
   * Calls shutdown on the one shared instance, so it affects tracking through every method of this
   * object.
   */
  override fun shutdown() {
    itly.shutdown()
  }

}
