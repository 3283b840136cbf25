/*
 * Enumerates the super properties Tracker accepts, each with its label; isAccountSpecific is true
 * only for DOMAIN and SUBDOMAIN.
 */
package ch.beekeeper.sdk.core.analytics

enum class SuperProperty(val identifier: String, private val accountSpecific: Boolean) {
    DOMAIN("Domain", true),
    SUBDOMAIN("Subdomain", true),
    BUNDLE_ID("Bundle ID", false),
    SHORT_APP_VERSION("Short App Version", false),
    INSTALLED_FROM_STORE("Installed From Store", false),
    LOCAL_TIME_ZONE("Local Time Zone", false);

    fun isAccountSpecific(): Boolean = accountSpecific
}
