/*
 * Builds and refreshes a Material bottom-sheet dialog whose options are drawn with Compose. build
 * configures the sheet, reports cancellation to the WithDialog owner under the config's dialog id,
 * then shares setContent with update, which redraws an existing dialog from a new config.
 * setContent gives the sheet's internal container the context's lifecycle and saved-state owners,
 * then renders the options inside the app theme and forwards each tap as an ItemClicked event.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.OptionsBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.dialogs.ui.OptionsBottomSheetDialogContent
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme
import ch.beekeeper.sdk.ui.utils.extensions.composeTenantColors
import ch.beekeeper.sdk.ui.utils.extensions.lifecycleOwner
import ch.beekeeper.sdk.ui.utils.extensions.savedStateRegistryOwner
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import com.google.android.material.bottomsheet.BottomSheetDialog

object OptionsBottomSheetDialogBuilder {

    fun build(context: Context, withDialog: WithDialog, config: OptionsBottomSheetDialogConfig): Dialog {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.ThemeOverlay_App_BottomSheetDialog_TransparentNavigationBar)
        bottomSheetDialog.setOnCancelListener {
            withDialog.onDialogCancelled(config.dialogId)
        }
        bottomSheetDialog.setContentView(R.layout.options_bottom_sheet_dialog)
        // Clears the sheet frame's background each time the dialog is shown, leaving only what the
        // Compose content draws.
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        }

        return setContent(context, bottomSheetDialog, withDialog, config)
    }

    /**
     * The passed dialog must be one made by build; any other Dialog type makes the cast throw
     * ClassCastException.
     */
    fun update(context: Context, dialog: Dialog, withDialog: WithDialog, config: OptionsBottomSheetDialogConfig): BottomSheetDialog {
        return setContent(context, dialog as BottomSheetDialog, withDialog, config)
    }

    private fun setContent(context: Context, dialog: BottomSheetDialog, withDialog: WithDialog, config: OptionsBottomSheetDialogConfig): BottomSheetDialog {
        // If the layout has no compose_container, nothing is set and the dialog is returned as it
        // was.
        dialog.findViewById<ComposeView?>(R.id.compose_container)?.apply {
            // The dialog's private container view needs the view tree owners so Compose can run inside it
            val dialogBehavior = BottomSheetDialog::class.java
                .declaredFields
                .firstOrNull { it.name == "container" }

            // When no field named container exists, the owners are not set and the Compose content
            // is still installed.
            if (dialogBehavior != null) {
                dialogBehavior.isAccessible = true

                (dialogBehavior[dialog] as? View)?.apply {
                    setViewTreeLifecycleOwner(context.lifecycleOwner())
                    setViewTreeSavedStateRegistryOwner(context.savedStateRegistryOwner())
                }
            }

            // Replaces any previous composition, which is how update swaps in the new config.
            setContent {
                ModernBeekeeperComposeTheme(tenantColors = context.composeTenantColors()) {
                    OptionsBottomSheetDialogContent(
                        config = config,
                        onOptionClicked = { option ->
                            withDialog.onDialogEvent(config.dialogId, OptionsBottomSheetDialogConfig.ItemClicked(option))
                        }
                    )
                }
            }
        }
        return dialog
    }
}
