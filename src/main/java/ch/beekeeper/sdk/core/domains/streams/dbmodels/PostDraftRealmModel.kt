/*
 * Persists an editable post draft in Realm, built either field by field or from a PostRealmModel,
 * whose media are each put into their own wrapper. Each wrapper holds either a finished medium or
 * a file upload, and the read-only properties scan those wrappers to list ready media and to
 * report pending, oversized or quota-blocked uploads.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PostDraftRealmModel(
    var id: Int = 0,
    var streamId: Int = 0,
    var title: String = "",
    var text: String = "",
    var labels: RealmList<String> = RealmList(),
    var mediumWrappers: RealmList<MediumWrapperRealmModel> = RealmList(),
    var options: RealmList<PollOptionRealmModel> = RealmList(),
    var mentionDetails: RealmList<StreamMentionRealmModel> = RealmList(),
    var additionalStreamIds: RealmList<Int> = RealmList(),
    var uuid: String? = null
) :
    RealmObject() {

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_STREAM_ID = "streamId"

        private fun toMediumWrappers(media: RealmList<MediumRealmModel>) = RealmList<MediumWrapperRealmModel>().apply {
            media.forEach { add(MediumWrapperRealmModel(it)) }
        }
    }

    @PrimaryKey
    var primaryKey: String? = null

    /**
     * Runs after the constructor parameters are assigned, so id 5 and streamId 12 give the key
     * "5_12"; later changes to id or streamId leave it unchanged.
     */
    init {
        primaryKey = "${id}_$streamId"
    }

    constructor(post: PostRealmModel) : this(
        id = post.id,
        streamId = post.streamId,
        title = post.title.orEmpty(),
        text = post.text.orEmpty(),
        labels = post.labels,
        mediumWrappers = toMediumWrappers(post.media),
        options = post.options,
        mentionDetails = post.mentionDetails
    )

    val media: RealmList<MediumRealmModel>
        get() {
            return RealmList<MediumRealmModel>().apply {
                mediumWrappers.filter { it.hasMedium }.forEach { add(it.medium!!) }
            }
        }

    val hasPendingOrUploadingMedia: Boolean
        get() = mediumWrappers.any { !it.hasMedium && (!it.hasFileUpload || !it.fileUpload!!.hasFailed) }

    val hasTooBigMedia: Boolean
        get() = mediumWrappers.any { it.hasFileUpload && it.fileUpload!!.isFileTooBig }

    val hasReachedFreemiumUploadQuota: Boolean
        get() = mediumWrappers.any { it.hasFileUpload && it.fileUpload!!.hasReachedFreemiumUploadQuota }
}
