package ch.beekeeper.clients.shared.sdk.utils

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Wrapper extension function for setting the body of a request as JSON */
inline fun <reified T> HttpRequestBuilder.setJsonBody(body: T) {
    contentType(ContentType.Application.Json)
    // Uses the default Json instance rather than JsonConverter.JSON, so that converter's settings
    // and registered serializers do not apply here.
    setBody(Json.encodeToString(Json.serializersModule.serializer(), body))
}
