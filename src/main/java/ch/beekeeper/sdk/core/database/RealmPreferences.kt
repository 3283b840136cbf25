/*
 * Persists two Realm suffixes, one for the account database and one for the app database, in their
 * own preferences file, with one instance per core scope.
 */
package ch.beekeeper.sdk.core.database

import android.content.Context

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.preferences.PreferenceEditor

import javax.inject.Inject

@CoreScope
class RealmPreferences
@Inject constructor(context: Context) : PreferenceEditor(context) {

    override val settingsName: String
        get() = PREF_NAME

    // Reads fall back to an empty string when the key is unset or the stored value is null, so
    // callers never see null.
    var accountRealmSuffix: String
        get() = getString(PREF_KEY_ACCOUNT_REALM_SUFFIX, "") ?: ""
        set(value) {
            setString(PREF_KEY_ACCOUNT_REALM_SUFFIX, value, true)
        }

    var appRealmSuffix: String
        get() = getString(PREF_KEY_APP_REALM_SUFFIX, "") ?: ""
        set(value) {
            setString(PREF_KEY_APP_REALM_SUFFIX, value, true)
        }

    companion object {
        private const val PREF_NAME = "realm_preferences"

        private const val PREF_KEY_ACCOUNT_REALM_SUFFIX = "realm_suffix"
        private const val PREF_KEY_APP_REALM_SUFFIX = "app_realm_suffix"
    }

}
