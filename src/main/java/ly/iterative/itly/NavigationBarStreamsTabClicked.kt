package ly.iterative.itly

/**
 * Navigation Bar Streams Tab Clicked
 */
class NavigationBarStreamsTabClicked :
    Event(
        "Navigation Bar Streams Tab Clicked",
        emptyMap(),
        "b17d4109-8ed1-5f39-9788-7877858f7ad0",
        "1.0.0",
    )
