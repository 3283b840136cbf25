package ch.beekeeper.clients.shared.sdk.components.offline.models

import io.ktor.http.HttpStatusCode

/**
 * Holds the raw response body of a fetched url.
 */
data class FetchedFile(
    val data: ByteArray,
    val responseCode: HttpStatusCode,
    val headers: Map<String, List<String>>,
    val url: String,
) {

    // Identity is based on content and url only; response code and headers are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FetchedFile

        if (!data.contentEquals(other.data)) return false
        return url == other.url
    }

    override fun hashCode(): Int {
        // Only data and url feed the hash, matching equals, so files differing in status or
        // headers collide.
        var result = data.contentHashCode()
        result = result * 31 + url.hashCode()
        return result
    }
}
