/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class MoreYourProfileClicked :
    Event(
        "More Your Profile Clicked",
        emptyMap(),
        "c7aab92b-2093-43a4-997c-94803d825b16",
        "1.0.0",
    )
