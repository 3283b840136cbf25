/*
 * Builds the "Post Reported" event from a name, a property map and two fixed strings passed to
 * Event. Every parameter except postId always yields a key; postId?.let with listOfNotNull adds
 * "Post ID" only when non-null, giving 14 keys for postId = 3 and 13 for null.
 */
package ly.iterative.itly

/**
 * Post Reported
 */
class PostReported(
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
  "Post Reported",
  mapOf(
    "Body Length" to bodyLength,
    "File Count" to fileCount,
    "Has Poll" to hasPoll,
    "Image Count" to imageCount,
    "Locked" to locked,
    "Mention Count" to mentionCount,
    "Pinned" to pinned,
    "Post Formatting Type" to postFormattingType.value,
    *listOfNotNull(
      postId?.let { "Post ID" to it },
    ).toTypedArray(),
    "Reaction Count" to reactionCount,
    "Reactions Locked" to reactionsLocked,
    "Stream ID" to streamId,
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ),
  "26e08b22-063e-49c0-9c92-e2f4b5f69d65",
  "5.0.0",
) {
  // Each constant carries its recorded string; the map reads value, not the constant name.
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich"),
  }
}
