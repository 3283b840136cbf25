/*
 * Negative notification ids for fixed system notifications, plus a block counting down from -1000
 * to -1999 reserved for summaries.
 */
package ch.beekeeper.sdk.core.pushnotifications

object NotificationIds {

    const val NOTIFICATION_DEFAULT_ID = -1

    const val NOTIFICATION_ID_CHATS_SYNC = -2
    const val NOTIFICATION_ID_FILE_UPLOAD = -3
    const val NOTIFICATION_ID_OFFLINE_MODE_SYNC = -4

    val SUMMARY_NOTIFICATION_ID_RANGE = -1000 downTo -1999
    const val SUMMARY_NOTIFICATION_ID_SYSTEM_FOR_AT_LEAST_NOUGAT = -1999

}
