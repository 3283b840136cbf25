/*
 * Builds the "Post Unreacted" event: each constructor argument becomes one pair under a
 * display-named key, and the map goes to the Event constructor with a fixed name, id and version.
 * listOfNotNull drops the Post ID pair when postId is null, so that key is left out of the map
 * instead of holding null.
 */
package ly.iterative.itly

/**
 * A user unreacts to a post.
 */
public class PostUnreacted(
  bodyLength: Int,
  fileCount: Int,
  hasPoll: Boolean,
  imageCount: Int,
  locked: Boolean,
  mentionCount: Int,
  pinned: Boolean,
  postFormattingType: PostFormattingType,
  reactionCount: Int,
  reactionEmoji: String,
  reactionEmojiName: String,
  reactionsLocked: Boolean,
  streamId: Int,
  titleLength: Int,
  videoCount: Int,
  postId: Int? = null,
) : Event(
  name = "Post Unreacted",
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
    "Reaction Emoji" to reactionEmoji,
    "Reaction Emoji Name" to reactionEmojiName,
    "Reactions Locked" to reactionsLocked,
    "Stream ID" to streamId,
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ).toMap(),
  id = "abaeee41-48a2-4325-85d3-e70f7ae13737",
  version = "3.0.0",
) {
  // Only the value string, such as "Rich", goes into the property map, not the constant name RICH.
  public enum class PostFormattingType(public val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
