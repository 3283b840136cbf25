/*
 * Translates shared StringKey values into this module's string resource ids, so shared code can
 * ask for text without knowing this module's resources. The when has no else, so every key must be
 * mapped before the code compiles.
 */
package ch.beekeeper.sdk.ui.utils

import androidx.annotation.StringRes
import ch.beekeeper.clients.shared.sdk.utils.strings.StringKey
import ch.beekeeper.clients.shared.sdk.utils.strings.StringKeyMapper
import ch.beekeeper.sdk.ui.R

internal object BeekeeperStringKeyMapper : StringKeyMapper {

    @StringRes
    override fun getResourceId(stringKey: StringKey): Int {
        return when (stringKey) {
            StringKey.HELP_AND_SUPPORT_SECTION_TITLE -> R.string.section_title_help_and_support
            StringKey.CONTACT_SYSTEM_ADMIN -> R.string.title_contact_system_admin
            StringKey.CONTACT_SUPPORT -> R.string.title_contact_support
            StringKey.LABEL_CURRENT_STREAM -> R.string.label_current_stream
            StringKey.DELETED_USER_PLACEHOLDER -> R.string.deleted_user_placeholder
            // The suspended-user placeholder deliberately reuses the suspended user subtitle
            // resource instead of a dedicated placeholder string.
            StringKey.SUSPENDED_USER_PLACEHOLDER -> R.string.suspended_user_subtitle
            StringKey.OFFLINE_HOME_HEADER_TITLE -> R.string.title_offline_home_placeholder
            StringKey.OFFLINE_HOME_HEADER_SUBTITLE -> R.string.subtitle_offline_home_placeholder
            StringKey.OFFLINE_HOME_MORE_STREAMS_TITLE -> R.string.title_streams
            StringKey.OFFLINE_HOME_MORE_OFFLINE_FORMS_TITLE -> R.string.title_offile_forms
            StringKey.OFFLINE_HOME_MORE_CHARTS_TITLE -> R.string.title_chats
        }
    }
}
