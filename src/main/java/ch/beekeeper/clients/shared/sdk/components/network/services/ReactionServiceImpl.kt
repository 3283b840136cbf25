/*
 * Wraps the post-reaction HTTP calls on a shared NetworkClient: adding a reaction with PUT,
 * removing one with DELETE and listing reactions with GET. Adding and removing share the singular
 * reaction path through reactionPath, while listing uses the plural reactions path with query
 * parameters. Request bodies are JSON strings built with kotlinx.serialization, and each call
 * returns the client's Result as is.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.models.PostReactionsDTO
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.PostReaction
import ch.beekeeper.clients.shared.sdk.utils.clock.DateFormatter
import com.github.kittinunf.result.Result
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.datetime.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class ReactionServiceImpl(private val networkClient: NetworkClient) : PostReactionService {

    private companion object {
        @Deprecated(
            message = "Deprecated",
        )
        /**
         * Sole key of the JSON body sent when removing a reaction, e.g. user "42" gives
         * {"user_id":"42"}.
         */
        const val USER_ID_BODY_PAYLOAD_KEY = "user_id"
    }

    /**
     * The DELETE carries a body because the path holds only the post id, so the user id travels in
     * a one-entry JSON map.
     */
    override suspend fun unreactToPost(
        postId: String,
        userId: String
    ): Result<Post, Throwable> = networkClient.delete(
        block = {
            url {
                reactionPath(postId)
            }
            val payload = mapOf(USER_ID_BODY_PAYLOAD_KEY to userId)
            contentType(ContentType.Application.Json)
            setBody(Json.encodeToString(payload))
        },
    )

    override suspend fun reactToPost(
        postId: String,
        reaction: PostReaction,
    ): Result<Post, Throwable> = networkClient.put {
        url {
            reactionPath(postId)
        }
        contentType(ContentType.Application.Json)
        // The whole PostReaction becomes the body, so the type needs a kotlinx serializer for this
        // reified encodeToString call.
        setBody(Json.encodeToString(reaction))
    }

    override suspend fun getReactions(
        postId: String,
        emoji: String?,
        limit: Int,
        before: Instant
    ): Result<PostReactionsDTO, Throwable> = networkClient.get {
        url {
            path("posts/$postId/reactions")
            // A null or empty emoji drops the filter entirely, rather than asking for reactions
            // matching an empty emoji.
            if (!emoji.isNullOrEmpty()) {
                parameters.append("emoji", value = emoji)
            }
            // The cutoff instant is sent as text from DateFormatter, and the limit in decimal,
            // e.g. 20 becomes "20".
            parameters.append("before", value = DateFormatter.format(before))
            parameters.append(name = "limit", limit.toString())
        }
    }

    /**
     * Used by both PUT and DELETE so they target posts/{postId}/reaction; postId is inserted
     * unchanged.
     */
    private fun URLBuilder.reactionPath(
        postId: String
    ) {
        path("posts/$postId/reaction")
    }
}
