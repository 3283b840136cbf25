/*
 * Retrofit endpoint loading one artifact, with its id put into the artifacts path.
 */
package ch.beekeeper.sdk.core.domains.artifacts

import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ArtifactService {

    @GET("artifacts/{artifactId}")
    fun getArtifact(@Path("artifactId") artifactId: String): Call<Artifact>
}
