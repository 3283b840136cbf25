package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate

import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PostDuplicateViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.TargetDuplicationStreamUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.toTargetDuplicationStreams
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.toImmutableList

/**
 * Maps the loaded streams in allStreams.data to UI models and wraps the result as an
 * ImmutableList, so Compose can treat the value as stable and skip recomposition when it is
 * unchanged.
 */
private fun PostDuplicateViewState.getTargetStreams(): ImmutableList<TargetDuplicationStreamUIModel> =
    allStreams.data.toTargetDuplicationStreams()
        .toImmutableList()
