/*
 * Keeps the app-wide database in an app_realm folder under the app's private files, apart from the
 * account folder, and persists its file suffix in the app slot of the Realm preferences for the
 * base class to use.
 */
package ch.beekeeper.sdk.core.database.filemanager

import android.content.Context

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.database.RealmPreferences

import java.io.File

import javax.inject.Inject

@CoreScope
class AppRealmFileManager @Inject constructor(
        context: Context,
        private val realmPreferences: RealmPreferences
) : RealmFileManager() {

    companion object {
        private const val REALM_DIRECTORY = "app_realm"
    }

    override val realmDirectory: File = File(context.filesDir, REALM_DIRECTORY)

    override fun storeRealmFileSuffix(suffix: String) {
        realmPreferences.appRealmSuffix = suffix
    }

    override fun readRealmFileSuffixFromStorage(): String {
        return realmPreferences.appRealmSuffix
    }
}
