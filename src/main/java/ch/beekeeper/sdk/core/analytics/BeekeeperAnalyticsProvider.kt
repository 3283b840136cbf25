package ch.beekeeper.sdk.core.analytics

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.AnalyticsProvider
import ch.beekeeper.sdk.core.analytics.domains.streams.BeekeeperStreamsAnalytics
import javax.inject.Inject

class BeekeeperAnalyticsProvider @Inject constructor(
    private val streamsAnalytics: BeekeeperStreamsAnalytics
) : AnalyticsProvider {

    /**
     * This always returns the same injected instance.
     */
    override fun getStreamsAnalytics(): BeekeeperStreamsAnalytics {
        return streamsAnalytics
    }
}
