package ch.beekeeper.sdk.core.database.filemanager

import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.File

/**
 * Abstract class for managing Realm files.
 * Takes care of retrieving and creating the file name suffix, storing it and emitting an event every time the file changes.
 */
abstract class RealmFileManager {

    abstract val realmDirectory: File

    abstract fun storeRealmFileSuffix(suffix: String)

    abstract fun readRealmFileSuffixFromStorage(): String

    private val databaseFileChangeEventsSubject = PublishSubject.create<Unit>()
    val databaseFileChangeEvents: Observable<Unit>
        get() = databaseFileChangeEventsSubject

    /**
     * For example databaseFileName "main" and suffix "abc" give "main_abc".
     */
    fun getRealmFileName(realmType: RealmType) = "${realmType.databaseFileName}_${getOrSetRealmFileSuffix()}"

    private fun getOrSetRealmFileSuffix(): String {
        // An empty stored suffix counts as missing and triggers a new one being generated and
        // stored.
        return readRealmFileSuffixFromStorage().takeIf { it.isNotEmpty() } ?: recreateRealmFileSuffix()
    }

    fun recreateRealmFileSuffix(): String {
        // A new UUID each time, so old files under a previous suffix are never reused.
        val newSuffix = UUIDUtils.createUUID()
        storeRealmFileSuffix(newSuffix)
        // Emitted after storing, so subscribers reading the suffix see the new value.
        databaseFileChangeEventsSubject.onNext(Unit)
        return newSuffix
    }

    fun discardRealmFiles() {
        // Only the realm file suffix has to be recreated, files will be replaced/overwritten under the new suffix
        recreateRealmFileSuffix()
    }

    suspend fun deleteUnusedRealmFiles() {
        val currentRealmFileSuffix = getOrSetRealmFileSuffix()
        realmDirectory.listFiles()
            ?.filter { file -> file.isFile && !file.name.contains(currentRealmFileSuffix) }
            ?.takeUnlessEmpty()
            ?.let { unusedFiles ->
                logDebug("Deleting ${unusedFiles.size} Realm files")
                unusedFiles.forEach {
                    // Delete results are ignored; files that fail to delete remain until a later
                    // run.
                    it.delete()
                }
            }
    }
}
