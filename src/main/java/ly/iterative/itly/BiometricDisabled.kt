/*
 * Builds an Event for turning biometrics off, with one Type property holding the constant's
 * string.
 */
package ly.iterative.itly

class BiometricDisabled(type: Type) : Event(
    name = "Biometric Disabled",
    properties = mapOf(
        "Type" to type.getValue()
    ),
    id = "67235ece-15bb-491a-ae82-962227697fba",
    version = "2.0.0"
) {

    /**
     * FACE_ID maps to "Face ID"; UNKNOWN covers callers that cannot tell the kind.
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
