package ch.beekeeper.clients.shared.sdk.components.streams.models

/**
 * Stream domain model.
 */
public data class Stream public constructor(
  public val id: String,
  public val name: String,
  public val description: String,
  public val iconPath: String?,
  public val isSubscribed: Boolean = false,
  public val labels: List<String> = emptyList(),
)
