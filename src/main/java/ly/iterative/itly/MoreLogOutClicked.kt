/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class MoreLogOutClicked :
    Event(
        "More Log Out Clicked",
        emptyMap(),
        "ffd08122-cd0b-46a7-ad7f-e1dccf1a9453",
        "1.0.0",
    )
