/*
 * Holds the notification settings a background service needs and moves them through a
 * PersistableBundle or WorkManager Data under fixed string keys. The add functions write the four
 * required fields and only those optional fields that are set. The extract functions read them
 * back and return null when any required field is absent. Both containers share the same keys and
 * the -1 sentinel, so each add and extract pair round-trips.
 */
package ch.beekeeper.sdk.core.utils.workers

import android.os.PersistableBundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.work.Data

data class ServiceNotificationDetails(
    val notificationId: Int,
    val notificationChannelId: String,
    @StringRes val notificationTitleResId: Int,
    @DrawableRes val notificationIconId: Int,
    @StringRes val notificationTitleTemplateResId: Int? = null,
    val cancelActionLabel: String? = null,
    @DrawableRes val cancelActionIconId: Int? = null
)

private const val ARG_NOTIFICATION_ID = "notification_id"
private const val ARG_NOTIFICATION_CHANNEL_ID = "notification_channel_id"
private const val ARG_NOTIFICATION_TITLE_RES_ID = "notification_title_res_id"
private const val ARG_NOTIFICATION_ICON_ID = "notification_icon_id"
private const val ARG_NOTIFICATION_TITLE_TEMPLATE_RES_ID = "notification_title_template_res_id"
private const val ARG_CANCEL_ACTION_LABEL = "cancel_action_label"
private const val ARG_CANCEL_ACTION_ICON_ID = "cancel_action_icon_id"
/**
 * Default that getInt returns for a missing key, so a stored value of -1 also reads back as
 * absent; for example, a notificationIconId of -1 makes extraction return null.
 */
private const val NO_VALUE = -1

/**
 * Each required field uses an elvis return, so the whole call yields null as soon as one of them
 * is missing, while optional fields simply become null.
 */
fun PersistableBundle.extractNotificationDetails(): ServiceNotificationDetails? {
    return ServiceNotificationDetails(
        notificationId = getInt(ARG_NOTIFICATION_ID, NO_VALUE).takeIf { it != NO_VALUE } ?: return null,
        notificationChannelId = getString(ARG_NOTIFICATION_CHANNEL_ID) ?: return null,
        notificationTitleResId = getInt(ARG_NOTIFICATION_TITLE_RES_ID, NO_VALUE)
            .takeIf { it != NO_VALUE } ?: return null,
        notificationIconId = getInt(ARG_NOTIFICATION_ICON_ID, NO_VALUE)
            .takeIf { it != NO_VALUE } ?: return null,
        notificationTitleTemplateResId = getInt(ARG_NOTIFICATION_TITLE_TEMPLATE_RES_ID, NO_VALUE)
            .takeIf { it != NO_VALUE },
        cancelActionLabel = getString(ARG_CANCEL_ACTION_LABEL),
        cancelActionIconId = getInt(ARG_CANCEL_ACTION_ICON_ID, NO_VALUE)
            .takeIf { it != NO_VALUE },
    )
}

/**
 * Same mapping as the bundle version, reading from WorkManager Data with identical keys and
 * defaults.
 */
fun Data.extractNotificationDetails(): ServiceNotificationDetails? {
    return ServiceNotificationDetails(
        notificationId = getInt(ARG_NOTIFICATION_ID, NO_VALUE).takeIf { it != NO_VALUE } ?: return null,
        notificationChannelId = getString(ARG_NOTIFICATION_CHANNEL_ID) ?: return null,
        notificationTitleResId = getInt(ARG_NOTIFICATION_TITLE_RES_ID, NO_VALUE)
            .takeIf { it != NO_VALUE } ?: return null,
        notificationIconId = getInt(ARG_NOTIFICATION_ICON_ID, NO_VALUE)
            .takeIf { it != NO_VALUE } ?: return null,
        notificationTitleTemplateResId = getInt(ARG_NOTIFICATION_TITLE_TEMPLATE_RES_ID, NO_VALUE)
            .takeIf { it != NO_VALUE },
        cancelActionLabel = getString(ARG_CANCEL_ACTION_LABEL),
        cancelActionIconId = getInt(ARG_CANCEL_ACTION_ICON_ID, NO_VALUE)
            .takeIf { it != NO_VALUE },
    )
}

/**
 * Mutates and returns the receiver, and a null argument leaves the bundle unchanged.
 */
fun PersistableBundle.addNotificationDetails(
    notificationDetails: ServiceNotificationDetails?,
) = apply {
    if (notificationDetails != null) {
        putInt(ARG_NOTIFICATION_ID, notificationDetails.notificationId)
        putString(ARG_NOTIFICATION_CHANNEL_ID, notificationDetails.notificationChannelId)
        putInt(ARG_NOTIFICATION_TITLE_RES_ID, notificationDetails.notificationTitleResId)
        putInt(ARG_NOTIFICATION_ICON_ID, notificationDetails.notificationIconId)
        // Optional values are put only when present, so extraction later finds the key missing and
        // yields null rather than a stored sentinel.
        notificationDetails.notificationTitleTemplateResId?.let { titleResId ->
            putInt(ARG_NOTIFICATION_TITLE_TEMPLATE_RES_ID, titleResId)
        }
        notificationDetails.cancelActionLabel?.let { cancelActionLabel ->
            putString(ARG_CANCEL_ACTION_LABEL, cancelActionLabel)
        }
        notificationDetails.cancelActionIconId?.let { cancelActionIconId ->
            putInt(ARG_CANCEL_ACTION_ICON_ID, cancelActionIconId)
        }
    }
}

/**
 * Builder counterpart of the bundle writer, so Data built here can be read by
 * Data.extractNotificationDetails.
 */
fun Data.Builder.addNotificationDetails(
    notificationDetails: ServiceNotificationDetails?,
) = apply {
    if (notificationDetails != null) {
        putInt(ARG_NOTIFICATION_ID, notificationDetails.notificationId)
        putString(ARG_NOTIFICATION_CHANNEL_ID, notificationDetails.notificationChannelId)
        putInt(ARG_NOTIFICATION_TITLE_RES_ID, notificationDetails.notificationTitleResId)
        putInt(ARG_NOTIFICATION_ICON_ID, notificationDetails.notificationIconId)
        notificationDetails.notificationTitleTemplateResId?.let { titleResId ->
            putInt(ARG_NOTIFICATION_TITLE_TEMPLATE_RES_ID, titleResId)
        }
        notificationDetails.cancelActionLabel?.let { cancelActionLabel ->
            putString(ARG_CANCEL_ACTION_LABEL, cancelActionLabel)
        }
        notificationDetails.cancelActionIconId?.let { cancelActionIconId ->
            putInt(ARG_CANCEL_ACTION_ICON_ID, cancelActionIconId)
        }
    }
}
