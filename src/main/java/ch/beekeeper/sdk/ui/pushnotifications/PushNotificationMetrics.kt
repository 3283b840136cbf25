/*
 * Parses push-notification timing metadata from JSON and derives delays between its timestamps.
 * parse builds the object from a JSON string. Each delay property subtracts one millisecond
 * timestamp from a later-stage one and wraps the difference as a Duration. A delay is null when
 * either of its two timestamps is missing, so callers get only the segments whose endpoints are
 * known.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The delay properties treat every timestamp as milliseconds. deliveryTime has no serialized name,
 * so it reads a JSON key spelled exactly deliveryTime or stays null.
 */
data class PushNotificationMetrics(
    @SerializedName("origin_event_id")
    val originEventId: String?,
    @SerializedName("origin_event_type")
    val originEventType: String?,
    @SerializedName("origin_event_time")
    val originEventTime: Long?,
    @SerializedName("push_notification_created_time")
    val pushNotificationCreatedTime: Long?,
    @SerializedName("push_notification_sent_time")
    val pushNotificationSentTime: Long?,
    @SerializedName("push_notification_id")
    val pushNotificationId: String?,
    val deliveryTime: Long? = null,
) {
    companion object {
        /**
         * Returns null for null input. For any failure thrown while parsing, it logs the failure
         * wrapped with a message and returns null instead of throwing.
         */
        fun parse(jsonString: String?): PushNotificationMetrics? {
            return try {
                jsonString?.let {
                    GsonUtil.gson.fromJson(
                        it,
                        object : TypeToken<PushNotificationMetrics>() {}.type
                    )
                }
            } catch (e: Throwable) {
                logException(Exception("Invalid format of PushNotificationMetrics", e))
                null
            }
        }
    }

    /**
     * Sent time minus created time; for example, created 1000 and sent 1250 gives 250 ms. The
     * result is negative if sent precedes created.
     */
    val backendFlowDelay: Duration?
        get() {
            return pushNotificationSentTime?.let { notificationSentTime ->
                pushNotificationCreatedTime?.let { notificationCreatedTime ->
                    (notificationSentTime - notificationCreatedTime).toDuration(DurationUnit.MILLISECONDS)
                }
            }
        }

    /**
     * Covers the span from sending to deliveryTime.
     */
    val deliveryDelay: Duration?
        get() {
            return deliveryTime?.let { time ->
                pushNotificationSentTime?.let { notificationSentTime ->
                    (time - notificationSentTime).toDuration(DurationUnit.MILLISECONDS)
                }
            }
        }

    /**
     * Spans creation to delivery, so it equals backendFlowDelay plus deliveryDelay when all three
     * timestamps exist.
     */
    val pushNotificationFlowDelay: Duration?
        get() {
            return deliveryTime?.let { time ->
                pushNotificationCreatedTime?.let { notificationCreatedTime ->
                    (time - notificationCreatedTime).toDuration(DurationUnit.MILLISECONDS)
                }
            }
        }

    /**
     * Covers the span from the origin event to notification creation.
     */
    val triggerDelay: Duration?
        get() {
            return pushNotificationCreatedTime?.let { notificationCreatedTime ->
                originEventTime?.let { time ->
                    (notificationCreatedTime - time).toDuration(DurationUnit.MILLISECONDS)
                }
            }
        }

    /**
     * Spans the origin event to delivery, which is triggerDelay plus pushNotificationFlowDelay
     * when all of them are present.
     */
    val fullDelay: Duration?
        get() {
            return deliveryTime?.let { time ->
                originEventTime?.let { originEventTime ->
                    (time - originEventTime).toDuration(DurationUnit.MILLISECONDS)
                }
            }
        }
}
