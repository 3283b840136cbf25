/*
 * Immutable row data for the adapter: id keys diffing and click events, and isOpened selects the
 * row styling.
 */
package ch.beekeeper.sdk.ui.domains.notifications.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.BadgeUtils
import java.util.Date

data class Notification(
    val id: Long,
    val avatar: Uri?,
    val text: String,
    val created: Date,
    val url: Uri?,
    val isOpened: Boolean,
    val badgeType: BadgeUtils.BadgeType
)
