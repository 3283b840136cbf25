/*
 * Models a group chat's title, description, images and permission flags, converting the stored
 * avatar and badge strings to Uri on demand.
 */
package ch.beekeeper.features.chat.data.models

import android.net.Uri
import ch.beekeeper.sdk.core.utils.extensions.toUri

data class GroupChat(
    val id: String,
    val title: String,
    val avatar: String?,
    val badgeIcon: String?,
    val type: ChatType? = null,
    val description: String?,
    val canUpdateTitle: Boolean,
    val canUpdateDescription: Boolean,
    val canUpdateAvatar: Boolean,
    val canAddMember: Boolean,
    val canLeave: Boolean,
    val canClaimAdminRights: Boolean,
) {
    /**
     * A null string short-circuits to null, skipping toUri.
     */
    fun getAvatarUrl(): Uri? = avatar?.toUri()
    fun getBadgeIconUrl(): Uri? = badgeIcon?.toUri()
}
