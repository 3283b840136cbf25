/*
 * Declares a callable that takes a set of profile ids and returns a flow of profile lists.
 */
package ch.beekeeper.clients.shared.sdk.components.profiles.platform

import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import kotlinx.coroutines.flow.Flow

interface ObserveProfilesUseCase {
    suspend operator fun invoke(ids: Set<String>): Flow<List<Profile>>
}
