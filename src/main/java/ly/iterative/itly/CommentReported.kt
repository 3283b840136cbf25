/*
 * Builds the "Comment Reported" event, mapping arguments into the property map for Event with a
 * fixed id and version. The seven comment keys are always present. Each optional image argument
 * adds its key only when non-null, so a null value never reaches the map.
 */
package ly.iterative.itly

/**
 * With all three image details supplied, the map holds ten entries; with none, it holds seven.
 */
class CommentReported(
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
        name = "Comment Reported",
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
        id = "a431485d-9c44-4138-9e0b-e8c24adf2a77",
        version = "4.0.0",
) {
    enum class CommentContentType(
            val value: String,
    ) {
        /**
         * The content type is recorded by its label, so IMAGE appears as "Image".
         */
        TEXT("Text"), TEXT_IMAGE("Text + Image"), IMAGE("Image"),
    }
}
