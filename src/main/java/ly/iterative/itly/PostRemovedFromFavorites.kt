/*
 * Builds the "Post Removed from Favorites" event, giving Event a name, a property map and two
 * fixed strings. Besides the post counts and flags, reactionsLocked becomes "Reactions Locked", so
 * a null postId yields 13 keys and a given one 14, "Post ID" sitting after "Post Formatting Type".
 */
package ly.iterative.itly

/**
 * Track Post Removed From Favorites
 */
class PostRemovedFromFavorites(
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
  "Post Removed from Favorites",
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
  "cae8ee97-b56d-494e-bb43-a3061a71acc5",
  "5.0.0",
) {
  // PLAIN is recorded as "Plain" and RICH as "Rich"; editing these strings changes the stored
  // values.
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich"),
  }
}
