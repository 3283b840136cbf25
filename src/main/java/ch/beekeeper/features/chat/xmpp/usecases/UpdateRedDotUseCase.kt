/*
 * Stores an unread count by passing it to RedDotRepository.updateRedDot, and returns that
 * repository Completable unchanged as the use case.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.RedDotRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import javax.inject.Inject

class UpdateRedDotUseCase @Inject constructor(
    private val redDotRepository: RedDotRepository,
) : CompletableParamsUseCase<UpdateRedDotUseCase.Params>() {

    override fun buildUseCase(params: Params) = redDotRepository.updateRedDot(params.unreadCount)

    data class Params(val unreadCount: Long)
}
