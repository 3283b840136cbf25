/*
 * Holds the reacting profiles loaded so far, with separate loadState and loadMoreState values and
 * the last error.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.models

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState

data class ReactionsProfiles(
    val profiles: List<ReactionsProfile> = emptyList(),
    val loadState: RemoteProcessState = RemoteProcessState.IN_PROGRESS,
    val loadMoreState: RemoteProcessState = RemoteProcessState.NONE,
    val error: Throwable? = null
)
