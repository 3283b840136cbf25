/*
 * Per-tenant settings read from JSON, where @SerializedName maps snake_case keys onto the
 * properties, with default values for media limits, colors and text. Nested classes group the
 * integration key, styling, general info, reactions and tracking. Callers read limits through
 * getMaxVideoUploadSize and check the result with isValid. The Context is used only to build the
 * default Styling link colors.
 */
package ch.beekeeper.sdk.core.domains.config.models

import android.content.Context
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.extensions.toUri
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Size limits are in bytes. For example, 250L * 1024 * 1024 is 262,144,000 bytes for the non-admin
 * video limit, and the voice limit of 15 * 60 is 900 seconds.
 */
class TenantConfig(
    context: Context,
    @SerializedName("feature_flags")
    val featureFlags: JsonObject? = null,
    val integrations: Integrations = Integrations(),
    val styling: Styling = Styling(context),
    val general: General = General(),
    @SerializedName("max_media_on_post")
    val maxMediaOnPost: Int = 50,
    @SerializedName("max_video_size_for_admins")
    private val _maxVideoSizeForAdmins: Long = 2048L * 1024 * 1024,
    @SerializedName("max_video_size")
    val maxVideoSize: Long = 250L * 1024 * 1024,
    @SerializedName("max_voice_recording_length")
    val maxVoiceRecordingLengthInSeconds: Long = 15 * 60,
    @SerializedName("max_file_size")
    val maxFileSize: Long = 10L * 1024 * 1024,
    val reactions: List<TenantReaction> = emptyList(),
    @SerializedName("max_photo_size")
    val maxPhotoSize: Long = 10L * 1024 * 1024,
    val tracking: Tracking? = null
) {
    /**
     * The admin limit stays private, so this method is the only way to read it. With the defaults,
     * an admin gets 2,147,483,648 bytes and anyone else gets 262,144,000.
     */
    fun getMaxVideoUploadSize(isAdmin: Boolean): Long {
        return if (isAdmin) {
            _maxVideoSizeForAdmins
        } else {
            maxVideoSize
        }
    }

    /**
     * The private backing field carries the JSON key, and the getter-only property exposes it
     * read-only.
     */
    class Integrations {
        @SerializedName("pubnub")
        private val _pubNub: PubNub = PubNub()

        val pubNub: PubNub
            get() = _pubNub
    }

    class PubNub {
        @SerializedName("subscribe_key")
        private val _key: String = ""

        val subscribeKey: String
            get() = _key
    }

    /**
     * Fixed colors default to hex strings. The link colors take their defaults from AppUtil using
     * the given context. The brand colors have no default and stay null unless they are provided.
     */
    class Styling(
        context: Context,
        val color: String = "#3bacc0",
        @SerializedName("color_contrast")
        val colorContrast: String = "#ffffff",
        @SerializedName("color_background")
        val colorBackground: String = "#f0f0f0",
        @SerializedName("color_background_contrast")
        val colorBackgroundContrast: String = "#3f3f3f",
        @SerializedName("color_link")
        val colorLink: String = AppUtil.getDefaultLinkColorHash(context),
        @SerializedName("color_link_contrast")
        val colorLinkContrast: String = AppUtil.getDefaultLinkContrastColorHash(context),
        @SerializedName("color_brand")
        val colorBrand: String? = null,
        @SerializedName("color_brand_contrast")
        val colorBrandContrast: String? = null,
        @SerializedName("color_gradient")
        val colorGradient: Boolean = false,
        @SerializedName("color_brand_gradient")
        val colorBrandGradient: Boolean = false,
        val logo: String = ""
    )

    class General(
        val name: String = "",
        val url: String = "",
        val fqdn: String? = null,
        val created: Date? = null,
        val subdomain: String? = null,
        @SerializedName("support_email")
        val supportEmail: String = ""
    ) {
        // Host of the url; falls back to the fqdn when the url cannot be parsed or has no host.
        fun getDomainName(): String {
            return try {
                url.toUri().host
            } catch (e: Throwable) {
                // A Throwable from parsing counts as having no host, so this never throws. If
                // there is also no fqdn, the result is an empty string.
                null
            } ?: fqdn.orEmpty()
        }
    }

    data class TenantReaction(
        val name: String? = null,
        val emoji: String? = null,
        @SerializedName("cldr_short_name")
        val cldrShortName: String? = null
    ) {
        companion object {
            /**
             * The emoji is written as a UTF-16 surrogate-pair escape.
             */
            const val DEFAULT_TENANT_REACTION_EMOJI = "\uD83D\uDC4D"
            const val DEFAULT_TENANT_REACTION_CLDR_SHORT_NAME = "thumbs up"
        }
    }

    data class Tracking(
        @SerializedName("mixpanel_proxy_base_url")
        val mixpanelProxyBaseUrl: String? = null
    )

    /**
     * The config is valid only when both the tenant name and the PubNub subscribe key are
     * non-empty. With all defaults it is invalid, and an empty name skips the key check.
     */
    fun isValid(): Boolean = with(general) {
        name.isNotEmpty()
    } && with(integrations.pubNub) {
        subscribeKey.isNotEmpty()
    }
}
