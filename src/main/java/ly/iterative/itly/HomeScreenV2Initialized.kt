/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class HomeScreenV2Initialized :
    Event(
        "Home Screen V2 Initialized",
        emptyMap(),
        "9d3f7fc6-292c-4cff-b4d9-aab434369f57",
        "1.0.1",
    )
