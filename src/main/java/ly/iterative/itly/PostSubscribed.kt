/*
 * Builds the "Post Subscribed" event by handing Event a name, a property map and two fixed
 * strings. The map lists its keys in written order; a null postId leaves "Post ID" out entirely,
 * while any Int, zero included, adds it between "Post Formatting Type" and "Reaction Count".
 */
package ly.iterative.itly

/**
 * Post Subscribed
 */
class PostSubscribed(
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
  "Post Subscribed",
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
  "7fd49287-0623-431a-85a9-e5ea347114e2",
  "5.0.0",
) {
  // Scoped to PostSubscribed, so callers write PostSubscribed.PostFormattingType.RICH, which the
  // map stores as "Rich".
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich"),
  }
}
