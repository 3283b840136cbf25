/*
 * Declares an Event with an empty property map and constant name, id and version.
 */
package ly.iterative.itly

class AccountViewSettingsClicked : Event(
    name = "Account View Settings Clicked",
    properties = mapOf(),
    id = "6aedaf3c-2903-4061-82c3-5ea5c92a7443",
    version = "1.0.0"
) {


}
