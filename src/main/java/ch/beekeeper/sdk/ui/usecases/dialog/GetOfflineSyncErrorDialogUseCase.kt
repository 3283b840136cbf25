/*
 * Turns offline-sync failures into alert dialog configurations. Errors from the manifest sync
 * stream and from the offline data updates stream are merged into one flow. Each emitted Throwable
 * is mapped to a retry/later dialog whose id and wording depend on the error type.
 */
package ch.beekeeper.sdk.ui.usecases.dialog

import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataError
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class GetOfflineSyncErrorDialogUseCase(
    private val observeManifestSyncErrorUseCase: ObserveManifestSyncErrorUseCaseType,
    private val observeOfflineDataUpdatesErrorUseCase: ObserveOfflineDataUpdatesErrorUseCaseType,
) : GetOfflineSyncErrorDialogUseCaseType {

    override suspend operator fun invoke(): Flow<DialogConfig> {
        // merge collects both sources concurrently and passes each error on as it arrives, with no
        // ordering between the two streams. The merged flow completes only after both sources
        // complete.
        return merge(
            observeManifestSyncErrorUseCase(),
            observeOfflineDataUpdatesErrorUseCase(),
        ).map { it.toDialogConfig() }
    }

    /**
     * Only SendOfflineDataError gets the data-submission dialog; every other Throwable, from
     * either stream, falls to the manifest-download dialog.
     */
    private fun Throwable.toDialogConfig(): DialogConfig = when (this) {
        is SendOfflineDataError -> {
            AlertDialogConfig(
                dialogId = GetOfflineSyncErrorDialogUseCaseType.SYNCHRONIZE_DATA_DIALOG_ID,
                title = StringResLocalizable(R.string.warning_dialog_sync_offline_submissions_title),
                message = PluralsResLocalizable(
                    pluralsRes = R.plurals.warning_dialog_sync_offline_submissions_message,
                    quantity = updatesToSyncCount,
                ),
                positiveButtonLabel = StringResLocalizable(R.string.btn_retry_sync),
                negativeButtonLabel = StringResLocalizable(R.string.btn_later),
            )
        }

        else -> {
            AlertDialogConfig(
                dialogId = GetOfflineSyncErrorDialogUseCaseType.SYNCHRONIZE_MANIFEST_DIALOG_ID,
                title = StringResLocalizable(R.string.warning_dialog_offline_forms_download_title),
                message = StringResLocalizable(R.string.warning_dialog_offline_forms_download_message),
                positiveButtonLabel = StringResLocalizable(R.string.btn_retry_sync),
                negativeButtonLabel = StringResLocalizable(R.string.btn_later),
            )
        }
    }
}
