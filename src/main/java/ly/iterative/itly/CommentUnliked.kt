/*
 * Builds the "Comment Unliked" event from its arguments as a property map passed to Event with
 * fixed strings. A null image extension, ratio or size drops that key entirely, because the spread
 * adds an empty array.
 */
package ly.iterative.itly

class CommentUnliked(
    bodyLength: Int,
    commentContentType: CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
) : Event(
        "Comment Unliked",
        mapOf(
            "Body Length" to bodyLength,
            "Comment Content Type" to commentContentType.value,
            "Comment ID" to commentId,
            "Contains Image" to containsImage,
            *(imageExtension?.let { arrayOf("Image Extension" to it) } ?: arrayOf()),
            *(imageRatio?.let { arrayOf("Image Ratio" to it) } ?: arrayOf()),
            *(imageSize?.let { arrayOf("Image Size" to it) } ?: arrayOf()),
            "Mention Count" to mentionCount,
            "Post ID" to postId,
            "Stream ID" to streamId,
        ),
        "e62a5cbe-28da-49ca-b88f-53d817fdb2f6",
        "4.0.0",
    ) {
    // The value string goes into the map, so IMAGE is sent as "Image" and TEXT_IMAGE as "Text +
    // Image".
    enum class CommentContentType(
        val value: String,
    ) {
        TEXT("Text"),
        TEXT_IMAGE("Text + Image"),
        IMAGE("Image"),
    }
}
