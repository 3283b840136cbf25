/*
 * Declares the offline streams sync performance transaction as a singleton named
 * offline_streams_sync. It has four nested sub-spans, for streams, posts, comments and images, and
 * four matching count metrics, each measured as a plain number. Every sub-span and metric is a
 * nested object, so each is one shared instance reached through this transaction, such as
 * OfflineStreamsSync.Metrics.PostsCount.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance.transactions

import ch.beekeeper.clients.shared.sdk.utils.performance.MeasurementUnit
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceMetrics
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSubSpan
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransaction

object OfflineStreamsSync : PerformanceTransaction {

    override val name: String = "offline_streams_sync"

    override val subSpans: List<PerformanceSubSpan> = listOf(
        SyncStreams,
        SyncPosts,
        SyncComments,
        SyncImages,
    )

    /**
     * Only this transaction overrides the interface's metrics list; the others keep its default.
     * The four counts appear in the same order as the sub-spans they match.
     */
    override val metrics: List<PerformanceMetrics> = listOf(
        Metrics.StreamsCount,
        Metrics.PostsCount,
        Metrics.CommentsCount,
        Metrics.ImagesCount,
    )

    object SyncStreams : PerformanceSubSpan("sync_streams")

    object SyncPosts : PerformanceSubSpan("sync_posts")

    object SyncComments : PerformanceSubSpan("sync_comments")

    object SyncImages : PerformanceSubSpan("sync_images")


    /**
     * Groups the metric objects under one name; each one implements PerformanceMetrics with a
     * snake_case name and the Numeric.Number unit.
     */
    object Metrics {

        object StreamsCount : PerformanceMetrics {
            override val name: String = "streams_count"
            override val measurementUnit: MeasurementUnit = MeasurementUnit.Numeric.Number
        }

        object PostsCount : PerformanceMetrics {
            override val name: String = "posts_count"
            override val measurementUnit: MeasurementUnit = MeasurementUnit.Numeric.Number
        }

        object CommentsCount : PerformanceMetrics {
            override val name: String = "comments_count"
            override val measurementUnit: MeasurementUnit = MeasurementUnit.Numeric.Number
        }

        object ImagesCount : PerformanceMetrics {
            override val name: String = "images_count"
            override val measurementUnit: MeasurementUnit = MeasurementUnit.Numeric.Number
        }

    }

}
