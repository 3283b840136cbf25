/*
 * Prompt and icon default to null, and options default to an empty list.
 */
package ch.beekeeper.features.chat.ui.chat.models

data class InputOptions(
    val prompt: String? = null,
    val icon: String? = null,
    val options: List<InputOption> = listOf()
)
