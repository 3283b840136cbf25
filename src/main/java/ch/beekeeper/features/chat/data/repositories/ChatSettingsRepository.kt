package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.sdk.core.preferences.UserPreferences
import javax.inject.Inject

class ChatSettingsRepository @Inject constructor(
    private val preferences: UserPreferences,
) {
    var isRtfComposerVisible: Boolean
        get() = preferences.isRtfComposerVisible
        set(value) {
            preferences.isRtfComposerVisible = value
        }
}
