/*
 * Records which posts were read, and where, in the shared database through the read-post queries
 * exposed as dbQuery. Saving is insert-only: inside one transaction it skips a postId already
 * stored, so the first view's date and location are kept. The date comes from the injected clock
 * as a UTC instant string. Each removal method wraps one query in a transaction.
 */
package ch.beekeeper.clients.shared.sdk.components.data.daos

import ch.beekeeper.clients.shared.database.ReadPostModel
import ch.beekeeper.clients.shared.database.ReadPostModelQueries
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.database.type.shared.BaseDefaultDAO
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import ch.beekeeper.clients.shared.sdk.utils.toUTCInstant

internal class ReadPostDAOImpl(
    databaseInstance: SharedDatabaseInstance,
    dispatchers: DispatcherProviderType,
    val clock: Clock,
) : BaseDefaultDAO<ReadPostModelQueries>(databaseInstance, dispatchers), ReadPostDAO {

    override val dbQuery: ReadPostModelQueries
        get() = database.readPostModelQueries

    override suspend fun saveReadPost(
        postId: String,
        viewedIn: PostViewedLocation
    ): Unit = withTransaction {
        // A repeat save of the same postId, even from another location, returns here and leaves
        // the stored row unchanged.
        if (readPostModelStored(postId)) return@withTransaction

        // Taking the time from the injected clock lets whoever builds this DAO fix the stored
        // date.
        val currentUtcTime = clock.date().toUTCInstant().toString()
        dbQuery.insertReadPost(
            postId = postId,
            dateUTC = currentUtcTime,
            viewedIn = viewedIn.value
        )
    }

    override suspend fun getAllReadPostsAsList(): List<ReadPostModel> {
        return getAll(dbQuery.selectAllReadPosts())
    }

    override suspend fun removeReadPost(postId: String) = withTransaction {
        dbQuery.removeReadPost(postId = postId)
    }

    /**
     * Deletes every row whose postId is in the list with one query call.
     */
    override suspend fun removeReadPosts(postIds: List<String>) = withTransaction {
        dbQuery.removeReadPosts(postIds = postIds)
    }

    override suspend fun removeAllReadPosts() = withTransaction {
        dbQuery.removeAllReadPosts()
    }

    private fun readPostModelStored(postId: String): Boolean {
        // executeAsOneOrNull expects at most one row per postId and throws if the query returns
        // more.
        return dbQuery.selectReadPost(postId).executeAsOneOrNull() != null
    }
}
