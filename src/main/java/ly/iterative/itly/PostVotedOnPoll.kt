/*
 * Builds the "Post Voted on Poll" event by turning each argument into a display-named pair and
 * passing the map, with a fixed name, id and version, to the Event constructor. hasPoll is stored
 * exactly as passed. A null postId means listOfNotNull leaves the Post ID key out.
 */
package ly.iterative.itly

/**
 * User votes on a poll.
 */
public class PostVotedOnPoll(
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
  name = "Post Voted on Poll",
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
  id = "15a0f54f-b1d9-4299-8e79-3e9b8a48b00d",
  version = "5.0.0",
) {
  // Only value reaches the map, so callers pick a constant and the string "Plain" or "Rich" is
  // sent.
  public enum class PostFormattingType(public val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
