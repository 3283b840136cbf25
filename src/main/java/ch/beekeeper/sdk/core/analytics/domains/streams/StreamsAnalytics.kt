/*
 * Converts stream posts and comments into typed Itly analytics events, with one call per user
 * action. Each public method reads a model (either a PostRealmModel, a CommentRealmModel, or the
 * shared SDK Post) and turns its fields into positional arguments for the matching Itly event.
 * Most values are counts: body length, attachment list sizes, mention count and title length.
 * Formatting is mapped to the event's own PLAIN or RICH enum. The class holds no state, so calls
 * need no particular order, and each method sends exactly one event and returns nothing.
 */
package ch.beekeeper.sdk.core.analytics.domains.streams

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.sdk.core.analytics.containsImage
import ch.beekeeper.sdk.core.analytics.createdCommentType
import ch.beekeeper.sdk.core.analytics.deletedCommentType
import ch.beekeeper.sdk.core.analytics.editedCommentType
import ch.beekeeper.sdk.core.analytics.imageExtension
import ch.beekeeper.sdk.core.analytics.imageRatio
import ch.beekeeper.sdk.core.analytics.imageSize
import ch.beekeeper.sdk.core.analytics.likedCommentType
import ch.beekeeper.sdk.core.analytics.reportedCommentType
import ch.beekeeper.sdk.core.analytics.translatedCommentType
import ch.beekeeper.sdk.core.analytics.unlikedCommentType
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.utils.extensions.bodyLength
import ch.beekeeper.sdk.core.utils.extensions.getReactionCount

import javax.inject.Inject

import ly.iterative.itly.CommentCreated
import ly.iterative.itly.Itly
import ly.iterative.itly.PostAddedToFavorites
import ly.iterative.itly.PostCommentingDisabled
import ly.iterative.itly.PostCommentingEnabled
import ly.iterative.itly.PostCreated
import ly.iterative.itly.PostDeleted
import ly.iterative.itly.PostEditAbandoned
import ly.iterative.itly.PostEdited
import ly.iterative.itly.PostLiked
import ly.iterative.itly.PostMoved
import ly.iterative.itly.PostPinned
import ly.iterative.itly.PostReacted
import ly.iterative.itly.PostReactionsDisabled
import ly.iterative.itly.PostReactionsEnabled
import ly.iterative.itly.PostRemovedFromFavorites
import ly.iterative.itly.PostReported
import ly.iterative.itly.PostSubscribed
import ly.iterative.itly.PostTranslated
import ly.iterative.itly.PostUnliked
import ly.iterative.itly.PostUnpinned
import ly.iterative.itly.PostUnreacted
import ly.iterative.itly.PostUnsubscribed
import ly.iterative.itly.PostUrlCopied
import ly.iterative.itly.PostVotedOnPoll

/**
 * Injectable and stateless, so any number of instances behave the same. Every argument list here
 * is positional and must match the order of the generated Itly signature, so adding or removing an
 * event property means reordering these lists by hand.
 */
class StreamsAnalytics @Inject constructor() {

    /**
     * Reports a newly created post. The caller supplies streamCount because the post model does
     * not provide it. Editor type and formatting type are fixed to PLAIN here and are not read
     * from post.postFormattingType, unlike most other post events below. A null title counts as
     * length 0. The literal false and the empty array fill event properties the post model does
     * not provide. The post id is passed by name after the positional list.
     */
    fun trackPostCreated(post: PostRealmModel, streamCount: Int) {
        Itly.postCreated(
            post.bodyLength(),
            PostCreated.EditorType.PLAIN,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            PostCreated.PostFormattingType.PLAIN,
            post.reactionCount,
            post.reactionsDisabled,
            false,
            streamCount,
            post.streamId,
            post.title?.length ?: 0,
            arrayOf(),
            post.videos.size,
            postId = post.id,
        )
    }

    /**
     * Sends the same post snapshot as creation, but without editor type, the false flag or the
     * stream count. Formatting is again fixed to PLAIN rather than derived from the post, and the
     * empty array fills the same array-typed property. The id is passed positionally here, so it
     * must stay last.
     */
    fun trackPostEdited(post: PostRealmModel) {
        Itly.postEdited(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            PostEdited.PostFormattingType.PLAIN,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            arrayOf(),
            post.videos.size,
            post.id,
        )
    }

