package ch.beekeeper.features.chat.usecases.settings

import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.usecases.UseCase
import javax.inject.Inject

/**
 * Whether the user last left the formatting bar of the composer open.
 */
class IsRtfComposerVisibleUseCase @Inject constructor(
    private val chatSettingsRepository: ChatSettingsRepository,
) : UseCase<Boolean>() {
    override fun buildUseCase(): Boolean = chatSettingsRepository.isRtfComposerVisible
}

class UpdateSettingUseCase @Inject constructor(
    private val chatSettingsRepository: ChatSettingsRepository,
) : ParamsUseCase<UpdateSettingUseCase.Params, Unit>() {

    override fun buildUseCase(params: Params) = when (val type = params.type) {
        is Params.UpdateType.RtfComposer -> chatSettingsRepository.isRtfComposerVisible = type.isVisible
    }

    data class Params(val type: UpdateType) {
        sealed interface UpdateType {
            data class RtfComposer(val isVisible: Boolean) : UpdateType
        }
    }
}
