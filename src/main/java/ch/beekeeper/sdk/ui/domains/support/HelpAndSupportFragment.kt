/*
 * Shows a help-and-support form in Compose and passes the user's edits, attachment changes and
 * submit actions to HelpAndSupportViewModel. onCreate starts the initial load, and onViewCreated
 * starts collecting the view model's state and events. Each emitted state replaces viewState,
 * which recomposes the screen and drives the blocking loader and the error dialog. Attachment
 * events open a picker dialog that leads to the gallery, video, camera or file pickers. Their
 * results come back through the GalleryPicker callback or onActivityResult, are turned into
 * SupportAttachment values, and are handed to the view model.
 */
package ch.beekeeper.sdk.ui.domains.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.support.models.FormType
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportAttachment
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportFormOption
import ch.beekeeper.clients.shared.sdk.components.support.models.isValid
import ch.beekeeper.clients.shared.sdk.components.support.view.RequestSubmissionState
import ch.beekeeper.clients.shared.sdk.components.support.view.SupportViewEvent
import ch.beekeeper.clients.shared.sdk.components.support.view.SupportViewState
import ch.beekeeper.clients.shared.sdk.utils.formattedSize
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.support.dialog.SupportErrorDialogConfig
import ch.beekeeper.sdk.ui.domains.support.dialog.SupportPickAttachmentDialogConfig
import ch.beekeeper.sdk.ui.domains.support.dialog.SupportPickAttachmentDialogConfig.FilePickerType.CAMERA
import ch.beekeeper.sdk.ui.domains.support.dialog.SupportPickAttachmentDialogConfig.FilePickerType.FILE
import ch.beekeeper.sdk.ui.domains.support.dialog.SupportPickAttachmentDialogConfig.FilePickerType.IMAGE
import ch.beekeeper.sdk.ui.domains.support.dialog.SupportPickAttachmentDialogConfig.FilePickerType.VIDEO
import ch.beekeeper.sdk.ui.domains.support.mappers.toSupportAttachment
import ch.beekeeper.sdk.ui.domains.support.mappers.toUiModels
import ch.beekeeper.sdk.ui.fragments.BaseComposeFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.setBlockingLoading
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.compose.MutableTextFieldState
import ch.beekeeper.sdk.ui.utils.compose.rememberTextFieldState
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.intent.GalleryPicker
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Dialogs are shown and cleared through the WithDialog updateDialogState calls, so only one dialog
 * config is active at a time.
 */
