/*
 * Builds the post-related REST requests under the posts/ path and hands each one to NetworkClient,
 * which returns a Result typed to the expected Post or DTO. Each method only fills in the request
 * builder with the path, headers and body; sending and decoding happen in NetworkClient. The class
 * keeps no state apart from the injected client.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.errors.InvalidDataException
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.models.DuplicatePostBodyDTO
import ch.beekeeper.clients.shared.sdk.components.network.models.MarkPostAsReadResponseDTO
import ch.beekeeper.clients.shared.sdk.components.network.models.PostDuplicateResponseDTO
import ch.beekeeper.clients.shared.sdk.components.network.models.SuggestedCommentsDTO
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post

import com.github.kittinunf.result.Result

import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.path

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class PostServiceImpl(private val networkClient: NetworkClient) : PostService {

    override suspend fun duplicatePost(
        postId: String,
        streamIDs: List<String>
    ): Result<List<PostDuplicateResponseDTO>, Throwable> {
        return networkClient.post {
            url {
                path("posts/${postId}/duplicate")
            }

            // Stream IDs arrive as strings but the body carries Ints, so ["3", "17"] becomes [3,
            // 17]; String::toInt throws NumberFormatException for any ID that isn't a decimal
            // integer.
            val recipientsDTO = DuplicatePostBodyDTO(streamIDs.map(String::toInt))

            contentType(ContentType.Application.Json)

            // The body is encoded to a JSON string here, so the contentType call above is what
            // labels it as JSON.
            setBody(Json.encodeToString(recipientsDTO))
        }
    }

    override suspend fun getPost(postId: String): Result<Post, Throwable> = networkClient.get {
        url {
            path("posts/${postId}")
        }

        headers {
            // The Accept header asks for version 3 of the posts media type, taken from the
            // companion constant.
            append(HttpHeaders.Accept, HEADER_POSTS_ACCEPT_V3)
        }
    }

    override suspend fun markAsReadPosts(
        postIds: List<String>
    ): Result<MarkPostAsReadResponseDTO, Throwable> {

        // An empty list returns a failure without sending any request, since the path would
        // otherwise become "posts//read".
        if (postIds.isEmpty()) return Result.failure(InvalidDataException())

        // TODO should use URL encoding: java.net.URLEncoder.encode().replace("+", "%20")
        val postIdsString = postIds.joinToString(",")

        // A single call marks every ID as read, for example ["a", "b"] yields posts/a,b/read, and
        // the request has no body.
        return networkClient.post {
            url {
                path("posts/${postIdsString}/read")
            }
        }
    }

    override suspend fun getSuggestedComments(postId: String): Result<SuggestedCommentsDTO, Throwable> =
        networkClient.get {
            url {
                path("posts/${postId}/suggested_comments")
            }
        }

    private companion object {
        const val HEADER_POSTS_ACCEPT_V3 = "application/vnd.io.beekeeper.posts+json;version=3"
    }
}
