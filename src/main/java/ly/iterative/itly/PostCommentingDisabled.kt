/*
 * Builds a "Post Commenting Disabled" event from the same thirteen required post arguments, each
 * placed under its display key with the formatting enum sent as its value string. postId defaults
 * to null and is spread in through listOfNotNull, so it adds the "Post ID" entry only when it is
 * given. For example, passing postId = 7 yields 14 map entries, and omitting it yields 13.
 */
package ly.iterative.itly

/**
 * Post Commenting Disabled
 */
class PostCommentingDisabled constructor(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    postFormattingType: PostFormattingType,
    reactionCount: Int,
    reactionsLocked: Boolean,
    streamId: Int,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
) : Event(
    "Post Commenting Disabled",
    mapOf(
        "Body Length" to bodyLength,
        "File Count" to fileCount,
        "Has Poll" to hasPoll,
        "Image Count" to imageCount,
        "Locked" to locked,
        "Mention Count" to mentionCount,
        "Pinned" to pinned,
        "Post Formatting Type" to postFormattingType.value,
        *listOfNotNull(postId?.let { "Post ID" to it }).toTypedArray(),
        "Reaction Count" to reactionCount,
        "Reactions Locked" to reactionsLocked,
        "Stream ID" to streamId,
        "Title Length" to titleLength,
        "Video Count" to videoCount,
    ),
    "adda1087-6313-492e-9a76-310bb8cbe0f7",
    "6.0.0",
) {
    // PLAIN is sent as "Plain"; callers must use this class's own enum, not the one nested in
    // another post event.
    enum class PostFormattingType(val value: String) { PLAIN("Plain"), RICH("Rich") }
}
