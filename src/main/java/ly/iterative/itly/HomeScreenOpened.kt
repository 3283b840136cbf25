package ly.iterative.itly

/**
 * Home Screen Opened
 */
class HomeScreenOpened :
    Event(
        "Home Screen Opened",
        emptyMap(),
        "f32811b9-5cba-5d1b-acc7-e6d618b2d74c",
        "2.0.0",
    )
