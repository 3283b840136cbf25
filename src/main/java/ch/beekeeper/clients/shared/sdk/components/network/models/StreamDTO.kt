/*
 * Stream as decoded from the API, with an optional cover image and HATEOAS operations parsed by a
 * custom deserializer.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import ch.beekeeper.clients.shared.sdk.components.network.client.serializers.HATEOASOperationsDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamDTO(
    val id: String,
    val name: String = "",
    val description: String = "",
    @SerialName("coverimage") val coverImage: MediumDTO? = null,
    @SerialName("_operations")
    @Serializable(with = HATEOASOperationsDeserializer::class)
    override val operations: HATEOASOperations? = null,
) : WithHATEOASOperations {

    /**
     * Null when there is no cover image.
     */
    val imageUrl: String? get() = coverImage?.url

    /**
     * True only when the operations include "create_post"; null operations give false.
     */
    val canPostTo: Boolean get() = hasOperation(CREATE_POST)

    private companion object {
        const val CREATE_POST = "create_post"
    }
}
