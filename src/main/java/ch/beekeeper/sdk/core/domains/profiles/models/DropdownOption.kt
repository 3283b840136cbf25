/*
 * One entry in a ProfileField's options, with an optional numeric key and display text that
 * default to null and empty.
 */
package ch.beekeeper.sdk.core.domains.profiles.models

data class DropdownOption(
    val key: Int? = null,
    val value: String = ""
)
