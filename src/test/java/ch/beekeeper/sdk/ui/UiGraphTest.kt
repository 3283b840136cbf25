/*
 * Checks that the UI dependency graph is cached by its provider per application and shares the
 * core graph's session manager.
 */
package ch.beekeeper.sdk.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class UiGraphTest {
    @Test
    fun `the UI graph is built once by its provider on top of the core graph`() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val ui = UIComponentProvider.get(app)
        assertSame(ui, UIComponentProvider.get(app))
        assertSame(CoreComponentProvider.get(app).sessionManager(), ui.sessionManager())
        // Two calls return the same instance, so the lock controller is scoped to the graph and
        // not created per call.
        assertSame(ui.appLockController(), ui.appLockController())
        // The activity subcomponent and the view model factory only have to build.
        assertNotNull(ui.getUiActivitySubcomponent())
        assertNotNull(ui.uiViewModelProviderFactory())
    }
}
