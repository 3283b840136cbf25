/*
 * Holds test tags for the stats area and the interaction bar, each made of a shared prefix plus a
 * suffix.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

class PostInteractionsTestTags {

    companion object {
        private const val PREFIX = "PostInteractionsView"
        const val STATS = "${PREFIX}Stats"
        const val INTERACTION_BAR = "${PREFIX}InteractionBar"
    }
}
