/*
 * Reports device capabilities through the injected Context; hasCamera asks the package manager
 * whether any camera feature is declared.
 */
package ch.beekeeper.sdk.ui.utils.device

import android.content.Context
import android.content.pm.PackageManager
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject

@UIScope
class DeviceUtilsImpl @Inject constructor(
    val context: Context,
) : DeviceUtils {

    override fun hasCamera() =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
