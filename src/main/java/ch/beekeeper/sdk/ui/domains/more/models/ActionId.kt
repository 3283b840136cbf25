/*
 * Enumerates the ten action identifiers of the more section, from PROFILE to LOGOUT.
 */
package ch.beekeeper.sdk.ui.domains.more.models

enum class ActionId {
    PROFILE,
    USER_DIRECTORY,
    INVITE_USER,
    MY_COMPANY_ID,
    SETTINGS,
    CONTACT_ADMIN,
    CONTACT_SUPPORT,
    INFORMATION,
    RESTART_ONBOARDING,
    LOGOUT
}
