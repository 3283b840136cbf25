/*
 * Builds a "Post Created" event from seventeen required arguments, which always appear in the
 * property map, and six optional ones that default to null. Each optional value is wrapped by a
 * let into a key pair, filtered by listOfNotNull and spread into mapOf, so its key is present only
 * when a value is given. Both required and optional enums are sent as their value strings, while
 * usedFormats goes in as the array itself. For example, with only postStatus = APPROVED among the
 * optionals, the map has 18 entries, including "Post Status" to "Approved".
 */
package ly.iterative.itly

/**
 * Post Created
 */
class PostCreated constructor(
    bodyLength: Int,
    editorType: EditorType,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    postFormattingType: PostFormattingType,
    reactionCount: Int,
    reactionsLocked: Boolean,
    scheduled: Boolean,
    streamCount: Int,
    streamId: Int,
    titleLength: Int,
    usedFormats: Array<String>,
    videoCount: Int,
    aiEmojisEnabled: Boolean? = null,
    aiJobId: String? = null,
    aiPostModificationOptions: String? = null,
    postContentOrigin: PostContentOrigin? = null,
    postId: Int? = null,
    postStatus: PostStatus? = null,
) : Event(
    "Post Created",
    mapOf(
        *listOfNotNull(aiEmojisEnabled?.let { "AI Emojis Enabled" to it }).toTypedArray(),
        *listOfNotNull(aiJobId?.let { "AI Job ID" to it }).toTypedArray(),
        *listOfNotNull(aiPostModificationOptions?.let { "AI Post Modification Options" to it }).toTypedArray(),
        "Body Length" to bodyLength,
        "Editor Type" to editorType.value,
        "File Count" to fileCount,
        "Has Poll" to hasPoll,
        "Image Count" to imageCount,
        "Locked" to locked,
        "Mention Count" to mentionCount,
        "Pinned" to pinned,
        *listOfNotNull(postContentOrigin?.let { "Post Content Origin" to it.value }).toTypedArray(),
        "Post Formatting Type" to postFormattingType.value,
        *listOfNotNull(postId?.let { "Post ID" to it }).toTypedArray(),
        *listOfNotNull(postStatus?.let { "Post Status" to it.value }).toTypedArray(),
        "Reaction Count" to reactionCount,
        "Reactions Locked" to reactionsLocked,
        "Scheduled" to scheduled,
        "Stream Count" to streamCount,
        "Stream ID" to streamId,
        "Title Length" to titleLength,
        "Used Formats" to usedFormats,
        "Video Count" to videoCount,
    ),
    "4caa8541-86a8-4e81-9a59-cb1678f51477",
    "9.0.0",
) {
    // EditorType has the same constants as PostFormattingType but is a separate type that feeds
    // the "Editor Type" key.
    enum class EditorType(val value: String) { PLAIN("Plain"), RICH("Rich") }
    // Optional: AI_GENERATED_AND_EDITED is sent as "AI Generated and Edited", and a null origin
    // omits "Post Content Origin".
    enum class PostContentOrigin(val value: String) { AI_GENERATED("AI Generated"), AI_GENERATED_AND_EDITED("AI Generated and Edited"), NO_AI_USED("No AI Used") }
    // PLAIN is sent as "Plain" under "Post Formatting Type".
    enum class PostFormattingType(val value: String) { PLAIN("Plain"), RICH("Rich") }
    // WAITING_FOR_APPROVAL is sent as "Waiting for Approval", and a null postStatus leaves the
    // "Post Status" key out entirely.
    enum class PostStatus(val value: String) { WAITING_FOR_APPROVAL("Waiting for Approval"), APPROVED("Approved"), REJECTED("Rejected") }
}
