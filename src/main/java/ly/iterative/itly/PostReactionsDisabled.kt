/*
 * Builds the "Post Reactions Disabled" event, handing Event a name, a property map and two fixed
 * strings. "Post ID" is spread into the map only when postId is non-null, never stored as a null
 * value: null yields 12 keys, postId = 7 yields 13.
 */
package ly.iterative.itly

/**
 * Track User Reactions Disabled on Post
 */
class PostReactionsDisabled(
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
  "Post Reactions Disabled",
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
  "3f505631-2b1d-429a-a2b6-cd63adea142e",
  "1.0.0",
) {
  // Only value, such as "Rich", enters the map, so renaming a constant alone changes nothing
  // recorded.
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich"),
  }
}
