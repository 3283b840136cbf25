package ly.iterative.itly

/**
 * Home Screen Profile Clicked
 */
class HomeScreenProfileClicked :
    Event(
        "Home Screen Profile Clicked",
        emptyMap(),
        "d5780a82-a079-5d12-90ae-ad6ef57c8e6a",
        "2.0.0",
    )
