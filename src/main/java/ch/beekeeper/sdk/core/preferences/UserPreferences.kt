/*
 * Keeps per-user data in the beekeeper_preferences file: the user id, tenant configuration, UI
 * flags and the list of seen announcements. The tenant configuration is stored as JSON and
 * mirrored in an in-memory TenantConfig, which the setter and getter keep in step and clearData
 * resets. It also exposes the legacy device id that AppPreferences migrates into its installation
 * id.
 */
package ch.beekeeper.sdk.core.preferences

import android.content.Context

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.gson.GsonUtil

import com.google.gson.reflect.TypeToken

import javax.inject.Inject

/**
 * Core user preferences.
 */
@CoreScope
class UserPreferences @Inject constructor(context: Context) : PreferenceEditor(context) {

    override val settingsName: String = PREF_NAME

    /**
     * Cached [TenantConfig] parsed from [tenantConfigJson].
     */
    private var cachedTenantConfig: TenantConfig? = null

    // region Methods

    fun clearData() {
        // Reset before clearing storage so that tenantConfig cannot keep returning a config from
        // the wiped data.
        cachedTenantConfig = null
        clear()
    }

    /**
     * Read-only legacy value; nothing here writes PREF_UNIQUE_ID, so it is null unless it was
     * stored earlier.
     */
    @Deprecated("Use [AppPreferences.installationId] instead")
    internal val uniqueDeviceId: String?
        get() = synchronized(MONITOR) {
            getString(PREF_KEY_UNIQUE_ID, null)
        }

    /**
     * Lookup order is the in-memory cache, then the stored JSON, then a default built from the
     * context.
     */
    val tenantConfig: TenantConfig
        get() {
            // A parsed config is cached, the default fallback is not.
            return cachedTenantConfig ?: tenantConfigJson?.let { configJson ->
                val type = object : TypeToken<TenantConfig?>() {}.type
                GsonUtil.gson.fromJson<TenantConfig>(configJson, type).also {
                    cachedTenantConfig = it
                }

            } ?: TenantConfig(context)
        }

    var tenantConfigJson: String?
        get() = getString(PREF_KEY_TENANT_CONFIG, "")?.takeUnlessEmpty()
        set(value) {
            // Parsing happens before the write, so malformed JSON throws from Gson and leaves both
            // the stored value and the cache unchanged.
            val config: TenantConfig? = value?.let {
                val type = object : TypeToken<TenantConfig?>() {}.type
                GsonUtil.gson.fromJson<TenantConfig>(it, type)
            }
            cachedTenantConfig = config
            // Null is stored as an empty string, the same value the getter uses as its default
            // when the key is missing.
            setString(PREF_KEY_TENANT_CONFIG, value ?: "")
        }

    var lastUpdatePopupTime: Long
        get() = getLong(PREF_KEY_LAST_UPDATE_POPUP, 0)
        set(time) = setLong(PREF_KEY_LAST_UPDATE_POPUP, time)

    var userId: String
        get() = getString(PREF_KEY_USER_ID, "")!!
        set(id) = setString(PREF_KEY_USER_ID, id)

    var acceptedPlayServicesError: Boolean
        get() = getBoolean(PREF_KEY_ACCEPTED_GOOGLE_PLAY_SERVICES_ERROR, false)
        set(accepted) = setBoolean(PREF_KEY_ACCEPTED_GOOGLE_PLAY_SERVICES_ERROR, accepted)

    var isRtfComposerVisible: Boolean
        get() = getBoolean(PREF_KEY_IS_RTF_COMPOSER_VISIBLE, false)
        set(shown) = setBoolean(PREF_KEY_IS_RTF_COMPOSER_VISIBLE, shown)

    fun wasAnnouncementSeen(key: String): Boolean {
        return announcementsSeen.contains(key)
    }

    /**
     * Reads the whole list, appends the id and writes the list back as JSON; an id that is already
     * present is appended again.
     */
    fun addAnnouncementSeen(id: String) {
        val list = ArrayList(announcementsSeen)
        list.add(id)
        announcementsSeen = list
    }

    private var announcementsSeen: List<String>
        get() {
            // A missing key defaults to the JSON text [], which parses to an empty list.
            val rawSeen = getString(PREF_KEY_ANNOUNCEMENTS_SEEN, "[]")!!
            val type = object : TypeToken<List<String?>?>() {}.type
            return GsonUtil.gson.fromJson(rawSeen, type)
        }
        set(value) {
            setString(PREF_KEY_ANNOUNCEMENTS_SEEN, value.toJson())
        }

    // endregion Methods

    companion object {

        private val MONITOR = Any()

        private const val PREF_NAME = "beekeeper_preferences"

        private const val PREF_KEY_UNIQUE_ID = "PREF_UNIQUE_ID"
        private const val PREF_KEY_LAST_UPDATE_POPUP = "last_update"
        private const val PREF_KEY_USER_ID = "user"
        private const val PREF_KEY_TENANT_CONFIG = "config"
        private const val PREF_KEY_ACCEPTED_GOOGLE_PLAY_SERVICES_ERROR = "google_play_services_error"
        private const val PREF_KEY_IS_RTF_COMPOSER_VISIBLE = "is_rtf_composer_visible"
        private const val PREF_KEY_ANNOUNCEMENTS_SEEN = "announcements_seen"

    }
}
