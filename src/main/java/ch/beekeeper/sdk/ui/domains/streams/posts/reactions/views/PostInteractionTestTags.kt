/*
 * Holds test tags for an interaction's container, icon and label, each made of one shared prefix
 * plus a suffix.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

class PostInteractionTestTags {

    companion object {
        private const val PREFIX = "PostInteraction"
        const val CONTAINER = "${PREFIX}Container"
        const val ICON = "${PREFIX}Icon"
        const val LABEL = "${PREFIX}Label"
    }
}
