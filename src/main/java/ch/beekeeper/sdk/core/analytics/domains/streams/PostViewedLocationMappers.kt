/*
 * Maps each post viewing location to its Itly PostViewed value, so post details become DETAIL_VIEW
 * and the stream becomes STREAM.
 */
package ch.beekeeper.sdk.core.analytics.domains.streams

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation
import ly.iterative.itly.PostViewed

fun PostViewedLocation.toPostViewedIn(): PostViewed.PostViewedIn = when (this) {
    PostViewedLocation.POST_DETAILS -> PostViewed.PostViewedIn.DETAIL_VIEW
    PostViewedLocation.STREAM -> PostViewed.PostViewedIn.STREAM
}
