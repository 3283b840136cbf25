/*
 * Builds a "Post Commenting Enabled" event whose map holds thirteen required post properties under
 * display keys, with postFormattingType reduced to its value string. The optional postId becomes a
 * "Post ID" entry only when non-null, because listOfNotNull drops the pair before it is spread
 * into mapOf. For example, postId = 3 gives 14 entries, and a null id gives 13 with no "Post ID"
 * key.
 */
package ly.iterative.itly

/**
 * Post Commenting Enabled
 */
class PostCommentingEnabled constructor(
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
    "Post Commenting Enabled",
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
    "f883bcbb-7c68-4d53-ac6a-29e2beb3a6b1",
    "6.0.0",
) {
    // RICH is sent as "Rich" under "Post Formatting Type"; the enum is nested here and so differs
    // in type from its twins.
    enum class PostFormattingType(val value: String) { PLAIN("Plain"), RICH("Rich") }
}
