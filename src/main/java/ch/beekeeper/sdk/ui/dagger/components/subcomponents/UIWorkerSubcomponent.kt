/*
 * Declares members injection for the periodic offline mode worker; UIWorkerScope bindings are
 * shared per subcomponent instance.
 */
package ch.beekeeper.sdk.ui.dagger.components.subcomponents

import ch.beekeeper.sdk.ui.dagger.scopes.UIWorkerScope
import ch.beekeeper.sdk.ui.domains.offline.workers.PeriodicOfflineModeWorker

import dagger.Subcomponent

@UIWorkerScope
@Subcomponent
interface UIWorkerSubcomponent {

    fun inject(periodicOfflineModeWorker: PeriodicOfflineModeWorker)

}
