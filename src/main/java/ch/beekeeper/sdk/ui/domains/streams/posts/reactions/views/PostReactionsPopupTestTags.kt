/*
 * Holds test tags for the emoji bar and for a single emoji, each made of a shared prefix plus a
 * suffix.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

class PostReactionsPopupTestTags {

    companion object {
        private const val PREFIX = "PostReactionsPopup"
        const val EMOJIS_BAR = "${PREFIX}EmojisBar"
        const val EMOJI = "${PREFIX}Emoji"
    }
}
