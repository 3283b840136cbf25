/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class HomeScreenAccountButtonClicked :
    Event(
        "Home Screen Account Button Clicked",
        emptyMap(),
        "1ef2b20c-df9e-4570-a7ba-9c35cc0c25b4",
        "1.0.0",
    )
