/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class MoreMyCompanyIdClicked :
    Event(
        "More My Company ID Clicked",
        emptyMap(),
        "939a5d41-0096-4894-bc57-ff5c6601c3e6",
        "1.0.0",
    )
