/*
 * Builds the "Comment Liked" event by converting arguments into the property map handed to Event,
 * together with a fixed id and version. Seven required keys are always set. The three image keys
 * are included only for non-null arguments, through single-pair lists spread into mapOf.
 */
package ly.iterative.itly

/**
 * If imageExtension and imageSize are given but imageRatio is null, the map has nine entries and
 * no "Image Ratio" key.
 */
class CommentLiked(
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
        name = "Comment Liked",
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
        id = "333d2a9d-ba47-4905-a888-3be726ad3dd7",
        version = "4.0.0",
) {
    enum class CommentContentType(
            val value: String,
    ) {
        /**
         * The map receives each constant's label, so TEXT is stored as "Text".
         */
        TEXT("Text"), TEXT_IMAGE("Text + Image"), IMAGE("Image"),
    }
}
