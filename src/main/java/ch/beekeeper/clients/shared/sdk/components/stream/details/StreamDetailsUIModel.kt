/*
 * Holds a stream's display values; every field has a default, so it can be built with no
 * arguments.
 */
package ch.beekeeper.clients.shared.sdk.components.stream.details

data class StreamDetailsUIModel(
    val id: String = "",
    val name: String = "",
    val description: String? = null,
    val iconPath: String? = null,
    val isSubscribed: Boolean = false,
    val labels: List<String> = emptyList(),
)
