/*
 * Builds the "Comment Deleted" event, whose property map is passed to Event with a fixed id and
 * version. It takes the same arguments as the created event but has no post formatting type. The
 * image extension, ratio and size keys appear only when their arguments are non-null.
 */
package ly.iterative.itly

/**
 * With every image argument null, the map holds exactly seven keys. Passing only imageSize, for
 * example, adds an eighth key, "Image Size".
 */
class CommentDeleted(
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
        name = "Comment Deleted",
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
        id = "be9f22d9-04bd-43be-a79d-04dcf6a10e70",
        version = "4.0.0",
) {
    enum class CommentContentType(
            val value: String,
    ) {
        /**
         * The comment content type is stored by its label, so IMAGE becomes "Image" in the map.
         */
        TEXT("Text"), TEXT_IMAGE("Text + Image"), IMAGE("Image"),
    }
}
