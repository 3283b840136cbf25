/*
 * Builds the "Post Edited" event from a fixed name, id and version and a map of post properties,
 * all passed to the Event base class. It is the only event here that also records the list of
 * formats used. The formatting type becomes its string value, and the post id is included only
 * when non-null.
 */
package ly.iterative.itly

/**
 * 14 entries without postId and 15 with it. usedFormats goes into the map as an Array<String>
 * value, not as a List.
 */
public class PostEdited(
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
    usedFormats: Array<String>,
    videoCount: Int,
    postId: Int? = null,
) : Event(
    name = "Post Edited",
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
        "Used Formats" to usedFormats,
        "Video Count" to videoCount,
    ),
    id = "349feddd-cf83-4bd5-addf-a1a7f8838a2c",
    version = "5.0.0",
) {
    // The map gets value, not the constant itself: RICH becomes "Rich", PLAIN becomes "Plain".
    public enum class PostFormattingType(public val `value`: String) {
        PLAIN("Plain"),
        RICH("Rich"),
    }
}
