/*
 * Enumerates the per-user analytics properties accepted by Tracker's typed overloads; each
 * constant carries its human-readable label in identifier.
 */
package ch.beekeeper.sdk.core.analytics

enum class PeopleProperty(val identifier: String) {
    USER_ID("User ID"),
    ROLE("Role"),
    FIRST_LOGIN("First Login"),
    LAST_LOGIN("Last Login"),
    DOMAIN("Domain"),
    SUBDOMAIN("Subdomain"),
    FREE_TRIAL("Free Trial"),
    APP_TYPE("App Type"),
    LANGUAGE("Language"),
    BIOMETRICS_ENABLED("Biometrics Enabled"),
    PIN_CODE_ENABLED("Pin Code Enabled"),
}
