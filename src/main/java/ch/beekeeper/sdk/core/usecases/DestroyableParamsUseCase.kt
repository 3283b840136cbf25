/*
 * Use case with parameters that is also Destroyable: destroy() passes the call to its own
 * Destroyer, and providerClass names the provider type that supplies this use case.
 */
package ch.beekeeper.sdk.core.usecases

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer

abstract class DestroyableParamsUseCase<Params, T> : ParamsUseCase<Params, T>(), Destroyable {

    abstract val providerClass: Class<out DestroyableProvider<out DestroyableParamsUseCase<Params, T>>>

    protected val destroyer = Destroyer()

    override fun close() {
        super.close()
    }

    override fun destroy() {
        destroyer.destroy()
    }
}
