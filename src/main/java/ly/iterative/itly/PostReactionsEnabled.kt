/*
 * Builds the "Post Reactions Enabled" event, passing Event a name, a property map and two fixed
 * strings. The map keeps its written key order, and "Post ID" appears only for a non-null postId,
 * landing between "Post Formatting Type" and "Reaction Count".
 */
package ly.iterative.itly

/**
 * Track User Reactions Enabled on Post
 */
class PostReactionsEnabled(
  bodyLength: Int,
  fileCount: Int,
  hasPoll: Boolean,
  imageCount: Int,
  locked: Boolean,
  mentionCount: Int,
  pinned: Boolean,
  postFormattingType: PostFormattingType,
  reactionCount: Int,
  streamId: Int,
  titleLength: Int,
  videoCount: Int,
  postId: Int? = null,
) : Event(
  "Post Reactions Enabled",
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
    "Stream ID" to streamId,
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ),
  "f11cdec9-4c0c-4079-87ce-8273b97c2ced",
  "1.0.0",
) {
  // Nested in this class, so another event's PostFormattingType is a different type and won't be
  // accepted here.
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich"),
  }
}
