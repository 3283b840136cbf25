/*
 * Each partial update replaces one slot of VideoViewState: either the loading flag or an optional
 * dialog config.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewstate

import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig

sealed interface PartialVideoViewState {

    data class Loading(
        val data: Boolean
    ) : PartialVideoViewState

    data class Dialog(
        val data: AlertDialogConfig?
    ) : PartialVideoViewState
}
