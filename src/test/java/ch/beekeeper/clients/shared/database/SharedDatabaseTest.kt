/*
 * Checks that the shared database stores read-post rows and reads them back, by id and as a list,
 * on a Robolectric context.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application is not in the build yet
class SharedDatabaseTest {

    /**
     * A null name gives an in-memory database, and JUnit creates a fresh instance for each test,
     * so every test starts with empty tables.
     */
    private val database = SharedDatabase(
        AndroidSqliteDriver(SharedDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    )

    @Test
    fun storesReadPostsAndReadsThemBack() {
        database.readPostModelQueries.insertReadPost("p1", "2026-01-01T10:00:00Z", "stream")
        database.readPostModelQueries.insertReadPost("p2", "2026-01-02T10:00:00Z", "post")

        assertEquals(
            ReadPostModel("p2", "2026-01-02T10:00:00Z", "post"),
            database.readPostModelQueries.selectReadPost("p2").executeAsOne()
        )
        assertEquals(listOf("p1", "p2"), database.readPostModelQueries.selectAllReadPosts().executeAsList().map { it.postId })
        // An id that was never inserted yields null from executeAsOneOrNull rather than an
        // exception.
        assertNull(database.readPostModelQueries.selectReadPost("p3").executeAsOneOrNull())
    }
}
