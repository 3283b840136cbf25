/*
 * Builds the "Post Unpinned" event by passing Event a name, a property map and two fixed strings.
 * The pinned flag is recorded as given under "Pinned", not forced to false. "Post ID" is added
 * only when postId is non-null, after "Post Formatting Type".
 */
package ly.iterative.itly

/**
 * Track POST Unpinned
 */
class PostUnpinned(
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
  "Post Unpinned",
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
  "ab11af44-dcd9-4363-84ff-d6a43e4ff9d8",
  "5.0.0",
) {
  // RICH is stored as "Rich" and PLAIN as "Plain", taken from value rather than the constant name.
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich"),
  }
}
