/*
 * Declares a property-less Event; every instance has identical name, id and version.
 */
package ly.iterative.itly

class AccountViewProfileClicked : Event(
    name = "Account View Profile Clicked",
    properties = mapOf(),
    id = "0a69a20d-0218-409a-83bd-33bb4cd2b041",
    version = "1.0.0"
) {


}
