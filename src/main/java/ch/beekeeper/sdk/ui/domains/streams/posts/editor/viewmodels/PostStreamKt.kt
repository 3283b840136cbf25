/*
 * Converts selected-stream results into PostStream values, copying each field as it is and keeping
 * list order; an empty list gives an empty list.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectedStreamResult

internal fun List<SelectedStreamResult>.toStreams(): List<PostStream> {
    return map { selectedStream -> PostStream(selectedStream.id, selectedStream.name, selectedStream.iconPath, selectedStream.isDisabled) }
}
