/*
 * Shared Json that ignores unknown keys, writes default values and omits nulls, plus a Ktor
 * content converter wrapping it.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client

import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json

object JsonConverter {
    val JSON: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = false
    }

    val DEFAULT: ContentConverter = KotlinxSerializationConverter(JSON)
}
