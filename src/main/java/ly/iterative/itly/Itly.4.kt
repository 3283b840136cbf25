package ly.iterative.itly

import ly.iterative.itly.android.IItly

/**
 * Every method here builds one event object from its arguments and passes it to track. Required
 * parameters are listed alphabetically, then the nullable ones, also alphabetically and defaulting
 * to null. Each event constructor takes the same values in the same order.
 */
class Itly : IItly {

    /**
     * The array and the count are passed separately and never checked against each other, so
     * numberOfAccounts can differ from allAccountsTenantDomains.size.
     */
    fun multiLoginAppLoaded(
        allAccountsTenantDomains: Array<String>,
        beekeeperDeviceId: String,
        numberOfAccounts: Int,
    ) {
        // Arguments go in by position. Keep their order identical to the MultiLoginAppLoaded
        // constructor.
        track(
            MultiLoginAppLoaded(
                allAccountsTenantDomains,
                beekeeperDeviceId,
                numberOfAccounts,
            )
        )
    }

    /**
     * ChatVersion is the type nested in NavigationBarChatsTabClicked. A ChatVersion from another
     * event class, such as PhoneCallButtonClicked, will not compile here.
     */
    fun navigationBarChatsTabClicked(chatVersion: NavigationBarChatsTabClicked.ChatVersion) {
        track(
            NavigationBarChatsTabClicked(
                chatVersion,
            )
        )
    }

    fun navigationBarMoreTabClicked() {
        track(
            NavigationBarMoreTabClicked()
        )
    }

    fun navigationBarNotificationsTabClicked() {
        track(
            NavigationBarNotificationsTabClicked()
        )
    }

    fun navigationBarStreamsTabClicked() {
        track(
            NavigationBarStreamsTabClicked()
        )
    }

    /**
     * itemOffset and itemTotal are both Int. Swapping them compiles, so the order must be checked
     * by hand against the constructor.
     */
    fun navigationExtensionClicked(
        itemOffset: Int,
        itemTotal: Int,
        navigationExtensionId: String,
        navigationExtensionType: String,
        urlDomain: String? = null,
    ) {
        // urlDomain is last, so callers that leave it out send null and the required values keep
        // their positions.
        track(
            NavigationExtensionClicked(
                itemOffset,
                itemTotal,
                navigationExtensionId,
                navigationExtensionType,
                urlDomain,
            )
        )
    }

    fun notificationsMarkedAsRead() {
        track(
            NotificationsMarkedAsRead()
        )
    }

    fun onboardingMarkerDiscarded(onboardingMarker: String) {
        track(
            OnboardingMarkerDiscarded(
                onboardingMarker,
            )
        )
    }

    fun onboardingMarkerOpened(onboardingMarker: String) {
        track(
            OnboardingMarkerOpened(
                onboardingMarker,
            )
        )
    }

    fun onboardingMarkerSkipped(onboardingMarker: String) {
        track(
            OnboardingMarkerSkipped(
                onboardingMarker,
            )
        )
    }

    fun onboardingRestarted() {
        track(
            OnboardingRestarted()
        )
    }

    /**
     * videoLength and videoPosition are both Int and sit next to each other. A swap is not caught
     * by the compiler.
     */
    fun onboardingVideoPlayed(
        skippedVideo: Boolean,
        videoLength: Int,
        videoPosition: Int,
    ) {
        track(
            OnboardingVideoPlayed(
                skippedVideo,
                videoLength,
                videoPosition,
            )
        )
    }

    fun onboardingVideoSkipped() {
        track(
            OnboardingVideoSkipped()
        )
    }

    /**
     * Both enums are the types nested in PhoneCallButtonClicked and cannot be replaced by the
     * same-named types of other events.
     */
    fun phoneCallButtonClicked(
        chatVersion: PhoneCallButtonClicked.ChatVersion,
        source: PhoneCallButtonClicked.Source,
    ) {
        track(
            PhoneCallButtonClicked(
                chatVersion,
                source,
            )
        )
    }

    fun pinCodeChanged() {
        track(
            PinCodeChanged()
        )
    }

    fun pinCodeCreated() {
        track(
            PinCodeCreated()
        )
    }

    fun pinCodeRepeatFailed() {
        track(
            PinCodeRepeatFailed()
        )
    }

    fun pinCodeResetInitiated() {
        track(
            PinCodeResetInitiated()
        )
    }

