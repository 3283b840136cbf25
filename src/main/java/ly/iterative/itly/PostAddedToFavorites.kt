/*
 * Builds a "Post Added to Favorites" event by copying thirteen required arguments into a property
 * map under display keys, with the formatting enum reduced to its value string. The optional
 * postId is spread in from a list of zero or one pairs, so a null id leaves the "Post ID" key out
 * instead of sending null. For example, postId = 42 gives 14 entries including "Post ID" to 42,
 * and postId = null gives 13.
 */
package ly.iterative.itly

/**
 * Post Added to Favorites
 */
class PostAddedToFavorites constructor(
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
    "Post Added to Favorites",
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
    "910e4d13-0885-489a-89af-12fbef2eace2",
    "5.0.0",
) {
    // RICH is sent as "Rich"; this nested enum is its own type, separate from the same-named enums
    // in the other post event classes.
    enum class PostFormattingType(val value: String) { PLAIN("Plain"), RICH("Rich") }
}
