/*
 * Builds an Event for a successful biometric unlock, sending the chosen Type's string as its one
 * property.
 */
package ly.iterative.itly

class AppUnlockedWithBiometric(type: Type) : Event(
    name = "App Unlocked with Biometric",
    properties = mapOf(
        "Type" to type.getValue()
    ),
    id = "e53465a6-1bed-4d73-9bea-b94e6e1f1d4c",
    version = "2.0.0"
) {

    /**
     * Nested per event, so callers must pass AppUnlockedWithBiometric.Type, not another event's
     * Type.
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
