/*
 * Stores a group chat's metadata in Realm: its title, avatar, description, type and badge, plus
 * flags for what may be changed or done in the chat. Next to the title it keeps normalizedTitle, a
 * diacritic-stripped copy that queries can reach through FIELD_NORMALIZED_TITLE. Both the
 * constructor and the title setter refresh that copy so the two stay in step. The chat type is
 * stored as a string and parsed on each read. As an Updatable, each row has a three-minute maximum
 * cache age.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.ChatType
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.extensions.stripDiacritics

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class GroupChatRealmModel(
    id: String = "",
    avatar: String? = null,
    title: String = "",
    description: String? = null,
    serializedType: String? = null,
    canUpdateTitle: Boolean = false,
    canUpdateDescription: Boolean = false,
    canUpdateAvatar: Boolean = false,
    canAddMember: Boolean = false,
    canLeave: Boolean = false,
    badgeIconUrl: String? = null,
    canClaimAdminRights: Boolean = false,
) : RealmObject(), Updatable {

    @PrimaryKey
    var id: String

    var avatar: String?

    var title: String = title
        set(value) {
            field = value
            // Every later assignment to title recomputes the normalized copy used for searching.
            normalizedTitle = value.stripDiacritics()
        }

    /**
     * Private, so it changes only through title, yet it stays a persisted field that queries can
     * filter on.
     */
    private var normalizedTitle: String?

    var description: String?

    var serializedType: String?

    var canUpdateTitle: Boolean

    var canUpdateDescription: Boolean

    var canUpdateAvatar: Boolean

    var canAddMember: Boolean

    var canLeave: Boolean

    var badgeIconUrl: String?

    var canClaimAdminRights: Boolean

    override var cacheTimestamp: Long = 0

    /**
     * ChatType.parse also receives null when no type was stored.
     */
    val type: ChatType?
        get() = ChatType.parse(serializedType)

    // region Cache
    override val maxCacheAge: Duration
        get() = 3.toDuration(DurationUnit.MINUTES)

    companion object {
        // region Fields for queries
        const val FIELD_ID = "id"
        const val FIELD_NORMALIZED_TITLE = "normalizedTitle"
    }


    init {
        this.id = id
        this.avatar = avatar
        this.description = description
        this.serializedType = serializedType
        this.canUpdateTitle = canUpdateTitle
        this.canUpdateDescription = canUpdateDescription
        this.canUpdateAvatar = canUpdateAvatar
        this.canAddMember = canAddMember
        this.canLeave = canLeave
        this.badgeIconUrl = badgeIconUrl
        this.canClaimAdminRights = canClaimAdminRights
        // The title property initializer does not run the custom setter, so the normalized copy is
        // computed here from the constructor argument.
        this.normalizedTitle = title.stripDiacritics()
    }
}
