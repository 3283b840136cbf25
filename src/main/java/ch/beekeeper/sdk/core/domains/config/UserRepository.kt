/*
 * Gives the current user as a domain User, read either from the remote user service or from the
 * locally stored config.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.domains.config.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.config.models.User

import io.reactivex.Single

import javax.inject.Inject

class UserRepository @Inject constructor(
    private val userService: UserServiceProvider,
    private val configDAO: ConfigDAO
) {

    /**
     * Remote read; this method does not write the fetched user into configDAO.
     */
    fun fetchCurrentUser(): Single<User> {
        return userService.fetchCurrentUser()
            .map { it.toDomainModel() }
    }

    fun getCurrentUser(): Single<User> {
        return configDAO.getCurrentUser()
            .map { it.toDomainModel() }
    }
}
