/*
 * Exposes the current-user endpoint as an Rx Single of UserDTO. It relies on BaseServiceProvider
 * for the UserService instance built from the APIManager and client, and for call, which wraps the
 * request.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.client.v2.services.UserService
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.config.dto.UserDTO

import io.reactivex.Single

import javax.inject.Inject

/**
 * One instance is shared per CoreScope component.
 */
@CoreScope
class UserServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<UserService>(apiManager, client, UserService::class.java) {

    fun fetchCurrentUser(): Single<UserDTO> =
        call(service.getCurrentUser())
}
