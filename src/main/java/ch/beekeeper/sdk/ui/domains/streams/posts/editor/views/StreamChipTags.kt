/*
 * Holds the test tag constants for the stream chip, built on a shared prefix.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.views

class StreamChipTags {

    companion object {
        private const val PREFIX = "StreamChip"
        const val ICON = "${PREFIX}Icon"
    }
}
