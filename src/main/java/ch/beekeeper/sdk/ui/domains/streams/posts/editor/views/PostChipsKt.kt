/*
 * Builds the Chip shown for a PostStream, using the stream name as its text.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.views

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.Chip
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostStream

// Disabled streams get no close indicator.
internal fun PostStream.getChip(): Chip {
    return Chip(
        text = name,
        iconRes = if (isDisabled) null else R.drawable.ic_close,
    )
}
