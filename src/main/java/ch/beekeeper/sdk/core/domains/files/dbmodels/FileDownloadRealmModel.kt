/*
 * Realm record of one file download, keyed by its URL string, that tracks state, download manager
 * id, progress and an indexed tag. State is stored as an int index and read back as
 * FileDownloadState, which the boolean flags are derived from. The companion constants give field
 * names for string-based queries.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import android.net.Uri
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.utils.extensions.toUri
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class FileDownloadRealmModel(
    uri: Uri = Uri.EMPTY,
    var fileName: String? = null,
    var downloadManagerId: Long = 0L,
    var mimeType: String? = null,
    @Index
    var tag: String? = null,
) : RealmObject() {

    /**
     * The constructor's uri only seeds this key, and the uri property rebuilds a Uri from it.
     */
    @PrimaryKey
    var url: String = uri.toString()

    var serializedState = FileDownloadState.DOWNLOADING.index
    var state: FileDownloadState
        get() = FileDownloadState.fromIndex(serializedState)
        set(value) {
            serializedState = value.index
        }

    val isFinished: Boolean
        get() = state == FileDownloadState.FINISHED

    val isDownloading: Boolean
        get() = state == FileDownloadState.DOWNLOADING

    /**
     * Counts both finished and failed downloads, so a failed download is terminated but not
     * finished.
     */
    val isTerminated: Boolean
        get() = state == FileDownloadState.FINISHED || state == FileDownloadState.FAILED

    var downloadProgressPercentage: Int = 0

    val uri: Uri
        get() = url.toUri()

    companion object {
        const val FIELD_SERIALIZED_STATE = "serializedState"
        const val FIELD_DOWNLOAD_MANAGER_ID = "downloadManagerId"
        const val FIELD_TAG = "tag"
        const val FIELD_URL = "url"
    }
}
