/*
 * Outcomes passed to PermissionManager callbacks; all except Denied name their permission.
 */
package ch.beekeeper.sdk.ui.utils

sealed class PermissionStatus {

    data class Pending(val permission: String) : PermissionStatus()
    data class Granted(val permission: String) : PermissionStatus()
    data object Denied : PermissionStatus()
    data class PermanentlyDenied(val permission: String) : PermissionStatus()

}
