/*
 * Gives UpdateIfNeededUseCase a form with no argument: invoke() passes Unit, and the shouldUpdate
 * that takes Unit calls the abstract shouldUpdate that takes nothing.
 */
package ch.beekeeper.sdk.core.usecases

import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import io.reactivex.Single

abstract class UpdateIfNeededNoParamsUseCase(network: ConnectionMonitorType) :
    UpdateIfNeededUseCase<Unit>(network) {

    operator fun invoke() = invoke(Unit)

    override fun shouldUpdate(params: Unit) = shouldUpdate()

    protected abstract fun shouldUpdate(): Single<Boolean>
}
