/*
 * Builds the "Post Deleted" analytics event by passing a fixed name, id and version, plus a
 * property map, to the Event base constructor. Each constructor argument becomes one map entry
 * under a display-style key. The formatting enum is stored as its string value. The optional post
 * id is added only when it is non-null.
 */
package ly.iterative.itly

/**
 * With postId null the map holds 13 entries; with postId = 42 it holds 14, and "Post ID" to 42
 * sits after "Post Formatting Type", since mapOf keeps insertion order.
 */
public class PostDeleted(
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
    name = "Post Deleted",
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
    id = "594b59b7-59be-4e57-b6da-eb1e933ef2ca",
    version = "6.0.0",
) {
    // Nested, so its values can't be passed to other event classes' own PostFormattingType; the
    // map receives value, for example RICH becomes "Rich".
    public enum class PostFormattingType(public val `value`: String) {
        PLAIN("Plain"),
        RICH("Rich"),
    }
}
