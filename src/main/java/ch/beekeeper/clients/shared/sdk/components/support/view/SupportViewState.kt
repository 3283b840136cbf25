/*
 * Holds the whole support screen state as one field per PartialSupportViewState slice. Each field
 * defaults to its slice's initial value, so a new state starts empty and the reducer can replace
 * slices independently.
 */
package ch.beekeeper.clients.shared.sdk.components.support.view

data class SupportViewState(
    val options: PartialSupportViewState.Options = PartialSupportViewState.Options(),
    val attachments: PartialSupportViewState.Attachments = PartialSupportViewState.Attachments(),
    val isFormValid: PartialSupportViewState.IsFormValid = PartialSupportViewState.IsFormValid(),
    val requestSubmission: PartialSupportViewState.RequestSubmission = PartialSupportViewState.RequestSubmission(),
)
