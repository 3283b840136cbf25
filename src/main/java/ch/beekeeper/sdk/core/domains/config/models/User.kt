/*
 * Holds a user's profile data, with a default for every field, and derives two values from it:
 * admin status from the role string and a short display name that prefers the first name.
 */
package ch.beekeeper.sdk.core.domains.config.models

import ch.beekeeper.sdk.core.domains.profiles.models.ProfileField
import java.util.Date

public data class User(
    public val id: String = "",
    public val email: String? = null,
    public val mobile: String? = null,
    public val displayName: String = "",
    public val displayNameExtension: String? = null,
    public val role: String = "",
    public val avatar: String? = null,
    public val customFields: List<ProfileField> = listOf(),
    public val firstLogin: Date? = null,
    public val lastLogin: Date? = null,
    public val firstname: String? = null,
    public val lastname: String? = null,
    @Deprecated("Use id instead whenever possible")
    public val username: String = ""
) {

    public val isGlobalAdmin: Boolean
        get() = role == ROLE_ADMIN

    /**
     * Falls back to displayName only when firstname is null, so an empty firstname is still
     * returned as is.
     */
    public val displayNameShort: String
        get() = firstname ?: displayName

    public companion object {
        private const val ROLE_ADMIN = "admin"
    }
}
