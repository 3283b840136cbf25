/*
 * Builds an Event for a failed biometric unlock whose single Type property is the string of the
 * chosen constant.
 */
package ly.iterative.itly

class AppUnlockWithBiometricFailed(type: Type) : Event(
    name = "App Unlock with Biometric Failed",
    properties = mapOf(
        "Type" to type.getValue()
    ),
    id = "64d213da-1b13-40c7-acd0-3ef7ba6baf98",
    version = "2.0.0"
) {

    /**
     * Each constant holds the string sent as Type, for example TOUCH_ID gives "Touch ID".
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
