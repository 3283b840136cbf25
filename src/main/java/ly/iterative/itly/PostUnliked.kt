/*
 * Builds the "Post Unliked" event, handing Event a name, a property map and two fixed strings.
 * Each named argument maps to a fixed key, with "Post ID" spread in only for a non-null postId:
 * null gives 13 keys, postId = 42 gives 14 with "Post ID" to 42.
 */
package ly.iterative.itly

/**
 * Track Post Unliked
 */
class PostUnliked(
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
  "Post Unliked",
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
  "0d2a2e73-dad4-4d15-a03f-485f411bf247",
  "6.0.0",
) {
  // This nested enum is distinct from any other class's PostFormattingType; its value string is
  // what gets recorded.
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich"),
  }
}
