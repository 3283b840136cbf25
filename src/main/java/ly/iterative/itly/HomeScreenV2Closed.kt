/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class HomeScreenV2Closed :
    Event(
        "Home Screen V2 Closed",
        emptyMap(),
        "5fa45a33-2b5f-4777-8f03-d3d577a68e0c",
        "1.0.0",
    )
