/*
 * Deletes every read-post record through ReadPostDAO inside dispatchers.withIO, with
 * suspendRunCatching giving the Result; it takes no user id, so it is not limited to one user.
 */
package ch.beekeeper.clients.shared.sdk.components.database.usecase

import ch.beekeeper.clients.shared.sdk.components.data.daos.ReadPostDAO
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.extensions.withIO
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import com.github.kittinunf.result.Result

interface CleanUpDatabaseForSwitchedUserUseCaseType {
    suspend operator fun invoke(): Result<Unit, Throwable>
}

class CleanUpDatabaseForSwitchedUserUseCase(
    private val readPostDAO: ReadPostDAO,
    private val dispatchers: DispatcherProviderType,
) : CleanUpDatabaseForSwitchedUserUseCaseType {

    override suspend fun invoke(): Result<Unit, Throwable> = suspendRunCatching {
        dispatchers.withIO { readPostDAO.removeAllReadPosts() }
    }
}
