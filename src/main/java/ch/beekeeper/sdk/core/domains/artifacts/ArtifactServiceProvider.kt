/*
 * Exposes artifact lookup by id as an RxJava Single, passing the Retrofit request from
 * ArtifactService through the call helper inherited from BaseServiceProvider, which is built with
 * the injected API manager and client.
 */
package ch.beekeeper.sdk.core.domains.artifacts

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact

import io.reactivex.Single

import javax.inject.Inject

/**
 * One shared instance per CoreScope component.
 */
@CoreScope
class ArtifactServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<ArtifactService>(apiManager, client, ArtifactService::class.java) {

    fun fetchArtifact(artifactId: String): Single<Artifact> {
        return call(service.getArtifact(artifactId))
    }
}
