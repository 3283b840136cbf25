/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class LogOutPromptConfirmed :
    Event(
        "Log Out Prompt Confirmed",
        emptyMap(),
        "8c1bfced-1d35-40d4-9b65-453e34d3f488",
        "1.0.0",
    )
