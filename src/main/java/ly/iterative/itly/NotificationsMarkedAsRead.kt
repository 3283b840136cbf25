package ly.iterative.itly

/**
 * Notifications Marked as Read
 */
class NotificationsMarkedAsRead :
    Event(
        "Notifications Marked as Read",
        emptyMap(),
        "398cbc9f-054d-53f1-85cd-af39b59ccb4e",
        "2.0.0",
    )
