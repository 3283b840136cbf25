/*
 * Exposes the stream analytics tracker as the one analytics domain declared here.
 */
package ch.beekeeper.clients.shared.sdk.components.analytics.domains

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.StreamsAnalytics

interface AnalyticsProvider {
    val streamsAnalytics: StreamsAnalytics
}
