/*
 * Exposes the current-user use case by resolving it from Koin on each call.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UserComponent : KoinComponent {

    fun provideGetCurrentUserUseCase(): GetCurrentUserUseCaseType = get()
}
