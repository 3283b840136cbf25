package ch.beekeeper.sdk.core.domains.profiles.models

import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile

/**
 * Model class for a profile field and its value.
 */
data class ProfileField (
    val key: String = "",
    val label: String = "",
    val type: String = "",
    val isRequired: Boolean = false,
    val visibility: String = "",
    val isEditable: Boolean = false,
    val options: List<DropdownOption> = emptyList(),
    val valueAsString: String? = null,
    val valueAsProfile: Profile? = null,
    val valueAsBool: Boolean = false
)
