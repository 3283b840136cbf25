/*
 * Wraps the stream chip list; it is shown only when the list has entries.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.views

import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostStream

data class PostChips(val data: List<PostStream> = emptyList()) {
    val visible: Boolean = data.isNotEmpty()
    /**
     * Indexes straight into the list, so an index out of range throws.
     */
    operator fun get(index: Int): PostStream = data[index]
}
