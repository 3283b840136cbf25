/*
 * Builds Realm queries for stored file upload and download records without running them: each
 * function starts from realm.where on one model class and narrows by field equality or membership.
 * Callers get a RealmQuery they can still refine, sort or execute. Optional filters left null are
 * skipped and do not narrow the query.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import io.realm.Realm
import io.realm.RealmQuery

internal object FileQueries {

    fun getFileUpload(realm: Realm, id: String): RealmQuery<FileUploadRealmModel> =
        realm.where(FileUploadRealmModel::class.java)
            .equalTo("id", id)

    /**
     * Both filters are independent: with ids and allowedStatuses both null, every
     * FileUploadRealmModel matches.
     */
    fun getFileUploads(
        realm: Realm,
        ids: List<String>? = null,
        allowedStatuses: List<String>? = null
    ): RealmQuery<FileUploadRealmModel> {
        var query = realm.where(FileUploadRealmModel::class.java)

        ids?.let {
            query = query.`in`("id", it.toTypedArray())
        }

        allowedStatuses?.let {
            query = query.`in`(
                "status",
                allowedStatuses.toTypedArray()
            )
        }

        return query
    }

    fun getFileDownloadById(
        realm: Realm,
        downloadManagerId: Long
    ): RealmQuery<FileDownloadRealmModel> =
        realm.where(FileDownloadRealmModel::class.java)
            .equalTo("downloadManagerId", downloadManagerId)

    fun getFileDownloadByUrl(realm: Realm, url: String): RealmQuery<FileDownloadRealmModel> =
        realm.where(FileDownloadRealmModel::class.java)
            .equalTo("url", url)

    /**
     * The tag is always matched, and the state is matched through its index against
     * serializedState; for example, a null state returns every download with that tag, whatever
     * its state.
     */
    fun getFileDownloads(
        realm: Realm,
        tag: String,
        state: FileDownloadState? = null
    ): RealmQuery<FileDownloadRealmModel> =
        realm.where(FileDownloadRealmModel::class.java)
            .equalTo("tag", tag)
            .let {
                if (state != null) {
                    it.equalTo("serializedState", state.index)
                } else {
                    it
                }
            }

}
