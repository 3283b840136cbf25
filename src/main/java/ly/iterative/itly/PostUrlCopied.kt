/*
 * Builds the "Post URL Copied" event: every argument turns into one pair keyed by a display name,
 * and the map goes to the Event constructor with a fixed name, id and version. The Post ID pair
 * exists only for a non-null postId, so the map holds 13 or 14 keys.
 */
package ly.iterative.itly

/**
 * The URL of a post is copied.
 */
public class PostUrlCopied(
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
  name = "Post URL Copied",
  properties = listOfNotNull(
    "Body Length" to bodyLength,
    "File Count" to fileCount,
    "Has Poll" to hasPoll,
    "Image Count" to imageCount,
    "Locked" to locked,
    "Mention Count" to mentionCount,
    "Pinned" to pinned,
    "Post Formatting Type" to postFormattingType.value,
    postId?.let { "Post ID" to it },
    "Reaction Count" to reactionCount,
    "Reactions Locked" to reactionsLocked,
    "Stream ID" to streamId,
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ).toMap(),
  id = "83d25b43-6b6d-4bde-b00f-28451c178e85",
  version = "5.0.0",
) {
  // Editing a value string changes what is sent under Post Formatting Type.
  public enum class PostFormattingType(public val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
