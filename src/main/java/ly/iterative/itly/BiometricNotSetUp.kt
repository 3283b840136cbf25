/*
 * Builds an Event for biometrics not being set up, carrying only the Type string as a property.
 */
package ly.iterative.itly

class BiometricNotSetUp(type: Type) : Event(
    name = "Biometric Not Set Up",
    properties = mapOf(
        "Type" to type.getValue()
    ),
    id = "8134ace5-2866-47ac-9e05-908c58c44132",
    version = "2.0.0"
) {

    /**
     * Each constant's string, not its enum name, becomes the Type property value.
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
