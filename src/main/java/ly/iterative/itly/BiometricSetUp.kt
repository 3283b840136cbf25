/*
 * Builds an Event for biometrics being set up, with the chosen Type's string as its property.
 */
package ly.iterative.itly

class BiometricSetUp(type: Type) : Event(
    name = "Biometric Set Up",
    properties = mapOf(
        "Type" to type.getValue()
    ),
    id = "57f09614-5abf-4b60-9cb7-02a91d8c97e8",
    version = "2.0.0"
) {

    /**
     * A nested type distinct from the Type enums of the other biometric events.
     */
    enum class Type(private val value: String) {
        FACE_ID("Face ID"),
        TOUCH_ID("Touch ID"),
        UNKNOWN("Unknown");

        fun getValue(): String {
            return value
        }
    }
}
