/*
 * Builds a "Phone Call Button Clicked" event from two required enum arguments, turning each into
 * its value string before the property map is passed to Event.
 */
package ly.iterative.itly

/**
 * Phone Call Button Clicked
 */
class PhoneCallButtonClicked constructor(
    chatVersion: ChatVersion,
    source: Source,
) : Event(
    "Phone Call Button Clicked",
    mapOf(
        "Chat Version" to chatVersion.value,
        "Source" to source.value,
    ),
    "46fcbf1e-3d32-4cf7-944e-b8c07b688c70",
    "2.0.0",
) {
    /**
     * REPLATFORMED is sent as "Replatformed" under "Chat Version".
     */
    enum class ChatVersion(val value: String) { LEGACY("Legacy"), REPLATFORMED("Replatformed") }
    /**
     * PROFILE is sent as "Profile" under the "Source" key.
     */
    enum class Source(val value: String) { CONVERSATION("Conversation"), PROFILE("Profile") }
}
