package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple

import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.SelectMultipleStreamsViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.TargetDuplicationStreamUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.toTargetDuplicationStreams
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.toImmutableList

/**
 * Same mapping as the duplicate screen: streams from allStreams.data become UI models in an
 * ImmutableList, which keeps the value stable for Compose.
 */
private fun SelectMultipleStreamsViewState.getTargetStreams(): ImmutableList<TargetDuplicationStreamUIModel> =
    allStreams.data.toTargetDuplicationStreams()
        .toImmutableList()
