/*
 * Identifiers for localized texts, which StringKeyMapper turns into Android string resource ids
 * for ResourceLocalizedString to load.
 */
package ch.beekeeper.clients.shared.sdk.utils.strings

enum class StringKey {
    HELP_AND_SUPPORT_SECTION_TITLE,
    CONTACT_SYSTEM_ADMIN,
    CONTACT_SUPPORT,
    LABEL_CURRENT_STREAM,
    DELETED_USER_PLACEHOLDER,
    SUSPENDED_USER_PLACEHOLDER,

    // Offline home screen
    OFFLINE_HOME_HEADER_TITLE,
    OFFLINE_HOME_HEADER_SUBTITLE,
    OFFLINE_HOME_MORE_STREAMS_TITLE,
    OFFLINE_HOME_MORE_OFFLINE_FORMS_TITLE,
    OFFLINE_HOME_MORE_CHARTS_TITLE
}
