/*
 * Builds an Event for turning biometrics on, whose single property is the chosen Type's display
 * string.
 */
package ly.iterative.itly

class BiometricEnabled(type: Type) : Event(
    name = "Biometric Enabled",
    properties = mapOf(
        "Type" to type.getValue()
    ),
    id = "64a4073a-cfff-4dc5-92f4-ed19a3d18306",
    version = "2.0.0"
) {

    /**
     * getValue returns the stored string, for example FACE_ID returns "Face ID".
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