    /**
     * From this event onward the formatting type comes from the post. Only
     * PostRealmModel.PostFormattingType.PLAIN maps to PLAIN, and every other value maps to RICH.
     * No array argument is passed, so the list has one fewer element than in the edited event.
     */
    fun trackPostMoved(post: PostRealmModel) {
        Itly.postMoved(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostMoved.PostFormattingType.PLAIN else PostMoved.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Uses the same argument shape and PLAIN/RICH mapping as the moved event. The reaction count
     * is whatever post.reactionCount holds when called, so calling before or after the local model
     * is updated changes the reported number.
     */
    fun trackPostLiked(post: PostRealmModel) {
        Itly.postLiked(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostLiked.PostFormattingType.PLAIN else PostLiked.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Mirrors the liked event argument for argument, and only the Itly event and enum type differ.
     * The reported reaction count is likewise a snapshot of the model at call time.
     */
    fun trackPostUnliked(post: PostRealmModel) {
        Itly.postUnliked(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostUnliked.PostFormattingType.PLAIN else PostUnliked.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Reads every field from the post passed in, so the caller must still hold a readable model
     * when deleting. A Realm object already removed from its database may not allow property
     * access.
     */
    fun trackPostDeleted(post: PostRealmModel) {
        Itly.postDeleted(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostDeleted.PostFormattingType.PLAIN else PostDeleted.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Uses the shared post snapshot. The favorite state itself is not an event property and is
     * implied only by which Itly event is sent.
     */
    fun trackPostAddedToFavorites(post: PostRealmModel) {
        Itly.postAddedToFavorites(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostAddedToFavorites.PostFormattingType.PLAIN else PostAddedToFavorites.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Counterpart of the favorites event, with identical arguments apart from the target event and
     * enum.
     */
    fun trackPostRemoveFromFavorites(post: PostRealmModel) {
        Itly.postRemovedFromFavorites(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostRemovedFromFavorites.PostFormattingType.PLAIN else PostRemovedFromFavorites.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Reports commenting being turned on. post.isLocked is sent as-is, so its value depends on
     * whether the caller updates the model before or after this call.
     */
    fun trackPostCommentingEnabled(post: PostRealmModel) {
        Itly.postCommentingEnabled(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostCommentingEnabled.PostFormattingType.PLAIN else PostCommentingEnabled.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Same shape as the enabled event. The locked flag is sent unchanged, so its meaning depends
     * on when the caller updates the model.
     */
    fun trackPostCommentingDisabled(post: PostRealmModel) {
        Itly.postCommentingDisabled(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostCommentingDisabled.PostFormattingType.PLAIN else PostCommentingDisabled.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Unlike the other post events, reactionsDisabled is not passed, so the list goes straight
     * from reaction count to stream id. Adding that field back would shift every later positional
     * argument.
     */
    fun trackPostReactionsEnabled(post: PostRealmModel) {
        Itly.postReactionsEnabled(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostReactionsEnabled.PostFormattingType.PLAIN else PostReactionsEnabled.PostFormattingType.RICH,
            post.reactionCount,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Uses the reduced argument list of the enabled event, which omits reactionsDisabled, because
     * the event name already carries that state.
     */
    fun trackPostReactionsDisabled(post: PostRealmModel) {
        Itly.postReactionsDisabled(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostReactionsDisabled.PostFormattingType.PLAIN else PostReactionsDisabled.PostFormattingType.RICH,
            post.reactionCount,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Comment events read text length, where null text counts as 0, plus mention count and image
     * details from extension properties on the comment. The stream id comes from the caller, not
     * from the comment. Only this comment event sends a formatting type, and it is fixed to PLAIN.
     * Each comment event uses its own comment-type extension property, here createdCommentType.
     */
    fun trackCommentCreated(comment: CommentRealmModel, streamId: Int) {
        Itly.commentCreated(
            comment.text?.length ?: 0,
            comment.createdCommentType,
            comment.id,
            comment.containsImage,
            comment.mentionDetails.size,
            CommentCreated.PostFormattingType.PLAIN,
            comment.postId,
            streamId,
            comment.imageExtension,
            comment.imageRatio,
            comment.imageSize,
        )
    }

    /**
     * Same fields as the created event without the formatting argument, and with
     * deletedCommentType as the comment type. As with posts, the model must still be readable when
     * this is called.
     */
    fun trackCommentDeleted(comment: CommentRealmModel, streamId: Int) {
        Itly.commentDeleted(
            comment.text?.length ?: 0,
            comment.deletedCommentType,
            comment.id,
            comment.containsImage,
            comment.mentionDetails.size,
            comment.postId,
            streamId,
            comment.imageExtension,
            comment.imageRatio,
            comment.imageSize,
        )
    }

    /**
     * Identical shape to the deleted event. Only the comment-type property and the target event
     * differ.
     */
    fun trackCommentEdited(comment: CommentRealmModel, streamId: Int) {
        Itly.commentEdited(
            comment.text?.length ?: 0,
            comment.editedCommentType,
            comment.id,
            comment.containsImage,
            comment.mentionDetails.size,
            comment.postId,
            streamId,
            comment.imageExtension,
            comment.imageRatio,
            comment.imageSize,
        )
    }

    /**
     * Uses the shared comment argument list with likedCommentType as the comment type.
     */
    fun trackCommentLiked(comment: CommentRealmModel, streamId: Int) {
        Itly.commentLiked(
            comment.text?.length ?: 0,
            comment.likedCommentType,
            comment.id,
            comment.containsImage,
            comment.mentionDetails.size,
            comment.postId,
            streamId,
            comment.imageExtension,
            comment.imageRatio,
            comment.imageSize,
        )
    }

    /**
     * Counterpart of the liked event, using unlikedCommentType as the comment type.
     */
    fun trackCommentUnliked(comment: CommentRealmModel, streamId: Int) {
        Itly.commentUnliked(
            comment.text?.length ?: 0,
            comment.unlikedCommentType,
            comment.id,
            comment.containsImage,
            comment.mentionDetails.size,
            comment.postId,
            streamId,
            comment.imageExtension,
            comment.imageRatio,
            comment.imageSize,
        )
    }

    /**
     * Sends the standard comment snapshot with reportedCommentType as the comment type. No report
     * reason is included.
     */
    fun trackCommentReported(comment: CommentRealmModel, streamId: Int) {
        Itly.commentReported(
            comment.text?.length ?: 0,
            comment.reportedCommentType,
            comment.id,
            comment.containsImage,
            comment.mentionDetails.size,
            comment.postId,
            streamId,
            comment.imageExtension,
            comment.imageRatio,
            comment.imageSize,
        )
    }

    /**
     * Inserts the caller's targetLanguage between stream id and the image fields. The string is
     * forwarded unchanged, with no validation or normalisation.
     */
    fun trackCommentTranslated(comment: CommentRealmModel, streamId: Int, targetLanguage: String) {
        Itly.commentTranslated(
            comment.text?.length ?: 0,
            comment.translatedCommentType,
            comment.id,
            comment.containsImage,
            comment.mentionDetails.size,
            comment.postId,
            streamId,
            targetLanguage,
            comment.imageExtension,
            comment.imageRatio,
            comment.imageSize,
        )
    }

    /**
     * Needs only identifiers, since no comment exists yet. The parameters arrive as (postId,
     * streamId) but are passed to Itly as (streamId, postId), so swapping them here would silently
     * mislabel the event.
     */
    fun trackCommentImageIconClicked(postId: Int, streamId: Int) {
        Itly.commentImageIconClicked(
            streamId,
            postId,
        )
    }

    /**
     * Uses the standard post snapshot. Pinned state is also visible in post.isSticky, whose value
     * depends on whether the model was updated before the call.
     */
    fun trackPostPinned(post: PostRealmModel) {
        Itly.postPinned(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostPinned.PostFormattingType.PLAIN else PostPinned.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Same arguments as the pinned event, with the unpinned event and enum types.
     */
    fun trackPostUnpinned(post: PostRealmModel) {
        Itly.postUnpinned(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostUnpinned.PostFormattingType.PLAIN else PostUnpinned.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Reports the post's properties, not the reporter's input. Any reason text is not part of the
     * event.
     */
    fun trackPostReported(post: PostRealmModel) {
        Itly.postReported(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostReported.PostFormattingType.PLAIN else PostReported.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Uses the common post snapshot. Subscription state is implied by the event name only.
     */
    fun trackPostSubscribed(post: PostRealmModel) {
        Itly.postSubscribed(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostSubscribed.PostFormattingType.PLAIN else PostSubscribed.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Mirror of the subscribed event with identical argument order.
     */
    fun trackPostUnsubscribed(post: PostRealmModel) {
        Itly.postUnsubscribed(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostUnsubscribed.PostFormattingType.PLAIN else PostUnsubscribed.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Sent with the same post snapshot. The copied URL itself is not reported.
     */
    fun trackPostURLCopied(post: PostRealmModel) {
        Itly.postUrlCopied(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostUrlCopied.PostFormattingType.PLAIN else PostUrlCopied.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Carries post.hasPoll like every post event, but no poll option or vote details. The event
     * only records that a vote happened on this post.
     */
    fun trackPostVotedOnPoll(post: PostRealmModel) {
        Itly.postVotedOnPoll(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostVotedOnPoll.PostFormattingType.PLAIN else PostVotedOnPoll.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Like the comment version, targetLanguage sits in the middle of the list, right after
     * streamId and before title length. Keeping that position matters because neighbouring
     * arguments have compatible types.
     */
    fun trackPostTranslated(post: PostRealmModel, targetLanguage: String) {
        Itly.postTranslated(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostTranslated.PostFormattingType.PLAIN else PostTranslated.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            targetLanguage,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Uses the standard post snapshot. The model passed in decides whether saved or partly edited
     * values are reported.
     */
    fun trackPostEditAbandoned(post: PostRealmModel) {
        Itly.postEditAbandoned(
            post.bodyLength(),
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN)
                PostEditAbandoned.PostFormattingType.PLAIN else PostEditAbandoned.PostFormattingType.RICH,
            post.reactionCount,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos.size,
            post.id,
        )
    }

    /**
     * Takes the shared SDK Post rather than the Realm model, so files, photos and videos are
     * nullable and count as 0 when null. The reaction count comes from getReactionCount() instead
     * of a stored field. The string id is parsed to Int, so "123" gives 123 while null or "abc"
     * gives 0. firstReactionOfKind and both emoji strings are caller-supplied and inserted at
     * fixed positions.
     */
    fun trackPostReacted(post: Post, firstReactionOfKind: Boolean, reactionEmoji: String, reactionEmojiName: String) {
        Itly.postReacted(
            post.bodyLength(),
            post.files?.size ?: 0,
            firstReactionOfKind,
            post.hasPoll,
            post.photos?.size ?: 0,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == Post.PostFormattingType.PLAIN)
                PostReacted.PostFormattingType.PLAIN else PostReacted.PostFormattingType.RICH,
            post.getReactionCount(),
            reactionEmoji,
            reactionEmojiName,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos?.size ?: 0,
            post.id?.toIntOrNull() ?: 0,
        )
    }

    /**
     * Follows the same rules as the reacted event for nullable lists and the id, but has no
     * firstReactionOfKind argument. Everything from hasPoll onward therefore sits one position
     * earlier than in the reacted event.
     */
    fun trackPostUnreacted(post: Post, reactionEmoji: String, reactionEmojiName: String) {
        Itly.postUnreacted(
            post.bodyLength(),
            post.files?.size ?: 0,
            post.hasPoll,
            post.photos?.size ?: 0,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == Post.PostFormattingType.PLAIN)
                PostUnreacted.PostFormattingType.PLAIN else PostUnreacted.PostFormattingType.RICH,
            post.getReactionCount(),
            reactionEmoji,
            reactionEmojiName,
            post.reactionsDisabled,
            post.streamId,
            post.title?.length ?: 0,
            post.videos?.size ?: 0,
            post.id?.toIntOrNull() ?: 0,
        )
    }
}
