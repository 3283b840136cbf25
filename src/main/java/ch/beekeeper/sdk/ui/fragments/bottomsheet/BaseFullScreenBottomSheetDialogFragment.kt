/*
 * Provides a base for bottom sheet dialog fragments whose view is a Compose view built from the
 * subclass's content, the injected tenant colors and the subclass's style flag. Injection runs
 * first in onCreate, so colors is set before the dialog and view are built. onCreateDialog enables
 * animated dismissal and attaches a FullScreenBottomSheetBehaviorHelper, and each of the three
 * dismiss overrides detaches that helper before delegating. Dialog configs are forwarded to a
 * DialogFragmentHandler that lives until the view is destroyed. Back presses and Dismiss events
 * both go through the overridden dismiss.
 */
package ch.beekeeper.sdk.ui.fragments.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.fragments.DialogFragmentHandler
import ch.beekeeper.sdk.ui.fragments.handleSharedEvent
import ch.beekeeper.sdk.ui.fragments.makeComposeView
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

abstract class BaseFullScreenBottomSheetDialogFragment : BottomSheetDialogFragment(), DialogManager {

    /**
     * Populated by inject(); read by onCreateView and updateDialogState, so it must be set before
     * either runs.
     */
    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * One handler per fragment instance, released in onDestroyView.
     */
    private val dialogHandler: DialogFragmentHandler = DialogFragmentHandler()

    private val bottomSheetBehaviorHelper: FullScreenBottomSheetBehaviorHelper = FullScreenBottomSheetBehaviorHelper()

    abstract val content: @Composable () -> Unit
    /**
     * Subclasses populate injected members such as colors here; it is called at the start of
     * onCreate.
     */
    abstract fun inject()

    protected abstract val useModernStyle: Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so injected members are in place by the time onCreateDialog
        // and onCreateView run.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = makeComposeView(content, colors.composeModernTenantColors, useModernStyle)

    override fun updateDialogState(dialogConfig: DialogConfig?, actionListener: WithDialog) {
        // requireContext throws if the fragment is not attached, so this is only valid while
        // attached.
        dialogHandler.updateDialogState(
            newDialogConfig = dialogConfig,
            actionListener = actionListener,
            context = requireContext(),
            colors = colors
        )
    }

    override fun onDestroyView() {
        // Releases the dialog handler with the view, before the superclass teardown.
        dialogHandler.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a BottomSheetDialog gets the custom back handling; any other dialog type keeps the
        // default.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; it
        // routes back presses through the overridden dismiss, which detaches the helper.
        bottomSheetDialog.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dismiss()
        }
    }

    /**
     * Dismiss is handled here so the overridden dismiss runs. The cast makes the remaining call
     * resolve to the Fragment extension rather than this member, which would otherwise call
     * itself.
     */
    protected open fun handleSharedEvent(event: ViewEvent) {
        if (event is ViewEvent.Dismiss) {
            dismiss()
        } else {
            (this as Fragment).handleSharedEvent(event)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A non-BottomSheetDialog is returned unchanged and gets no helper.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return dialog

        bottomSheetDialog.apply {
            dismissWithAnimation = true
        }

        // The helper keeps the behavior and its callback until remove is called.
        bottomSheetBehaviorHelper.add(bottomSheetDialog)

        return dialog
    }

    override fun dismiss() {
        bottomSheetBehaviorHelper.remove()
        super.dismiss()
    }

    override fun dismissNow() {
        bottomSheetBehaviorHelper.remove()
        super.dismissNow()
    }

    override fun dismissAllowingStateLoss() {
        bottomSheetBehaviorHelper.remove()
        super.dismissAllowingStateLoss()
    }
}
