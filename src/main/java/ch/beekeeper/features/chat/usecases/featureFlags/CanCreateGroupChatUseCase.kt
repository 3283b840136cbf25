package ch.beekeeper.features.chat.usecases.featureFlags

import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import javax.inject.Inject

class CanCreateGroupChatUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
) : UseCase<Boolean>() {
    override fun buildUseCase(): Boolean = featureFlags.canCreateGroupChat()
}
