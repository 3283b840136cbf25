package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.models.call.GenerateTokenDTO
import ch.beekeeper.clients.shared.sdk.components.network.models.call.GenerateTokenPayloadDTO
import ch.beekeeper.clients.shared.sdk.components.network.models.call.TokenResponseDTO
import com.github.kittinunf.result.Result
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class CallServiceImpl(
    private val networkClient: JwtNetworkClient
) : CallService {

    override suspend fun generateToken(userId: String): Result<TokenResponseDTO, Throwable> {
        return networkClient.post {
            url {
                // The path is relative, so the JwtNetworkClient base URL decides the host this
                // request reaches.
                path(".netlify/functions/hello-world")
            }
            // The user id is wrapped twice, as user_id inside a payload object, before it goes into
            // the request body.
            val generateTokenDTO = GenerateTokenDTO(
                payload = GenerateTokenPayloadDTO(
                    userId = userId
                )
            )
            // Serializing by hand with Json yields a plain string, so the content type has to be
            // set explicitly for the server to read it as JSON.
            contentType(ContentType.Application.Json)
            // The body is sent as an already serialized JSON string
            setBody(Json.encodeToString(generateTokenDTO))
        }
    }
}
