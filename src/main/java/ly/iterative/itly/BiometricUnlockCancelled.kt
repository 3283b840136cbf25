/*
 * Builds an Event for a cancelled biometric unlock, whose one property is the chosen Type's
 * string.
 */
package ly.iterative.itly

class BiometricUnlockCancelled(type: Type) : Event(
    name = "Biometric Unlock Cancelled",
    properties = mapOf(
        "Type" to type.getValue()
    ),
    id = "b34fdf43-f099-481d-9f43-d680df399ca6",
    version = "2.0.0"
) {

    /**
     * UNKNOWN maps to "Unknown"; each constant's stored string is what getValue returns.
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
