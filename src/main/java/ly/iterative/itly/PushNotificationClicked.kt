package ly.iterative.itly

/**
 * When a push notification is tapped
 */
public class PushNotificationClicked(
  beekeeperDeviceId: String,
  pushNotificationType: String,
) : Event(
  name = "Push Notification Clicked",
  properties = mapOf(
    "Beekeeper Device ID" to beekeeperDeviceId,
    "Push Notification Type" to pushNotificationType,
  ),
  id = "ae6a3010-cdb0-4a95-b627-2f979cb3782b",
  version = "2.0.0",
)
