/*
 * Pairs a stored medium with the file upload that produces it and derives one display state from
 * whichever side is valid. The primary key is fixed at construction from those two references.
 * isInFinalState uses that state to separate ready or failed items from ones still uploading,
 * pre-processing or pending.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MediumWrapperRealmModel(
    var medium: MediumRealmModel? = null,
    var fileUpload: FileUploadRealmModel? = null
) : RealmObject() {

    @PrimaryKey
    var primaryKey: String = ""

    /**
     * With neither reference set, Kotlin's toString on null makes the key the text "null".
     */
    init {
        // Keyed by the upload's id while an upload is attached, otherwise by the medium's id
        primaryKey = if (hasFileUpload) {
            fileUpload?.id.toString()
        } else {
            medium?.id.toString()
        }
    }

    /**
     * Requires a valid medium or a valid upload; with neither, the !! on fileUpload throws.
     */
    val isVideo: Boolean
        get() = if (hasMedium) medium!!.isVideo else fileUpload!!.isVideo

    /**
     * For videos a valid medium outranks the upload: a video upload with hasFailed and no medium
     * gives FAILED_VIDEO, but the same upload beside a pending medium gives PENDING_VIDEO.
     */
    val state: State
        get() = when {
            isVideo -> when {
                !hasMedium -> when {
                    hasFileUpload -> when {
                        fileUpload?.hasFailed == true -> State.FAILED_VIDEO
                        fileUpload?.isPreProcessing == true -> State.PRE_PROCESSING_VIDEO
                        else -> State.UPLOADING_VIDEO
                    }
                    else -> State.UPLOADING_VIDEO
                }
                medium?.isPending == true -> State.PENDING_VIDEO
                medium?.isError == true -> State.FAILED_VIDEO
                else -> State.READY_VIDEO
            }
            else -> when {
                hasMedium -> State.READY_IMAGE
                fileUpload?.hasFailed == true -> State.FAILED_IMAGE
                else -> State.UPLOADING_IMAGE
            }
        }

    val isInFinalState: Boolean get() = when(state) {
        State.READY_VIDEO,
        State.READY_IMAGE,
        State.FAILED_VIDEO,
        State.FAILED_IMAGE -> true
        else -> false
    }

    val hasMedium: Boolean
        get() = medium?.isValid == true

    val hasFileUpload: Boolean
        get() = fileUpload?.isValid == true

    enum class State {
        UPLOADING_IMAGE,
        READY_IMAGE,
        UPLOADING_VIDEO,
        PENDING_VIDEO,
        READY_VIDEO,
        FAILED_VIDEO,
        FAILED_IMAGE,
        PRE_PROCESSING_VIDEO
    }

    companion object {
        const val FIELD_FILE_UPLOAD = "fileUpload"
    }
}
