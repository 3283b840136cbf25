/*
 * Wraps the repository's current-user lookup as an injectable use case and returns its Single
 * unchanged.
 */
package ch.beekeeper.sdk.ui.domains.user.usecases

import ch.beekeeper.sdk.core.domains.config.UserRepository
import ch.beekeeper.sdk.core.domains.config.models.User
import ch.beekeeper.sdk.core.usecases.UseCase
import io.reactivex.Single
import javax.inject.Inject

class GetCurrentUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
) : UseCase<Single<User>>() {

    /**
     * Nothing is cached here, so each build call asks the repository again.
     */
    override fun buildUseCase(): Single<User> = userRepository.getCurrentUser()
}
