/*
 * Declares an Event with a fixed name, id and version and an empty property map.
 */
package ly.iterative.itly

class AccountViewAddAnotherAccountClicked : Event(
    name = "Account View Add Another Account Clicked",
    properties = mapOf(),
    id = "292b5d46-0d81-4d2c-894c-74582609a872",
    version = "1.0.0"
) {


}
