/*
 * Event with no properties, so every instance passes identical fixed strings to Event.
 */
package ly.iterative.itly

class LogOutPromptAborted :
    Event(
        "Log Out Prompt Aborted",
        emptyMap(),
        "83b9e5a8-ad55-48bb-83eb-39cc5b54a015",
        "1.0.0",
    )
