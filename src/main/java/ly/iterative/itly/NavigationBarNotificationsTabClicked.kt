package ly.iterative.itly

/**
 * Navigation Bar Notifications Tab Clicked
 */
class NavigationBarNotificationsTabClicked :
    Event(
        "Navigation Bar Notifications Tab Clicked",
        emptyMap(),
        "67d2fcaf-3a5c-595b-a5f6-961b11ad326f",
        "1.0.0",
    )
