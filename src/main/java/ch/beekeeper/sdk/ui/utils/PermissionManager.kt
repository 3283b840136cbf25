/*
 * Asks Android for runtime permissions and reports the outcome to one callback as a
 * PermissionStatus. A results launcher is registered once at construction. The request methods
 * launch it, and each returned permission passes through onPermissionsResponse. The check methods
 * only read the current state, without showing a prompt. Both paths share a flag per permission in
 * SharedPreferences named after the package. The flag marks a denial that came without a
 * rationale, which lets a later denial or check be reported as permanent.
 */
package ch.beekeeper.sdk.ui.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

/**
 * Only the two public constructors can be used, because each must register the launcher before any
 * request or check runs.
 */
class PermissionManager private constructor(
    private val onPermissionResult: (result: PermissionStatus) -> Unit,
) {

    /**
     * Is set by whichever public constructor runs. Calling a request method on an instance built
     * any other way would find it uninitialized.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Android requires registerForActivityResult to be called before the owner reaches STARTED, so
     * build this early, for example as a property or in onCreate.
     */
    constructor(activity: AppCompatActivity, onPermissionResult: (result: PermissionStatus) -> Unit = {}) : this(onPermissionResult) {
        requestPermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionsResponse(activity, permissions)
        }
    }

    /**
     * The callback resolves the activity only when a result arrives, so the fragment must still be
     * attached then, or requireActivity throws.
     */
    constructor(fragment: Fragment, onPermissionResult: (result: PermissionStatus) -> Unit = {}) : this(onPermissionResult) {
        requestPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionsResponse(fragment.requireActivity(), permissions)
        }
    }

    /**
     * The callback fires once for each entry in the map. A two-permission request can therefore
     * report twice, and an empty map reports nothing.
     */
    private fun onPermissionsResponse(activity: Activity, permissions: Map<String, Boolean>) {
        // This is the same preferences file that checkPermission reads, so both paths see the same
        // flags.
        val sharedPreferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        permissions.forEach { (permission, result) ->
            if (result) {
                // Clearing the flag on a grant means that a later revoke starts again from a
                // non-permanent state.
                sharedPreferences
                    .edit()
                    .remove(permission)
                    .apply()
                onPermissionResult(PermissionStatus.Granted(permission))
            } else if (shouldShowRequestPermissionRationale(activity, permission)) {
                // Denied, next time user requests this permission by calling `requestXPermission()` a choice to allow it will be displayed again
                sharedPreferences
                    .edit()
                    .remove(permission)
                    .apply()
                // Denied carries no permission name, so a multi-permission caller cannot tell
                // which one was refused.
                onPermissionResult(PermissionStatus.Denied)
            } else {
                // Denied and checked "don't ask again", we need `sharedPreferences` to figure out if it's the first request or permanent denial
                if (sharedPreferences.getBoolean(permission, false)) {
                    // The flag is already set from an earlier denial without a rationale, and this
                    // one had none either, so the denial is treated as permanent.
                    onPermissionResult(PermissionStatus.PermanentlyDenied(permission))
                } else {
                    onPermissionResult(PermissionStatus.Denied)
                }
                // The flag is written after the status is read, so the first such denial reports
                // Denied and the next reports PermanentlyDenied.
                sharedPreferences
                    .edit()
                    .putBoolean(permission, true)
                    .apply()
            }
        }
    }

    /**
     * Reports state without prompting. It gives Pending when neither the system grant nor the
     * stored flag decides the result, and the caller is then expected to call a request method.
     */
    private fun checkPermission(activity: Activity, permission: String) {
        val sharedPreferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        // A grant found here clears the flag in the same way as a grant from the prompt.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            sharedPreferences
                .edit()
                .remove(permission)
                .apply()
            onPermissionResult(PermissionStatus.Granted(permission))
        } else {
            if (sharedPreferences.getBoolean(permission, false)) {
                // User has already denied the permission without a rationale being shown
                onPermissionResult(PermissionStatus.PermanentlyDenied(permission))
            } else {
                // Permission not determined yet
                onPermissionResult(PermissionStatus.Pending(permission))
            }
        }
    }

    /**
     * Builds the dialog that sends the user to app settings after a permanent denial. Camera,
     * microphone and storage get dedicated text, and any other permission gets generic text with
     * its short name.
     */
    fun getGrantPermissionAlertDialogConfig(permission: String): AlertDialogConfig {
        // The name is the last dot-separated segment. For example,
        // "android.permission.READ_CONTACTS" becomes "READ_CONTACTS".
        val permissionName = permission.split(".").last()
        return AlertDialogConfig(
            dialogId = APP_SETTINGS_DIALOG_ID,
            message = when (permission) {
                Manifest.permission.CAMERA -> StringResLocalizable(R.string.dialog_grant_camera_permission_message)
                Manifest.permission.RECORD_AUDIO -> StringResLocalizable(R.string.dialog_grant_microphone_permission_message)
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> StringResLocalizable(R.string.dialog_grant_storage_permission_message)
                else -> StringResLocalizable(R.string.dialog_grant_permission_message, permissionName)
            },
            positiveButtonLabel = StringResLocalizable(R.string.dialog_grant_permission_button),
            negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
            title = when (permission) {
                Manifest.permission.CAMERA -> StringResLocalizable(R.string.dialog_grant_camera_permission_title)
                Manifest.permission.RECORD_AUDIO -> StringResLocalizable(R.string.dialog_grant_microphone_permission_title)
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> StringResLocalizable(R.string.dialog_grant_storage_permission_title)
                else -> StringResLocalizable(R.string.dialog_grant_permission_title, permissionName)
            },
        )
    }

    /**
     * Returns true after an earlier denial that did not choose "don't ask again".
     * onPermissionsResponse relies on this to split a plain denial from one that may be permanent.
     */
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    fun requestCameraPermission() {
        requestPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * Reports through the constructor callback and does not return a value.
     */
    fun handleCameraPermission(activity: Activity) {
        checkPermission(activity, Manifest.permission.CAMERA)
    }

    /**
     * Needs an attached fragment, because requireActivity throws otherwise.
     */
    fun handleCameraPermission(fragment: Fragment) {
        handleCameraPermission(fragment.requireActivity())
    }

    fun requestMicrophonePermission() {
        requestPermissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
    }

    fun handleMicrophonePermission(fragment: Fragment) {
        checkPermission(fragment.requireActivity(), Manifest.permission.RECORD_AUDIO)
    }

    fun requestWriteExternalStoragePermission() {
        requestPermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    fun handleWriteExternalStoragePermission(activity: Activity) {
        checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun requestNotificationPermission() {
        requestPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    /**
     * On Q and later, both permissions are requested, so the callback can run twice for one call.
     */
    fun requestMediaAccessPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE))
        } else {
            requestPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    fun handleMediaAccessPermission(fragment: Fragment) {
        // On Q and later, only ACCESS_MEDIA_LOCATION is checked, even though the request also asks
        // for READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkPermission(
                fragment.requireActivity(),
                Manifest.permission.ACCESS_MEDIA_LOCATION
            )
        } else {
            checkPermission(
                fragment.requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    companion object {

        /**
         * Set as the dialogId of every dialog that getGrantPermissionAlertDialogConfig builds, so
         * callers can recognise its result.
         */
        const val APP_SETTINGS_DIALOG_ID = "APP_SETTINGS_DIALOG_ID"

    }

}
