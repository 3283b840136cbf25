/*
 * Tells whether the recorded installer of this app is the Play Store package.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context

object InstallUtil {

    private const val PLAY_STORE_INSTALLER = "com.android.vending"

    /**
     * A failed lookup or an unknown installer counts as not installed from the store.
     */
    @Suppress("DEPRECATION")
    fun isAppInstalledFromStore(context: Context): Boolean =
        runCatching { context.packageManager.getInstallerPackageName(context.packageName) }
            .getOrNull() == PLAY_STORE_INSTALLER
}