    /**
     * Thirteen required values and an optional postId. Ten of them are Int or Boolean in a row, so
     * reordering them silently sends wrong data under the wrong field. This same parameter list
     * repeats in the commenting, deleted, edit abandoned, liked, moved and pinned methods.
     */
    fun postAddedToFavorites(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostAddedToFavorites.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        // Positional passing relies on the PostAddedToFavorites constructor having this exact
        // order. postId stays last and is null when the caller omits it.
        track(
            PostAddedToFavorites(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * This has the same parameters as postAddedToFavorites, but postFormattingType is
     * PostCommentingDisabled.PostFormattingType. Each event has its own enum, so the methods are
     * not interchangeable.
     */
    fun postCommentingDisabled(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostCommentingDisabled.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostCommentingDisabled(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * This has the same shape as postCommentingDisabled, with the enum nested in
     * PostCommentingEnabled.
     */
    fun postCommentingEnabled(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostCommentingEnabled.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostCommentingEnabled(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * editorType falls between bodyLength and fileCount because of the alphabetical order of the
     * required parameters. All six optional values default to null, and any subset can be passed
     * by name.
     */
    fun postCreated(
        bodyLength: Int,
        editorType: PostCreated.EditorType,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostCreated.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        scheduled: Boolean,
        streamCount: Int,
        streamId: Int,
        titleLength: Int,
        usedFormats: Array<String>,
        videoCount: Int,
        aiEmojisEnabled: Boolean? = null,
        aiJobId: String? = null,
        aiPostModificationOptions: String? = null,
        postContentOrigin: PostCreated.PostContentOrigin? = null,
        postId: Int? = null,
        postStatus: PostCreated.PostStatus? = null,
    ) {
        // There are twenty-three positional arguments. Adding a field means placing it in the same
        // alphabetical slot here, in the parameter list and in the PostCreated constructor.
        track(
            PostCreated(
                bodyLength,
                editorType,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                scheduled,
                streamCount,
                streamId,
                titleLength,
                usedFormats,
                videoCount,
                aiEmojisEnabled,
                aiJobId,
                aiPostModificationOptions,
                postContentOrigin,
                postId,
                postStatus,
            )
        )
    }

    /**
     * This has the same parameter list as postAddedToFavorites, with the enum nested in
     * PostDeleted.
     */
    fun postDeleted(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostDeleted.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostDeleted(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * Unlike the other post events, this one has no reactionCount, reactionsLocked or streamId,
     * and it takes streamCount instead. Copying a call from another post method will not line up.
     */
    fun postDuplicated(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostDuplicated.PostFormattingType,
        streamCount: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        // The twelve arguments must follow the PostDuplicated constructor's order. streamCount
        // goes between postFormattingType and titleLength.
        track(
            PostDuplicated(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                streamCount,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * This has the same parameter list as postDeleted, with the enum nested in PostEditAbandoned.
     */
    fun postEditAbandoned(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostEditAbandoned.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostEditAbandoned(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * usedFormats is an extra required array placed alphabetically between titleLength and
     * videoCount. Only this method and postCreated take it.
     */
    fun postEdited(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostEdited.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        usedFormats: Array<String>,
        videoCount: Int,
        postId: Int? = null,
    ) {
        // usedFormats is passed in the second-to-last required slot, before videoCount. Keep it
        // there to match the PostEdited constructor.
        track(
            PostEdited(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                usedFormats,
                videoCount,
                postId,
            )
        )
    }

    /**
     * This has the same parameter list as postAddedToFavorites, with the enum nested in PostLiked.
     */
    fun postLiked(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostLiked.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostLiked(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * This has the same parameter list as postAddedToFavorites, with the enum nested in PostMoved.
     */
    fun postMoved(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostMoved.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostMoved(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * pinned is passed as given, so this method can report a pinned value of either true or false.
     */
    fun postPinned(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostPinned.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostPinned(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * firstReactionOfKind sits third, between fileCount and hasPoll, and the two reaction strings
     * sit after reactionCount. All follow alphabetical order, so this list differs from the other
     * post methods in three places.
     */
    fun postReacted(
        bodyLength: Int,
        fileCount: Int,
        firstReactionOfKind: Boolean,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostReacted.PostFormattingType,
        reactionCount: Int,
        reactionEmoji: String,
        reactionEmojiName: String,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        // reactionEmoji and reactionEmojiName are both String and adjacent. Swapping them compiles
        // without error.
        track(
            PostReacted(
                bodyLength,
                fileCount,
                firstReactionOfKind,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionEmoji,
                reactionEmojiName,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

}
