/*
 * Builds the "Post Pinned" event for the Event base class with a fixed name, id and version and a
 * map of the post's state. The pinned flag comes from the caller, not from the event type. The
 * formatting enum is reduced to its string, and "Post ID" is added only when an id is given.
 */
package ly.iterative.itly

/**
 * Without postId the map has 13 keys; passing postId = 3 yields 14, with "Post ID" to 3 inserted
 * right after "Post Formatting Type".
 */
public class PostPinned(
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
    name = "Post Pinned",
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
    id = "2d121e2b-4b46-47f6-9bfa-5662ef50dee0",
    version = "5.0.0",
) {
    // The properties map receives value, for example "Rich" for RICH; the enum is nested here so
    // each event has its own type.
    public enum class PostFormattingType(public val `value`: String) {
        PLAIN("Plain"),
        RICH("Rich"),
    }
}
