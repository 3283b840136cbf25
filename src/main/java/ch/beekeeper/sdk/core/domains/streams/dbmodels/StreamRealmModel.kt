/*
 * Stores one stream in Realm, with Gson field names from the `SerializedName` annotations. It also
 * holds the local cache timestamp and a stored read-only flag. Write access is derived when read:
 * the stream's operations decide it, and when it has none, the permissions in `self` decide it.
 * `transform()` must run before `isReadOnly` reflects `self`, because that flag is stored and not
 * computed on access.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel
import ch.beekeeper.sdk.core.client.v2.dto.WithRealmHATEOASOperations
import ch.beekeeper.sdk.core.database.model.Transformable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class StreamRealmModel : RealmObject(), Updatable, Transformable, WithRealmHATEOASOperations {

    object Operations {
        const val CREATE_POST = "create_post"
        const val CREATE_WAITING_FOR_APPROVAL_POST = "create_waiting_for_approval_post"
    }

    companion object {
        /**
         * These are the Realm property names as strings, kept identical to the declared properties
         * so that queries can refer to the fields by name.
         */
        const val FIELD_ID = "id"
        const val FIELD_PATH = "path"
        const val FIELD_LOCAL_POSITION = "localPosition"
        const val FIELD_READ_ONLY = "isReadOnly"
    }

    /**
     * This is a fixed 20-second freshness window that goes with `cacheTimestamp` below.
     */
    override val maxCacheAge: Duration
        get() = 20.toDuration(DurationUnit.SECONDS)

    @PrimaryKey
    var id: Int = 0

    var name: String = ""

    var description: String = ""

    var path: String = ""

    @SerializedName("coverimage")
    var coverImage: MediumRealmModel? = null

    /**
     * Returns false when there is no cover image, when its url is null, or when the url is empty
     * or whitespace only.
     */
    fun hasCoverImage() = !coverImage?.url.isNullOrBlank()

    var created: Date? = null

    var self: StreamSelfRealmModel? = null

    @SerializedName("highlighted_labels")
    var highlightedLabels: RealmList<String>? = null

    @SerializedName("enc_channel")
    var channelCredentials: ChannelCredentialsRealmModel? = null

    @SerializedName("_operations")
    override var operations: HATEOASOperationsRealmModel? = null

    override var cacheTimestamp: Long = 0L

    var localPosition: Int = 0

    /** Calculated in transform() */
    private var isReadOnly: Boolean = false

    @Deprecated("Transformations should not be part of the model")
    @Suppress("DEPRECATION")
    override fun transform() {
        // A missing `self` counts as not writable. For example, `self == null` gives `canWrite` as
        // false, which sets `isReadOnly` to true.
        isReadOnly = !(self?.canWrite() ?: false)
    }

    private val canCreatePost: Boolean
        get() = when {
            // When any operations are present, only `create_post` grants posting, even if `self`
            // would allow writing. `self` is consulted only when there are no operations at all.
            hasAnyOperation -> hasOperation(Operations.CREATE_POST)
            else -> self?.canWrite() ?: false
        }

    val canCreateWaitingForApprovalPost: Boolean
        get() = hasOperation(Operations.CREATE_WAITING_FOR_APPROVAL_POST)

    /**
     * Approval-only streams still count as writable. For example, if the operations hold only
     * `create_waiting_for_approval_post`, then `canCreatePost` is false but `isWritable` is true.
     */
    val isWritable: Boolean
        get() = canCreatePost || canCreateWaitingForApprovalPost

    /**
     * Indicates whether the user is subscribed to the stream
     */
    val isSubscribed: Boolean
        get() = self?.isSubscribed ?: false
}
