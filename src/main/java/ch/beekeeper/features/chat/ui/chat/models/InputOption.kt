/*
 * A single selectable option whose prompt is empty by default.
 */
package ch.beekeeper.features.chat.ui.chat.models

data class InputOption(
    val prompt: String = "",
)
