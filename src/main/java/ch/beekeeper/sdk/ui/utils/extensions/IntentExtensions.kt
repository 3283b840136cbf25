/*
 * Launches the receiver Intent from an Activity, a BaseFragment or a plain Context. A request code
 * selects startActivityForResult, and no request code selects plain startActivity. The Context
 * overload hands Activities to the Activity overload and rejects a request code for any other
 * Context. The splash variant adds an options Bundle with a splash screen style.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ch.beekeeper.sdk.ui.fragments.BaseFragment

fun Intent.startActivity(
    activity: Activity,
    requestCode: Int? = null,
    options: Bundle? = null,
) {
    if (requestCode != null) {
        activity.startActivityForResult(this, requestCode, options)

    } else {
        activity.startActivity(this, options)
    }
}

fun Intent.startActivity(
    fragment: BaseFragment,
    requestCode: Int? = null,
) {
    if (requestCode != null) {
        fragment.startActivityForResult(this, requestCode)

    } else {
        fragment.startActivity(this)
    }
}

fun Intent.startActivity(
    context: Context,
    requestCode: Int? = null
) {
    when (context) {
        is Activity -> startActivity(context, requestCode)
        else -> {
            // A non-Activity Context, such as the application context, cannot receive a result, so
            // passing requestCode 1 here throws IllegalArgumentException.
            require(requestCode == null) { "Cannot start activity for result without activity context" }
            context.startActivity(this)
        }
    }
}

fun Intent.startActivityWithSplashScreenIcon(
    activity: Activity,
    requestCode: Int? = null,
) {
    val bundle = Bundle()

    bundle.putInt(
        EXTRA_SPLASH_SCREEN_STYLE,
        SPLASH_SCREEN_STYLE_ICON
    )
    // The bundle travels as launch options, not as intent extras, so the started Activity cannot
    // read it through bindExtra.
    startActivity(activity, requestCode, bundle)
}

private const val EXTRA_SPLASH_SCREEN_STYLE = "android.activity.splashScreenStyle"

private const val SPLASH_SCREEN_STYLE_ICON = 1
