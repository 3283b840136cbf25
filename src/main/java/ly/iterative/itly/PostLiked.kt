/*
 * Builds the "Post Liked" event for the Event base class, combining a fixed name, id and version
 * with a map of post counts, flags, lengths and stream id. The formatting enum is stored as its
 * string. The post id key is present only when an id is given.
 */
package ly.iterative.itly

/**
 * With postId = 7, "Post ID" to 7 is spread into the map between "Post Formatting Type" and
 * "Reaction Count"; with null, those two keys become adjacent.
 */
public class PostLiked(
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
    name = "Post Liked",
    properties = mapOf(
        "Body Length" to bodyLength,
        "File Count" to fileCount,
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
        "Reactions Locked" to reactionsLocked,
        "Stream ID" to streamId,
        "Title Length" to titleLength,
        "Video Count" to videoCount,
    ),
    id = "c6a07dde-9813-43fe-9994-773e45bba6d2",
    version = "6.0.0",
) {
    // Scoped to PostLiked, so callers must use PostLiked.PostFormattingType; value supplies the
    // string that is sent.
    public enum class PostFormattingType(public val `value`: String) {
        PLAIN("Plain"),
        RICH("Rich"),
    }
}
