/*
 * Builds the "Comment Translated" event: the constructor arguments become a property map that is
 * handed to Event with fixed strings. The optional image fields are spread in only when they are
 * non-null, so a null leaves its key out of the map rather than sending null.
 */
package ly.iterative.itly

class CommentTranslated(
    bodyLength: Int,
    commentContentType: CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    targetLanguage: String,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
) : Event(
        "Comment Translated",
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
            "Target Language" to targetLanguage,
        ),
        "a87818d6-7762-4377-bf43-f4fa6ec96cfb",
        "4.0.0",
    ) {
    // The map carries value, not the constant name, so TEXT_IMAGE is sent as "Text + Image".
    enum class CommentContentType(
        val value: String,
    ) {
        TEXT("Text"),
        TEXT_IMAGE("Text + Image"),
        IMAGE("Image"),
    }
}
