/*
 * Serves both as the Gson-parsed server record and as the stored Realm row. @SerializedName links
 * snake_case JSON keys to fields, and the derived getters turn raw strings into a type, a Uri and
 * a non-null in-app flag. It also supplies the date and cache age needed by HasDate and Updatable.
 */
package ch.beekeeper.sdk.core.domains.notifications.dbmodels

import android.net.Uri

import ch.beekeeper.sdk.core.database.model.HasDate
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.notifications.models.NotificationType
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The class is open and every parameter has a default, because Realm needs a subclassable class
 * with a no-argument constructor.
 */
open class NotificationRealmModel(
    @PrimaryKey var id: Long = 0,
    var avatar: String? = null,
    var profile: String? = "",
    var text: String = "",
    @SerializedName("notification_type")
    var notificationTypeString: String? = "",
    var created: Date = Date(),
    @SerializedName("opened")
    var isOpened: Boolean = false,
    @SerializedName("uri")
    var uriString: String? = null,
    @SerializedName("category")
    var categoryString: String? = null,
    @SerializedName("in_app")
    var inApp: Boolean? = false,
) : RealmObject(), Updatable, HasDate {

    override val date: Date
        get() = created

    /**
     * A fixed 20-second maximum cache age, the same for every notification.
     */
    override val maxCacheAge: Duration
        get() = 20.seconds

    val notificationType: NotificationType
        get() = NotificationType.parse(notificationTypeString)

    /**
     * A null inApp, for example from a missing JSON value, counts as not in-app.
     */
    fun isInApp(): Boolean = (inApp ?: false)

    /**
     * A null uriString gives null without any parsing.
     */
    val url: Uri?
        get() = uriString?.takeUnlessEmpty()?.toUri()

    /**
     * Declared in the body with no JSON key, so a parsed notification keeps 0 here until it is set
     * explicitly.
     */
    override var cacheTimestamp: Long = 0

    /**
     * These strings must match the property names, since NotificationQueries passes them to Realm
     * as field names.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_CREATED = "created"
    }
}
