/*
 * Row model for a user offered in the add-member list, including whether they can be selected.
 */
package ch.beekeeper.features.chat.ui.chatdetails.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class AddMemberProfileItem(
    val userId: String,
    val displayName: Localizable,
    val displayNameExtension: Localizable,
    val avatar: Uri?,
    val isEnabled: Boolean
)
