/*
 * Tag constants for PostStreamsComponent, each made by adding a suffix to the shared prefix, e.g.
 * PostStreamsComponentTitle.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.views

class PostStreamsComponentTags {
    companion object {
        private const val PREFIX = "PostStreamsComponent"
        const val TITLE = "${PREFIX}Title"
        const val CHIPS = "${PREFIX}Chips"
        const val ADD_STREAM = "${PREFIX}AddStream"
    }
}
