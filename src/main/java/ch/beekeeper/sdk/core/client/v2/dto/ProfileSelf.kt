/*
 * Flags describing the current user's relation to a profile; booleans default to false.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

class ProfileSelf {

    @SerializedName("is_managed_by_me")
    var isManagedByMe = false

    @SerializedName("is_me")
    var isMe = false

    @SerializedName("beekeeper_permissions")
    var beekeeperPermissions = BeekeeperPermissionsDTO()
}
