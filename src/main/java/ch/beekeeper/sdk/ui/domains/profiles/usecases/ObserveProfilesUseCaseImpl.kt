/*
 * Bridges an RxJava profile lookup into a coroutine Flow of domain Profile lists, creating one
 * Destroyer per invoke call and tearing it down when that call's Flow ends.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase
import ch.beekeeper.sdk.core.domains.profiles.mappers.toDomainModel
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.rx2.asFlow

class ObserveProfilesUseCaseImpl(
    private val simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider
) : ObserveProfilesUseCase {

    override suspend fun invoke(ids: Set<String>): Flow<List<Profile>> {
        val destroyer = Destroyer()
        val simpleProfileLookupUseCase = simpleProfileLookupUseCaseProvider.get(destroyer)
        return simpleProfileLookupUseCase(ids)
            .asFlow()
            .map { profiles -> profiles.map { it.toDomainModel() } }
            .onCompletion { destroyer.destroy() }
    }
}
