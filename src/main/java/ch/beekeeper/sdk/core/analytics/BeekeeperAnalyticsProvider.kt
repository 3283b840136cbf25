package ch.beekeeper.sdk.core.analytics

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.AnalyticsProvider
import ch.beekeeper.sdk.core.analytics.domains.streams.BeekeeperStreamsAnalytics
import javax.inject.Inject

/**
 * Always hands out the same injected streams analytics.
 */
class BeekeeperAnalyticsProvider @Inject constructor(
    override val streamsAnalytics: BeekeeperStreamsAnalytics
) : AnalyticsProvider
