package ch.beekeeper.features.chat.utils.bottomnavigation.usecases

import ch.beekeeper.features.chat.data.repositories.RedDotRepository
import ch.beekeeper.sdk.core.usecases.CompletableUseCase
import javax.inject.Inject

class FetchRedDotUseCase @Inject constructor(
    private val redDotRepository: RedDotRepository,
) : CompletableUseCase() {
    override fun buildUseCase() = redDotRepository.fetchRedDot()
}
