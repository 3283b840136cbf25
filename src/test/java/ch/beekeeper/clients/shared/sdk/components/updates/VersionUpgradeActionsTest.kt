/*
 * Checks the SDK's version upgrade executor against in-test actions and a current version the test
 * controls. The SDK gets `{ currentVersion }` and the action list, and `upgradeTo` changes the
 * version and then runs the executor. Each `Action` either appends its name to `executed` or
 * throws when it is the `failing` one. The expected lists check three things. An upgrade runs the
 * actions whose target lies above the last stored version and up to the current one, ordered by
 * target and then by ordinal, with the action keyed on the previous version first. A repeat run at
 * the same version runs nothing. A failed run leaves the stored version as it was.
 */
package ch.beekeeper.clients.shared.sdk.components.updates

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion
import ch.beekeeper.clients.shared.sdk.components.updates.models.VersionUpgradeAction
import ch.beekeeper.clients.shared.sdk.startTestSdk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class VersionUpgradeActionsTest {

    /**
     * Shared across all executor runs within one test, so later assertions see the names from
     * earlier runs as well.
     */
    private val executed = mutableListOf<String>()
    private var failing: String? = null
    private var currentVersion = AppVersion(1, 0, 0)

    /**
     * An inner class, so `execute` can read this test instance's `failing` and `executed`.
     */
    private inner class Action(
        val name: String,
        override val targetVersion: AppVersion?,
        override val previousVersion: AppVersion? = null,
        override val ordinal: Int = 0,
    ) : VersionUpgradeAction {
        override suspend fun execute() {
            // `check` throws `IllegalStateException` with the message "<name> failed" before the
            // name is recorded.
            check(name != failing) { "$name failed" }
            executed += name
        }
    }

    /**
     * The list is out of order on purpose: the order the tests expect can only come from the
     * executor's sorting, not from list position.
     */
    private val actions = listOf(
        Action("to-1.4.0", AppVersion(1, 4, 0)),
        Action("to-1.3.0-second", AppVersion(1, 3, 0), ordinal = 2),
        Action("to-1.1.0", AppVersion(1, 1, 0)),
        Action("to-1.0.0", AppVersion(1, 0, 0)),
        Action("to-1.3.0-first", AppVersion(1, 3, 0), ordinal = 1),
        Action("from-1.0.0", targetVersion = null, previousVersion = AppVersion(1, 0, 0)),
    )

    /**
     * A lambda is passed rather than a value, so the executor reads `currentVersion` at the moment
     * it runs.
     */
    private val executor = startTestSdk(ApplicationProvider.getApplicationContext(), { currentVersion }, actions)
        .versionUpgradeActionsComponent.provideVersionUpgradeActionsExecutor()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun upgradeTo(version: AppVersion) = runBlocking {
        currentVersion = version
        Thread.sleep(5)
        executor.execute()
    }

    @Test
    fun runsTheActionsBetweenTheLastAndTheCurrentVersionOnce() {
        // The first run at 1.0.0 runs no action, not even "from-1.0.0".
        upgradeTo(AppVersion(1, 0, 0))
        assertTrue(executed.isEmpty())

        upgradeTo(AppVersion(1, 3, 0))
        // Going from 1.0.0 to 1.3.0 skips to-1.0.0 (not above 1.0.0) and to-1.4.0 (above 1.3.0).
        // The two 1.3.0 actions run by ordinal, 1 before 2.
        assertEquals(listOf("from-1.0.0", "to-1.1.0", "to-1.3.0-first", "to-1.3.0-second"), executed)

        upgradeTo(AppVersion(1, 3, 0))
        assertEquals(4, executed.size)
    }

    @Test
    fun aFailedUpgradeKeepsTheOldVersionSoAllActionsRunAgain() {
        upgradeTo(AppVersion(1, 0, 0))
        failing = "to-1.3.0-first"

        // `executed` now holds "from-1.0.0" and "to-1.1.0", which ran before the failure.
        assertEquals("to-1.3.0-first failed", runCatching { upgradeTo(AppVersion(1, 3, 0)) }.exceptionOrNull()?.message)

        failing = null
        upgradeTo(AppVersion(1, 3, 0))
        // Since the stored version is still 1.0.0, the retry runs all four actions again, for 2 +
        // 4 = 6 entries.
        assertEquals(listOf("from-1.0.0", "to-1.1.0", "from-1.0.0", "to-1.1.0", "to-1.3.0-first", "to-1.3.0-second"), executed)
    }
}
