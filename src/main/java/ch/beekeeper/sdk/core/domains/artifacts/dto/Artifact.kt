/*
 * Gson model of an artifact; every property defaults to empty, and the raw type string is matched
 * against two constants to classify it.
 */
package ch.beekeeper.sdk.core.domains.artifacts.dto

import com.google.gson.annotations.SerializedName

data class Artifact(
    @SerializedName("metadata")
    val metaData: ArtifactMetaData = ArtifactMetaData(),
    val name: String = "",
    val type: String = ""
) {
    /**
     * Case-sensitive match, so an empty or unknown type is neither a folder nor an integration.
     */
    fun isFolder(): Boolean = type == TYPE_FOLDER

    fun isIntegration(): Boolean = type == TYPE_INTEGRATION

    data class ArtifactMetaData(
        val url: String = "",
        val mimeType: String = ""
    )

    companion object {
        private const val TYPE_FOLDER = "folder"
        private const val TYPE_INTEGRATION = "integration"
    }
}
