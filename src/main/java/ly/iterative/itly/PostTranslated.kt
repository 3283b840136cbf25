/*
 * Builds the "Post Translated" event, passing Event a name, a property map and two fixed strings.
 * Alongside the post counts and flags, targetLanguage goes in unchanged as "Target Language". With
 * postId null the map has 14 keys; with postId = 5 the spread adds "Post ID" for 15.
 */
package ly.iterative.itly

/**
 * Track POST Translated
 */
class PostTranslated(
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
  targetLanguage: String,
  titleLength: Int,
  videoCount: Int,
  postId: Int? = null,
) : Event(
  "Post Translated",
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
    "Target Language" to targetLanguage,
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ),
  "ef6a8e27-1a39-4fa2-8990-8bf1bf0f2cb2",
  "6.0.0",
) {
  // Only value reaches the map, so PLAIN is recorded as "Plain" whatever the constant is called.
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich"),
  }
}
