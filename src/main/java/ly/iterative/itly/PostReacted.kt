/*
 * Builds the "Post Reacted" event from a fixed name, id and version and a property map, passing
 * them to Event. Besides the shared post metrics, it records which emoji was used, by character
 * and by name, and whether this was the first reaction of that kind. The formatting type becomes
 * its string, and the post id is optional.
 */
package ly.iterative.itly

/**
 * 16 entries when postId is null, 17 otherwise; reactionEmoji and reactionEmojiName go into the
 * map as given, with no check on them.
 */
public class PostReacted(
    bodyLength: Int,
    fileCount: Int,
    firstReactionOfKind: Boolean,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    postFormattingType: PostFormattingType,
    reactionCount: Int,
    reactionEmoji: String,
    reactionEmojiName: String,
    reactionsLocked: Boolean,
    streamId: Int,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
) : Event(
    name = "Post Reacted",
    properties = mapOf(
        "Body Length" to bodyLength,
        "File Count" to fileCount,
        "First Reaction of Kind" to firstReactionOfKind,
        "Has Poll" to hasPoll,
        "Image Count" to imageCount,
        "Locked" to locked,
        "Mention Count" to mentionCount,
        "Pinned" to pinned,
        "Post Formatting Type" to postFormattingType.value,
        *(listOfNotNull(
          postId?.let { "Post ID" to it },
        ).toTypedArray()),
        "Reaction Count" to reactionCount,
        "Reaction Emoji" to reactionEmoji,
        "Reaction Emoji Name" to reactionEmojiName,
        "Reactions Locked" to reactionsLocked,
        "Stream ID" to streamId,
        "Title Length" to titleLength,
        "Video Count" to videoCount,
    ),
    id = "b070394a-a82e-49b9-a5a0-cc01242c558a",
    version = "3.0.0",
) {
    // Like the other events' enums, only value reaches the map, so RICH becomes "Rich".
    public enum class PostFormattingType(public val `value`: String) {
        PLAIN("Plain"),
        RICH("Rich"),
    }
}
