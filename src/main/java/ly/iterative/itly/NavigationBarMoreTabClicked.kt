package ly.iterative.itly

/**
 * Navigation Bar More Tab Clicked
 */
class NavigationBarMoreTabClicked :
    Event(
        "Navigation Bar More Tab Clicked",
        emptyMap(),
        "e1d6c23c-8a86-5012-87f5-40903836d31c",
        "1.0.0",
    )
