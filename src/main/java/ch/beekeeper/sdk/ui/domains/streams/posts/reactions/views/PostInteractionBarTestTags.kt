/*
 * Holds test tags for the like and comment controls, each made of the shared prefix plus a suffix.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

class PostInteractionBarTestTags {

    companion object {
        private const val PREFIX = "PostInteractionsBar"
        const val LIKE = "${PREFIX}Like"
        const val COMMENT = "${PREFIX}Comment"
    }
}
