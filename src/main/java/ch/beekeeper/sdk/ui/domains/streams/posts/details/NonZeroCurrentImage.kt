/*
 * Turns 0 into null and returns any other value unchanged.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

private object NonZeroCurrentImage : (Int) -> Int? {
    override fun invoke(p1: Int): Int? {
        return p1.takeIf { it != 0 }
    }
}
