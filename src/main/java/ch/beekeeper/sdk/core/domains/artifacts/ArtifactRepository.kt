/*
 * Fetches one artifact by id, delegating straight to ArtifactServiceProvider with no caching of
 * its own.
 */
package ch.beekeeper.sdk.core.domains.artifacts

import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import io.reactivex.Single

class ArtifactRepository(private val artifactServiceProvider: ArtifactServiceProvider) {

    fun fetchArtifact(artifactId: String): Single<Artifact> = artifactServiceProvider.fetchArtifact(artifactId)
}
