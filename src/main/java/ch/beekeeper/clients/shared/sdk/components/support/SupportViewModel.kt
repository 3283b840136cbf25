/*
 * Holds the support form's text fields and attachments and submits them through a use case.
 * initialLoad prefills email and name from the provider. Field edits and attachment changes go
 * through updateStateWithNewData, which merges them and recomputes form validity in one partial
 * update. submitRequest snapshots the fields, runs the use case in a coroutine and reports
 * progress through RequestSubmission states and view events. State changes here reach the view
 * through updatePartialViewState, using the SupportViewStateReducer passed to the base class.
 */
package ch.beekeeper.clients.shared.sdk.components.support

import ch.beekeeper.clients.shared.sdk.CommonBaseViewModel
import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.support.models.FormType
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportAttachment
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportFormOption
import ch.beekeeper.clients.shared.sdk.components.support.models.isValid
import ch.beekeeper.clients.shared.sdk.components.support.usecase.SubmitSupportRequestUseCaseType
import ch.beekeeper.clients.shared.sdk.components.support.view.PartialSupportViewState
import ch.beekeeper.clients.shared.sdk.components.support.view.RequestSubmissionState
import ch.beekeeper.clients.shared.sdk.components.support.view.SupportViewEvent
import ch.beekeeper.clients.shared.sdk.components.support.view.SupportViewState
import ch.beekeeper.clients.shared.sdk.components.support.view.SupportViewStateReducer
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * View model backing the support request form: form fields, attachments and request submission.
 */
open class SupportViewModel(
    scope: CoroutineScope,
    private val supportProvider : SupportProvider,
    private val submitRequestUseCase: SubmitSupportRequestUseCaseType
) : CommonBaseViewModel<SupportViewState, PartialSupportViewState, ViewEvent>(scope, SupportViewStateReducer) {

    override fun createInitialState(): SupportViewState {
        // All four FormType keys start with empty text, and updateStateWithNewData ignores types
        // missing from this map, so these keys are the only editable fields.
        return SupportViewState(
            options = PartialSupportViewState.Options(
                data = mapOf(
                    FormType.NAME to SupportFormOption(text = "", formType = FormType.NAME),
                    FormType.EMAIL to SupportFormOption(text = "", formType = FormType.EMAIL),
                    FormType.SUBJECT to SupportFormOption(text = "", formType = FormType.SUBJECT),
                    FormType.DESCRIPTION to SupportFormOption(text = "", formType = FormType.DESCRIPTION)
                )
            )
        )
    }

    override suspend fun initialLoad() {
        val metaData = supportProvider.getSupportUserMetadata()

        // Only email and name are passed, so the other fields keep their text, and attachments
        // fall back to the current list; validity is recomputed with the prefilled values.
        updateStateWithNewData(
            updatedOptions = listOf(
                SupportFormOption(formType = FormType.EMAIL, text = metaData.email),
                SupportFormOption(formType = FormType.NAME, text = metaData.fullName)
            )
        )
    }

    fun submitRequest() {
        val formOptions = currentState.options.data

        // The text fields are read before launching, so later edits do not change this request; a
        // missing key becomes an empty string. Attachments are read inside the coroutine instead.
        val name = formOptions[FormType.NAME]?.text.orEmpty()
        val email = formOptions[FormType.EMAIL]?.text.orEmpty()
        val subject = formOptions[FormType.SUBJECT]?.text.orEmpty()
        val body = formOptions[FormType.DESCRIPTION]?.text.orEmpty()

        scope.launch {
            // IN_PROGRESS is published before the suspending use case call, so the view can show
            // progress while it runs.
            updatePartialViewState(PartialSupportViewState.RequestSubmission(data = RequestSubmissionState.IN_PROGRESS))

            when (val result = submitRequestUseCase(
                name = name,
                email = email,
                subject = subject,
                body = body,
                attachments = currentState.attachments.data
            )) {
                is Result.Success -> {
                    logDebug("Support request submitted with success: ${result.value}")

                    updatePartialViewState(PartialSupportViewState.RequestSubmission(data = RequestSubmissionState.SUCCESS))
                    // Dismiss is emitted before RequestSubmitted, in this order.
                    emitEvent(ViewEvent.Dismiss)
                    emitEvent(SupportViewEvent.RequestSubmitted)
                }
                is Result.Failure -> {
                    logDebug("Failed to submit support request: ${result.error}")

                    // Form data and attachments stay as they were, so the same content can be
                    // submitted again.
                    updatePartialViewState(PartialSupportViewState.RequestSubmission(data = RequestSubmissionState.FAILED))
                }
            }
        }
    }

    fun cancelRequestSubmission() {
        // This only sets the displayed submission state to NONE; it does not touch the coroutine
        // started by submitRequest.
        updatePartialViewState(PartialSupportViewState.RequestSubmission(data = RequestSubmissionState.NONE))
    }

    fun addNewAttachment() {
        // Only asks the view to open a picker; chosen files come back through addNewAttachments.
        emitEvent(SupportViewEvent.PickAttachment)
    }

    fun addNewAttachments(attachments: List<SupportAttachment>) {
        // The set drops attachments equal to ones already present while keeping insertion order:
        // current [A, B] plus [B, C] gives [A, B, C].
        val currentAttachments = currentState.attachments.data.toMutableSet()
        currentAttachments.addAll(attachments)
        val mergedAttachments = currentAttachments.toList()

        updateStateWithNewData(attachments = mergedAttachments)
        // The check covers the whole merged list, so an invalid attachment already present raises
        // the event again on every add.
        if (mergedAttachments.any { it.isValid.not() }) {
            emitEvent(event = SupportViewEvent.InvalidAttachments)
        }
    }

    fun removeAttachment(attachment: SupportAttachment) {
        val currentAttachments = currentState.attachments.data.toMutableList()

        // remove drops only the first equal element and does nothing if none matches.
        currentAttachments.remove(attachment)
        updateStateWithNewData(attachments = currentAttachments)
    }

    fun onFormChanged(type: FormType, text: String) {
        updateStateWithNewData(updatedOptions = listOf(SupportFormOption(formType = type, text = text)))
    }

    private fun updateStateWithNewData(
        attachments: List<SupportAttachment> = currentState.attachments.data,
        updatedOptions: List<SupportFormOption> = currentState.options.data.values.toList()
    ) {
        val currentFormData = currentState.options.data.toMutableMap()

        // return@forEach skips an option whose type is not in the map and moves on to the next
        // one.
        updatedOptions.forEach { updatedFormValue ->
            val previousFormValue = currentFormData[updatedFormValue.formType] ?: return@forEach

            // Only the text is copied into the existing option, so its other fields are kept.
            if (previousFormValue.text != updatedFormValue.text) {
                currentFormData[updatedFormValue.formType] = previousFormValue.copy(text = updatedFormValue.text)
            }
        }

        val validOptions = currentFormData.values.all { it.isValid() }
        // An empty attachment list passes, because all() on an empty list is true.
        val validAttachments = attachments.all { it.isValid }

        // Attachments, options and validity are sent together, so the view never sees them out of
        // step.
        updatePartialViewState(
            PartialSupportViewState.Attachments(attachments),
            PartialSupportViewState.Options(data = currentFormData),
            PartialSupportViewState.IsFormValid(
                data = validOptions && validAttachments
            )
        )
    }
}
