@file:JvmName("SplashScreenExtensionsKt")

package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.os.Build
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import ch.beekeeper.sdk.ui.R

/**
 * Installs the splash screen except on API 31 and 32, where only the app theme is applied
 * and no splash screen is returned.
 */
fun Activity.installSplashScreenSafely(): SplashScreen? = when {
    // On API 31 and 32 the library is bypassed; the base theme is set directly and callers must
    // handle a null result.
    Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2 -> {
        setTheme(R.style.BeekeeperTheme)
        null
    }
    else -> installSplashScreen()
}
