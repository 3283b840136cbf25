/*
 * Holds one form entry's text, which defaults to empty, and its form type.
 */
package ch.beekeeper.clients.shared.sdk.components.support.models

data class SupportFormOption(
    val text: String = "",
    val formType: FormType,
)