class HelpAndSupportFragment: BaseComposeFragment(),
    WithDialog {

    /**
     * Request codes passed to startActivity and matched again in onActivityResult; the gallery
     * path has no code because GalleryPicker reports through its own callback.
     */
    companion object {
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_VIDEO_PICKER = 3
        private const val REQUEST_FILE_PICKER = 4
    }

    /**
     * Builds a fresh fragment with no arguments, so all form data comes from the view model's
     * initial load.
     */
    class Builder: FragmentBuilder<HelpAndSupportFragment> {
        override fun build(): HelpAndSupportFragment {
            return HelpAndSupportFragment()
        }
    }

    /**
     * Filled by inject(); needed by addNewAttachments to turn URIs into attachments.
     */
    @Inject
    lateinit var fileUtils: FileUtils

    /**
     * Backed by Compose state, so each assignment from collectState recomposes content; it holds a
     * default SupportViewState until the first emission arrives.
     */
    internal var viewState: SupportViewState by mutableStateOf(SupportViewState())

    private var galleryPicker: GalleryPicker? = null
    /**
     * Holds the attachment list used in the last mapping, passed to toUiModels together with the
     * current list.
     */
    private var previousAttachmentList: List<SupportAttachment>? = null

    /**
     * Resolved lazily on first access through viewModelFactory, so the same view model instance is
     * reused across view recreation.
     */
    internal val viewModel: HelpAndSupportViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, viewModelFactory).get(HelpAndSupportViewModel::class.java)
    }
    /**
     * Every permission result is routed to handlePermissionStatus.
     */
    private val permissionManager = PermissionManager(this) { handlePermissionStatus(it) }

    override val useModernStyle = true

    override val content: @Composable () -> Unit = @Composable {
        val data = viewState.attachments.data
        // Remembered without keys, so the screen receives the same lambda instances on every
        // recomposition.
        val onAddNewAttachment = remember { { viewModel.addNewAttachment() } }
        val onSubmitRequest = remember { { viewModel.submitRequest() } }
        // Reads viewState when it is called rather than capturing data, so the remembered lambda
        // always searches the latest list; an unknown id does nothing.
        val onDeleteAttachment: (String) -> Unit = remember {
            { id: String ->
                viewState.attachments.data
                    .find { it.identifier == id }
                    ?.let { viewModel.removeAttachment(it) }
            }
        }

        HelpAndSupportScreen(
            name = getFormTextFieldState(FormType.NAME),
            email = getFormTextFieldState(FormType.EMAIL),
            subject = getFormTextFieldState(FormType.SUBJECT),
            description = getFormTextFieldState(FormType.DESCRIPTION),
            attachments = remember(data) {
                // Remapped only when data changes; after mapping, the current list is stored as
                // the previous one for the next change.
                viewState.attachments.data.toUiModels(previousAttachmentList).also {
                    previousAttachmentList = viewState.attachments.data
                }
            },
            isFormValid = viewState.isFormValid.data,
            onAddAttachmentClicked = onAddNewAttachment,
            onSubmitClicked = onSubmitRequest,
            onDeleteAttachmentClicked = onDeleteAttachment
        )
    }

    /**
     * Gives each field its current text and shows an error when the option fails isValid; every
     * edit is sent to onFormChanged with the field's type.
     */
    @Composable
    private fun getFormTextFieldState(type: FormType): MutableTextFieldState {
        val option = getSupportFormOptionByType(type)
        return rememberTextFieldState(
            text = option.text,
            hasError = !option.isValid()
        ) { viewModel.onFormChanged(type, it) }
    }

    /**
     * A missing option logs a warning and falls back to an empty one, so the form still renders.
     * For example, with no EMAIL entry, the email field shows empty text.
     */
    private fun getSupportFormOptionByType(formType: FormType): SupportFormOption {
        return viewState.options.data[formType] ?: run {
            logWarn("No SupportFormOption found for $formType")
            SupportFormOption("", formType)
        }
    }

    /**
     * galleryPicker is created here, before any picker dialog can appear. initialLoad runs in the
     * fragment's scope, so it happens once per fragment creation and not again on each view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        galleryPicker = GalleryPicker(this) { addNewAttachments(it) }
        lifecycleScope.launch { viewModel.initialLoad() }
    }

    /**
     * Both collectors run on the view lifecycle, so they stop when the view is destroyed and
     * restart with the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState()
        subscribeToEvents()
    }

    /**
     * Pending asks for the camera permission, Granted opens the camera, and PermanentlyDenied
     * shows the grant-permission dialog; all other statuses are ignored.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestCameraPermission()
            is PermissionStatus.Granted -> openCamera()
            is PermissionStatus.PermanentlyDenied -> {
                val config = permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission)
                updateDialogState(config, this)
            }
            else -> Unit
        }
    }

    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission re-evaluates the submission state, so the loader and the error dialog
            // follow each state change.
            viewModel.state.collect { state ->
                viewState = state
                handleSubmissionState(state.requestSubmission.data)
            }
        }
    }

    /**
     * IN_PROGRESS turns the loader on. FAILED turns it off and shows the error dialog. Any other
     * state turns the loader off and closes the dialog only if the support error dialog is
     * showing, so unrelated dialogs stay open.
     */
    internal fun handleSubmissionState(requestSubmissionState: RequestSubmissionState) {
        setBlockingLoading(requestSubmissionState == RequestSubmissionState.IN_PROGRESS)
        if (requestSubmissionState == RequestSubmissionState.FAILED) {
            updateErrorDialogState(true)
        } else {
            dialogConfig?.let {
                if (it.dialogId == "support_error_dialog") updateErrorDialogState(false)
            }
        }
    }

    private fun subscribeToEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collect { event -> handleSharedEvent(event) }
        }
    }

    /**
     * Handles support events here and passes all other events to the base class.
     */
    override fun handleSharedEvent(event: ViewEvent) {
        when (event) {
            is SupportViewEvent.PickAttachment -> showPickAttachmentDialog()
            is SupportViewEvent.RequestSubmitted -> {
                // Confirms a successful submission.
                showSnackbar(R.string.message_help_support_snackbar_confirmation)
            }
            is SupportViewEvent.InvalidAttachments -> {
                // Maximum total attachment size: 50 MB
                val message = StringResLocalizable(
                    R.string.message_help_support_snackbar_invalid_attachments,
                    52428800L.formattedSize()
                ).localize(requireContext())

                showSnackbar(message)
            }
            else -> super.handleSharedEvent(event)
        }
    }

    /**
     * With show false the config is null, which closes the dialog. The positive button retries the
     * submission and the negative button cancels it.
     */
    private fun updateErrorDialogState(show: Boolean) {
        val dialogConfig = if (show) SupportErrorDialogConfig.create() else null
        updateDialogState(
            dialogConfig = dialogConfig,
            actionListener = SupportErrorDialogConfig.getActionListener(this,
                onPositiveButtonClicked = { viewModel.submitRequest() },
                onNegativeButtonClicked = { viewModel.cancelRequestSubmission() }
            )
        )
    }

    /**
     * Maps the chosen option id to a FilePickerType; an unknown id returns without opening
     * anything.
     */
    private fun showPickAttachmentDialog() {
        updateDialogState(
            dialogConfig = SupportPickAttachmentDialogConfig.create(),
            actionListener = SupportPickAttachmentDialogConfig.getActionListener(this) { option ->
                val type = SupportPickAttachmentDialogConfig.FilePickerType.fromId(option.id) ?:
                    return@getActionListener
                when (type) {
                    IMAGE -> galleryPicker?.pick()
                    VIDEO -> openVideoPicker()
                    // The camera opens only after handlePermissionStatus receives Granted.
                    CAMERA -> permissionManager.handleCameraPermission(this)
                    FILE -> openFilePicker()
                    else -> Unit
                }

            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are dropped.
        if (resultCode != Activity.RESULT_OK) return

        // Accepts only this fragment's own request codes and parses the returned data into URIs.
        if (requestCode in intArrayOf(REQUEST_CAMERA, REQUEST_VIDEO_PICKER, REQUEST_FILE_PICKER)) {
            addNewAttachments(FilePickerIntent.Parser().getFiles(requireContext(), data))
        }
    }

    private fun addNewAttachments(uris: List<Uri>) {
        // URIs that cannot be converted are dropped. For example, if one of three picked files
        // fails, two attachments are sent.
        val newAttachments = uris.mapNotNull { it.toSupportAttachment(fileUtils) }
        viewModel.addNewAttachments(newAttachments)
    }

    private fun openCamera() {
        // Camera capture only, with storage excluded and multiple selection allowed.
        val intent = FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_picture)
            .includeCamera(true)
            .includeStorage(false)
            .multiple(true)
            .build()
        intent.startActivity(this, REQUEST_CAMERA)
    }

    private fun openVideoPicker() {
        // Video selection from storage only, with multiple selection allowed.
        val intent = FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_video)
            .videos()
            .includeCamera(false)
            .includeStorage(true)
            .multiple(true)
            .build()
        intent.startActivity(this, REQUEST_VIDEO_PICKER)
    }

    private fun openFilePicker() {
        // Any files from storage, with multiple selection allowed.
        val intent = FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_file)
            .includeCamera(false)
            .includeStorage(true)
            .files()
            .multiple(true)
            .build()
        intent.startActivity(this, REQUEST_FILE_PICKER)
    }

    /**
     * Cancelling any dialog clears the dialog state.
     */
    override fun onDialogCancelled(dialogId: String) {
        updateDialogState(null, this)
    }

    /**
     * Every dialog event first closes the dialog. Only a positive click on the app-settings dialog
     * then opens the system app settings.
     */
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        updateDialogState(null, this)
        if (dialogId == "APP_SETTINGS_DIALOG_ID") {
            if ((event as? AlertDialogButtonClicked)?.button == AlertDialogButtonClicked.Button.POSITIVE) {
                requireActivity().openAppSettings()
            }
        }
    }

    /**
     * Fills fileUtils from the UI fragment subcomponent reached through the context.
     */
    override fun inject() {
        requireContext()
            .provideUIFragmentSubcomponent()
            .inject(this)
    }
}
