/*
 * Pairs a reaction definition with its count for serialization.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.models

import kotlinx.serialization.Serializable

/**
 * Both fields default to null when absent.
 */
@Serializable
public data class ReactionSummary public constructor(
  public val count: Int? = null,
  public val reaction: ReactionDefinition? = null,
)
