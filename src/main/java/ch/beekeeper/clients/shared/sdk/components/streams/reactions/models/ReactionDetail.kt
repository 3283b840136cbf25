/*
 * Pairs a reaction summary with the profiles loaded for that reaction.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.models

import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary

data class ReactionDetail(
    val summary: ReactionSummary,
    val profiles: ReactionsProfiles = ReactionsProfiles()
) {
    /**
     * Null when the summary has no reaction; computed once, when the object is built.
     */
    val emoji = summary.reaction?.emoji
}
