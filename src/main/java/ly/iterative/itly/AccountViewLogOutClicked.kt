/*
 * Declares a no-argument Event whose only data is its fixed name, id and version.
 */
package ly.iterative.itly

class AccountViewLogOutClicked : Event(
    name = "Account View Log Out Clicked",
    properties = mapOf(),
    id = "c80c0321-9e9d-446d-8e29-6f7a8b474ef6",
    version = "1.0.0"
) {


}
