/*
 * Serializable value for one reaction's emoji, name and CLDR short name.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields decode to null, and cldrShortName reads and writes the key cldr_short_name.
 */
@Serializable
public data class ReactionDefinition public constructor(
  public val emoji: String? = null,
  public val name: String? = null,
  @SerialName("cldr_short_name")
  public val cldrShortName: String? = null,
)
