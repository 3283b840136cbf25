/*
 * Maps a comment id of 0 to null and leaves any other id unchanged.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

private object NonZeroCommentId : (Int) -> Int? {
    override fun invoke(p1: Int): Int? {
        return p1.takeIf { it != 0 }
    }
}
