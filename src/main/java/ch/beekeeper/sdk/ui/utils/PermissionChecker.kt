/*
 * Checks permissions against the injected Context. Microphone access and storage writes are
 * checked as runtime grants through ContextCompat. For package installs, it only checks whether
 * the app's manifest requests the permission.
 */
package ch.beekeeper.sdk.ui.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

class PermissionChecker @Inject constructor(private val context: Context) {

    fun hasMicrophoneAccess(): Boolean = hasPermissions(Manifest.permission.RECORD_AUDIO)

    fun hasExternalStorageWritePermission(): Boolean = hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun canInstallPackages(): Boolean = hasDeclaredPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)

    /**
     * Every listed permission must be granted for a true result. With no arguments, all() returns
     * true.
     */
    private fun hasPermissions(vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    // Whether the app's manifest requests the permission; false if the package info can't be read.
    private fun hasDeclaredPermission(permission: String): Boolean =
        runCatching {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            // requestedPermissions is null when the package requests no permissions; the elvis
            // operator turns that case into false.
            packageInfo.requestedPermissions?.any { it == permission } ?: false
        }.getOrDefault(false)
}
