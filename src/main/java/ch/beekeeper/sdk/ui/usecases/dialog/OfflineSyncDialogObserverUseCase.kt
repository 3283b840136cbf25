/*
 * Shows offline sync error dialogs and acts on the user's answers. invoke() collects dialog
 * configs from getOfflineSyncErrorDialogUseCase and passes each one to the navigation lifecycle
 * tracker, with this object as the dialog's handler. A positive button press on one of these
 * dialogs resets the matching error in the error handler and then starts the matching sync. Any
 * dialog event or cancel ends by clearing the dialog with a null config.
 */
package ch.beekeeper.sdk.ui.usecases.dialog

import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

internal class OfflineSyncDialogObserverUseCase(

    private val getOfflineSyncErrorDialogUseCase: GetOfflineSyncErrorDialogUseCaseType,
    private val navigationLifecycleTracker: NavigationLifecycleTrackerType,
    private val offlineModeSyncInitiator: OfflineModeSyncInitiator,
    private val offlineSyncErrorHandler: OfflineSyncErrorHandlerType,

) : OfflineSyncDialogObserverUseCaseType, WithDialog {

    /**
     * Suspends for as long as the config flow keeps emitting, and each emitted config replaces the
     * current dialog state.
     */
    override suspend operator fun invoke() {
        getOfflineSyncErrorDialogUseCase().collect { offlineSyncErrorDialogConfig ->
            updateDialog(config = offlineSyncErrorDialogConfig)
        }
    }

    override fun onDialogCancelled(dialogId: String) {
        updateDialog()
    }

    /**
     * Only an AlertDialogButtonClicked with the POSITIVE button leads to a reset and retry; the
     * safe cast yields null for other events. Every event, positive or not, then clears the
     * dialog.
     */
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        if (
            (event as? AlertDialogButtonClicked)?.button == AlertDialogButtonClicked.Button.POSITIVE
        ) {
            // The error is reset before the new sync is started.
            resetOfflineSyncErrorHandler(dialogId)
            // "98": manifest sync error dialog, "99": data update sync error dialog
            when (dialogId) {
                "98" -> syncManifest()
                "99" -> syncOfflineData()

            }
        }
        updateDialog()
    }

    private fun resetOfflineSyncErrorHandler(dialogId: String) {
        // Any id other than "98" maps to the data update error, so an unknown id resets that error
        // type.
        val unresolvedError = if (dialogId == "98") {
            OfflineSyncErrorHandlerType.ErrorType.SYNC_MANIFEST_ERROR
        } else {
            OfflineSyncErrorHandlerType.ErrorType.SYNC_DATA_UPDATE_ERROR
        }
        offlineSyncErrorHandler.reset(unresolvedError)

    }

    /**
     * With the default null config the dialog state is cleared; this object is always passed along
     * as the WithDialog.
     */
    private fun updateDialog(config: DialogConfig? = null) {
        navigationLifecycleTracker.updateDialogState(config = config, withDialog = this)
    }

    private fun syncManifest() {
        offlineModeSyncInitiator.startManifestSync(forcedLogoutEnabled = true)
    }

    private fun syncOfflineData() {
        offlineModeSyncInitiator.startDataUpdatesSync()
    }

}
