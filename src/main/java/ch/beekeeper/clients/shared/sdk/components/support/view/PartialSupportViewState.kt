/*
 * Defines the slices of support screen state. Each slice wraps one value in data with an empty or
 * initial default, and the sealed hierarchy lets the reducer replace one matching field at a time.
 */
package ch.beekeeper.clients.shared.sdk.components.support.view

import ch.beekeeper.clients.shared.sdk.components.support.models.FormType
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportAttachment
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportFormOption

sealed interface PartialSupportViewState {
    /**
     * Because options are keyed by FormType, each form type holds at most one option.
     */
    data class Options(val data: Map<FormType, SupportFormOption> = emptyMap()) :
        PartialSupportViewState

    data class Attachments(val data: List<SupportAttachment> = emptyList()) :
        PartialSupportViewState

    data class IsFormValid(val data: Boolean = false) : PartialSupportViewState

    data class RequestSubmission(val data: RequestSubmissionState = RequestSubmissionState.NONE) :
        PartialSupportViewState
}
