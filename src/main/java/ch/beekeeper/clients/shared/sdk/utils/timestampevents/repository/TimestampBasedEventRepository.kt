/*
 * Gives callers a per-user view of timestamped events: every method except the all-users removal
 * looks up the current user and uses its userId as the storage key, then delegates to the DAO.
 * Each outcome is returned as a Result built by suspendRunCatching, and events are converted
 * between domain and database form by the model mappers.
 */
package ch.beekeeper.clients.shared.sdk.utils.timestampevents.repository

import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.dao.TimestampBasedEventModelDao
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.models.TimestampBasedEvent
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.models.toDbModel
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.models.toDomainModel

import com.github.kittinunf.result.Result

class TimestampBasedEventRepository(
    private val timestampBasedEventDao: TimestampBasedEventModelDao,
    private val getCurrentUserUseCase: GetCurrentUserUseCaseType,
    private val clock: Clock,
) : TimestampBasedEventRepositoryType {
    /**
     * Yields a null success when the current user has no event of this type, because the DAO
     * result is mapped only when present.
     */
    override suspend fun fetchTimestampBasedEvent(type: String): Result<TimestampBasedEvent?, Throwable> =
        suspendRunCatching {
            val currentUser = getCurrentUserUseCase().get()
            timestampBasedEventDao.getTimestampBasedEvent(
                type = type,
                userId = currentUser.userId
            )?.toDomainModel()
        }

    override suspend fun storeTimestampBasedEvent(type: String): Result<Unit, Throwable> =
        suspendRunCatching {
            val currentUser = getCurrentUserUseCase().get()
            // The timestamp comes from the injected clock at the moment of storing and metadata
            // stays null, so each store for the same type and user supplies a fresh time.
            val timestampBasedEvent = TimestampBasedEvent(
                type = type,
                timestamp = clock.date(),
                userId = currentUser.userId,
            )
            timestampBasedEventDao.saveTimestampBasedEvent(timestampBasedEvent.toDbModel())
        }

    override suspend fun removeTimestampBasedEventForCurrentUser(type: String): Result<Unit, Throwable> =
        suspendRunCatching {
            val currentUser = getCurrentUserUseCase().get()
            timestampBasedEventDao.removeTimestampBasedEvent(
                type = type,
                userId = currentUser.userId
            )
        }

    override suspend fun removeTimestampBasedEventForAllUsers(type: String): Result<Unit, Throwable> =
        suspendRunCatching {
            timestampBasedEventDao.removeTimestampBasedEventForAllUsers(type)
        }
}
