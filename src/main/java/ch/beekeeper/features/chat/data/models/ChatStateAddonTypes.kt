/*
 * Holds the string keys naming chat-state addons, such as input restrictions, progress and
 * next-message parameters.
 */
package ch.beekeeper.features.chat.data.models

object ChatStateAddonTypes {
    const val INPUT_OPTIONS = "input_options"
    const val DISABLE_INPUT = "disable_input"
    const val TEXT_ONLY_INPUT = "text_only_input"
    const val AWAIT_INCOMING_MESSAGE = "await_incoming_message"
    const val PROGRESS = "progress"
    const val NEXT_MESSAGE_PARAMETERS = "next_message_parameters"
}
