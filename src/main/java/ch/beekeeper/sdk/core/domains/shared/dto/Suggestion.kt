package ch.beekeeper.sdk.core.domains.shared.dto

/**
 * One autocomplete entry: the value to insert and the key it stands for.
 */
data class Suggestion(
    val key: String? = null,
    val value: String? = null,
    val extension: String? = null,
    val avatar: String? = null,
)
