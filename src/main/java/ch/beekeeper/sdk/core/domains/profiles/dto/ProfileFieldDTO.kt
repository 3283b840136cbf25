/*
 * Describes one profile field parsed with Gson; the JSON keys "required" and "editable" map onto
 * the is-prefixed properties.
 */
package ch.beekeeper.sdk.core.domains.profiles.dto

import com.google.gson.annotations.SerializedName

/**
 * The field's value is carried by one of the valueAs properties, and options lists any
 * DropdownOptionDTO choices.
 */
data class ProfileFieldDTO(
    val key: String = "",
    val label: String = "",
    val type: String = "",
    @SerializedName("required") val isRequired: Boolean = false,
    val visibility: String = "",
    @SerializedName("editable") val isEditable: Boolean = false,
    val options: List<DropdownOptionDTO> = emptyList(),
    val valueAsString: String? = null,
    val valueAsProfile: SimpleProfileDTO? = null,
    val valueAsBool: Boolean = false
)
