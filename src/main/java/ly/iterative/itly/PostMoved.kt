/*
 * Builds the "Post Moved" event from a fixed name, id and version and a property map, passing all
 * of these to Event. Stream ID records the stream id passed in. The formatting type is mapped to
 * its string. The optional post id adds a key only when non-null.
 */
package ly.iterative.itly

/**
 * listOfNotNull drops the pair when postId is null, so there are 13 map entries then and 14
 * otherwise; no key is ever given a null value.
 */
public class PostMoved(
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
    name = "Post Moved",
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
    id = "dc10b0ef-ab51-47cf-9c60-ef9b41131cbd",
    version = "5.0.0",
) {
    // Only value is sent, so PLAIN becomes "Plain"; this enum belongs to PostMoved and cannot be
    // mixed with the others.
    public enum class PostFormattingType(public val `value`: String) {
        PLAIN("Plain"),
        RICH("Rich"),
    }
}
