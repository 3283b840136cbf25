/*
 * Builds the "Comment Image Icon Clicked" event. Stream ID is always recorded, while Post ID is
 * added only when postId is non-null.
 */
package ly.iterative.itly

class CommentImageIconClicked(
        streamId: Int,
        /**
         * ID of the post
         */
        postId: Int? = null,
) : Event(
        name = "Comment Image Icon Clicked",
        properties = mapOf(
                *listOfNotNull(
                        postId?.let { "Post ID" to postId },
                ).toTypedArray(),
                "Stream ID" to streamId,
        ),
        id = "075244a1-c580-461b-a9fd-9f0f2e16933a",
        version = "1.0.0",
)
