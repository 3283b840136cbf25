package ch.beekeeper.sdk.core.utils.workers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Only the title and icon are required; the template and cancel action fields may be null.
 */
data class ServiceNotificationDetails(
    val notificationId: Int,
    val notificationChannelId: String,
    @StringRes val notificationTitleResId: Int,
    @DrawableRes val notificationIconId: Int,
    @StringRes val notificationTitleTemplateResId: Int? = null,
    val cancelActionLabel: String? = null,
    @DrawableRes val cancelActionIconId: Int? = null
)
