/*
 * Declares an Event carrying no properties, identified only by its fixed name, id and version.
 */
package ly.iterative.itly

class AccountViewMyCompanyIdClicked : Event(
    name = "Account View My Company ID Clicked",
    properties = mapOf(),
    id = "2c51286b-6c54-4aa0-ae94-4d8c11b5f90a",
    version = "1.0.0"
) {


}
