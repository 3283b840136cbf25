package ly.iterative.itly

/**
 * Home Screen Closed
 */
class HomeScreenClosed :
    Event(
        "Home Screen Closed",
        emptyMap(),
        "43e68a9b-a2f6-58a6-816c-5694382b2439",
        "2.0.0",
    )
