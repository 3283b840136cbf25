/*
 * Lists the four form fields a support form option can represent.
 */
package ch.beekeeper.clients.shared.sdk.components.support.models

enum class FormType {
    NAME, EMAIL, SUBJECT, DESCRIPTION,
}
