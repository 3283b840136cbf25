/*
 * Holds one dropdown choice: an optional integer key and its display text.
 */
package ch.beekeeper.sdk.core.domains.profiles.dto

data class DropdownOptionDTO(
    val key: Int? = null,
    val value: String = ""
)
