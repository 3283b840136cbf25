/*
 * Immutable UI state for one selectable stream entry; only id and name are required, so a bare
 * entry is unchecked, enabled, with no description or image.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models

import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class TargetDuplicationStreamUIModel(
    val id: String,
    val name: Localizable,
    val description: Localizable? = null,
    val isChecked: Boolean = false,
    val coverImage: String? = null,
    val isEnabled: Boolean = true,
)
