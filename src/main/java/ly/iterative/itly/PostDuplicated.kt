/*
 * Builds the "Post Duplicated" event for the Event base class from a fixed name, id and version
 * and a map of post metrics. Unlike the deleted and edited events, it records a stream count
 * instead of reaction and stream-id fields.
 */
package ly.iterative.itly

/**
 * Without postId there are 11 entries. The spread of listOfNotNull adds either nothing or the
 * single "Post ID" pair.
 */
public class PostDuplicated(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    postFormattingType: PostFormattingType,
    streamCount: Int,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
) : Event(
    name = "Post Duplicated",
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
        "Stream Count" to streamCount,
        "Title Length" to titleLength,
        "Video Count" to videoCount,
    ),
    id = "0aee024f-18b0-4025-9699-f81bfe48acdc",
    version = "2.0.0",
) {
    // Only value ever reaches the properties map, so PLAIN is sent as the string "Plain".
    public enum class PostFormattingType(public val `value`: String) {
        PLAIN("Plain"),
        RICH("Rich"),
    }
}
