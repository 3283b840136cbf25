package ly.iterative.itly

/**
 * Home Screen Search Icon Clicked
 */
class HomeScreenSearchIconClicked :
    Event(
        "Home Screen Search Icon Clicked",
        emptyMap(),
        "0a4438d6-864d-572a-b15d-e3d3becb464b",
        "2.0.0",
    )
