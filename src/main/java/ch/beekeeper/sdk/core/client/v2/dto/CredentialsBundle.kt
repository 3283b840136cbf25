/*
 * Holds a login token with its domain, display details and PIN state. It converts to and from JSON
 * through the shared Gson instance and the toJson extension, using the snake_case keys declared on
 * each field.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.annotations.SerializedName

data class CredentialsBundle(
    val token: String,
    @SerializedName("domain_name")
    val domainName: String?,
    val https: Boolean = true,
    @SerializedName("user_display_name")
    val userDisplayName: String? = null,
    @SerializedName("tenant_name")
    val tenantName: String? = null,
    @SerializedName("last_logged_in_timestamp")
    val lastLoggedInTimestamp: Long? = null,
    @SerializedName("public_id")
    val publicId: String,
    @SerializedName("pin_code_hash")
    val pinCodeHash: String? = null,
    @SerializedName("pin_code_hash_salt")
    val pinCodeHashSalt: String? = null,
    @SerializedName("pin_code_invalid_tries")
    val pinCodeInvalidTries: Int = 0,
    @SerializedName("pin_code_biometric_auth_enabled")
    val isPinCodeBiometricAuthEnabled: Boolean = false
) {

    companion object {
        /**
         * Fixed key string, kept apart from any bundle instance.
         */
        const val LOGIN_TOKEN = "ch.beekeeper.auth.token"

        /**
         * The argument is a JSON document of a whole bundle, not a bare token; its keys must match
         * the SerializedName values above.
         */
        fun fromJSON(token: String): CredentialsBundle {
            return GsonUtil.gson.fromJson(token, CredentialsBundle::class.java)
        }

        /**
         * Counterpart of fromJSON that delegates to the toJson extension.
         */
        fun toJSON(credentialsBundle: CredentialsBundle): String {
            return credentialsBundle.toJson()
        }
    }
}
