package ly.iterative.itly

/**
 * A push notification is received
 */
public class PushNotificationReceived(
  beekeeperDeviceId: String,
  numberOfAccounts: Int,
  originalUserId: String,
  pushNotificationType: String,
  backendFlowDelay: Double? = null,
  deliveryDelay: Double? = null,
  fullDelay: Double? = null,
  originEventId: String? = null,
  originEventTime: Double? = null,
  originEventType: String? = null,
  pushNotificationFlowDelay: Double? = null,
  pushNotificationId: String? = null,
  triggerDelay: Double? = null,
) : Event(
  name = "Push Notification Received",
  properties = listOfNotNull(
    backendFlowDelay?.let { "Backend Flow Delay" to it },
    "Beekeeper Device ID" to beekeeperDeviceId,
    deliveryDelay?.let { "Delivery Delay" to it },
    fullDelay?.let { "Full Delay" to it },
    "Number of Accounts" to numberOfAccounts,
    originEventId?.let { "Origin Event Id" to it },
    originEventTime?.let { "Origin Event Time" to it },
    originEventType?.let { "Origin Event Type" to it },
    "Original User ID" to originalUserId,
    pushNotificationFlowDelay?.let { "Push Notification Flow Delay" to it },
    pushNotificationId?.let { "Push Notification Id" to it },
    "Push Notification Type" to pushNotificationType,
    triggerDelay?.let { "Trigger Delay" to it },
  ).toMap(),
  id = "6ffb329c-cec2-4d45-8ee8-eb37e78c2e9c",
  version = "3.0.0",
)
