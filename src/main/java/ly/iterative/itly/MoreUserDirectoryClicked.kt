/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class MoreUserDirectoryClicked :
    Event(
        "More User Directory Clicked",
        emptyMap(),
        "777bf0e5-f97f-4eac-90d6-93d4790d065f",
        "1.0.0",
    )
