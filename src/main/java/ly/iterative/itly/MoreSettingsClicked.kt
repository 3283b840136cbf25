/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class MoreSettingsClicked :
    Event(
        "More Settings Clicked",
        emptyMap(),
        "d4887c0b-0bea-49aa-8787-542259b6ff97",
        "1.0.0",
    )
