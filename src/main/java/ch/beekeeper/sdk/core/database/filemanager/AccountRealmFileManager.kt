/*
 * Keeps the account database in a realm folder under the app's private files and persists its file
 * suffix in the account slot of the Realm preferences; the base class uses these to build names,
 * rotate suffixes and clean up old files.
 */
package ch.beekeeper.sdk.core.database.filemanager

import android.content.Context

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.database.RealmPreferences

import java.io.File

import javax.inject.Inject

@CoreScope
class AccountRealmFileManager @Inject constructor(
        context: Context,
        private val realmPreferences: RealmPreferences
) : RealmFileManager() {

    companion object {
        private const val REALM_DIRECTORY = "realm"
    }

    override val realmDirectory: File = File(context.filesDir, REALM_DIRECTORY)

    override fun storeRealmFileSuffix(suffix: String) {
        realmPreferences.accountRealmSuffix = suffix
    }

    override fun readRealmFileSuffixFromStorage(): String {
        return realmPreferences.accountRealmSuffix
    }
}
