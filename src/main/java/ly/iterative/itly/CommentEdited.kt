/*
 * Builds the "Comment Edited" event, turning arguments into a property map for Event with a fixed
 * id and version. Seven keys are always present. Image extension, ratio and size are spread into
 * the map only when their values are non-null.
 */
package ly.iterative.itly

/**
 * An absent image argument leaves its key out instead of storing a null value. A comment with only
 * imageRatio set therefore yields eight entries.
 */
class CommentEdited(
        bodyLength: Int,
        commentContentType: CommentContentType,
        /**
         * ID of the comment
         */
        commentId: Int,
        /**
         * Does comment contain image?
         */
        containsImage: Boolean,
        mentionCount: Int,
        /**
         * ID of the post
         */
        postId: Int,
        streamId: Int,
        imageExtension: String? = null,
        imageRatio: String? = null,
        imageSize: Double? = null,
) : Event(
        name = "Comment Edited",
        properties = mapOf(
                "Body Length" to bodyLength,
                "Comment Content Type" to commentContentType.value,
                "Comment ID" to commentId,
                "Contains Image" to containsImage,
                *listOfNotNull(
                        imageExtension?.let { "Image Extension" to imageExtension },
                ).toTypedArray(),
                *listOfNotNull(
                        imageRatio?.let { "Image Ratio" to imageRatio },
                ).toTypedArray(),
                *listOfNotNull(
                        imageSize?.let { "Image Size" to imageSize },
                ).toTypedArray(),
                "Mention Count" to mentionCount,
                "Post ID" to postId,
                "Stream ID" to streamId,
        ),
        id = "417a8dcf-9451-4ff8-87d3-a216efea8b6e",
        version = "4.0.0",
) {
    enum class CommentContentType(
            val value: String,
    ) {
        /**
         * Only the value strings reach the map; TEXT_IMAGE is recorded as "Text + Image".
         */
        TEXT("Text"), TEXT_IMAGE("Text + Image"), IMAGE("Image"),
    }
}
