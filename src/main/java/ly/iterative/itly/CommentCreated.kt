/*
 * Builds the "Comment Created" event by mapping constructor arguments into the property map given
 * to Event, with a fixed id and version. Required arguments always get a key. Each of the three
 * image arguments is wrapped in a list that holds one pair or none, and that list is spread into
 * mapOf. A null image argument therefore drops its key instead of storing null.
 */
package ly.iterative.itly

/**
 * Example: a text-only comment with all three image arguments null produces eight entries, the
 * seven shared comment keys plus Post Formatting Type.
 */
class CommentCreated(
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
        postFormattingType: PostFormattingType,
        /**
         * ID of the post
         */
        postId: Int,
        streamId: Int,
        imageExtension: String? = null,
        imageRatio: String? = null,
        imageSize: Double? = null,
) : Event(
        name = "Comment Created",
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
                "Post Formatting Type" to postFormattingType.value,
                "Post ID" to postId,
                "Stream ID" to streamId,
        ),
        id = "170fa6ff-c39a-4994-b8d0-837abc6a854f",
        version = "5.0.0",
) {
    enum class CommentContentType(
            val value: String,
    ) {
        /**
         * The enum's value text goes into the map, so TEXT_IMAGE is recorded as "Text + Image".
         */
        TEXT("Text"), TEXT_IMAGE("Text + Image"), IMAGE("Image"),
    }

    enum class PostFormattingType(
            val value: String,
    ) {
        /**
         * These labels are lowercase, unlike the other enums here, so RICH is recorded as "rich".
         */
        RICH("rich"), PLAIN("plain"),
    }
}
