package ch.beekeeper.sdk.ui.usecases.dialog

import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig

import kotlinx.coroutines.flow.Flow

/**
 * Contract for a suspending call that returns a flow of offline-sync error dialogs, plus the ids
 * that tag the two dialog kinds.
 */
interface GetOfflineSyncErrorDialogUseCaseType {
    suspend operator fun invoke(): Flow<DialogConfig>

    companion object {
        const val SYNCHRONIZE_MANIFEST_DIALOG_ID = "98"
        const val SYNCHRONIZE_DATA_DIALOG_ID = "99"
    }
}
