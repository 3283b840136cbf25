/*
 * Builds the "Post Edit Abandoned" event by handing the Event base class a fixed name, id and
 * version and a property map. The map mirrors the post's state through counts, flags, lengths and
 * stream id. The formatting type is reduced to its string, and the post id appears only when
 * supplied.
 */
package ly.iterative.itly

/**
 * postId = null leaves out the key entirely rather than storing a null value, so the map stays at
 * 13 entries; any non-null id adds a fourteenth.
 */
public class PostEditAbandoned(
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
    name = "Post Edit Abandoned",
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
    id = "cb8e5a6a-8ec8-4f8a-bd68-a0f1a000f75f",
    version = "4.0.0",
) {
    // Separate from the identically named enums of the other events; its string value is what the
    // map carries.
    public enum class PostFormattingType(public val `value`: String) {
        PLAIN("Plain"),
        RICH("Rich"),
    }
}
