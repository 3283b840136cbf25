/*
 * Builds the "Post Unsubscribed" event by mapping each post argument to a display-named key and
 * passing that map, with a fixed name, id and version, to Event. A null postId leaves the Post ID
 * key out entirely, because listOfNotNull filters that pair before toMap runs.
 */
package ly.iterative.itly

/**
 * A user unsubscribes from a post.
 */
public class PostUnsubscribed(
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
  name = "Post Unsubscribed",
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
  id = "0378cf0e-2f35-4c3e-8192-a636cf047ed8",
  version = "5.0.0",
) {
  // The map stores value, not the constant name, so renaming PLAIN or RICH keeps the property
  // string unchanged.
  public enum class PostFormattingType(public val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
