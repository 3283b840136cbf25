/*
 * Builds the "Post Viewed" event from the post's arguments plus where it was viewed. The two enums
 * contribute their value strings. listOfNotNull removes the Post ID pair when postId is null, so
 * the resulting map holds 14 or 15 keys.
 */
package ly.iterative.itly

/**
 * A post is viewed.
 */
public class PostViewed(
  bodyLength: Int,
  fileCount: Int,
  hasPoll: Boolean,
  imageCount: Int,
  locked: Boolean,
  mentionCount: Int,
  pinned: Boolean,
  postFormattingType: PostFormattingType,
  postViewedIn: PostViewedIn,
  reactionCount: Int,
  reactionsLocked: Boolean,
  streamId: Int,
  titleLength: Int,
  videoCount: Int,
  postId: Int? = null,
) : Event(
  name = "Post Viewed",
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
    "Post Viewed In" to postViewedIn.value,
    "Reaction Count" to reactionCount,
    "Reactions Locked" to reactionsLocked,
    "Stream ID" to streamId,
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ).toMap(),
  id = "94b9a88b-9508-40ae-89c4-dd5bb4d9b032",
  version = "3.0.0",
) {
  // Sent as "Plain" or "Rich" under Post Formatting Type.
  public enum class PostFormattingType(public val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }

  // DETAIL_VIEW is sent as its value "Detail View", with a space, under the Post Viewed In key.
  public enum class PostViewedIn(public val value: String) {
    STREAM("Stream"),
    DETAIL_VIEW("Detail View")
  }
}
