/*
 * Labels where a post was viewed; fromString needs an exact label match, so "Stream" gives STREAM
 * but "stream" gives null.
 */
package ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams

enum class PostViewedLocation(val value: String) {
    POST_DETAILS("Detail View"),
    STREAM("Stream");

    companion object {
        fun fromString(value: String): PostViewedLocation? = values().find { it.value == value }
    }
}
